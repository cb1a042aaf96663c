package com.eldarix.cjboss.volley.toolbox;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

/**
 * Runs a request over an HttpStack with Volley's retry and error handling.
 */
public class NetworkAdapter extends BasicNetwork {

    @SuppressWarnings("deprecation")
    public NetworkAdapter(HttpStack httpStack) {
        super(httpStack);
    }
}
