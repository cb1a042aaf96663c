package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    private void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void comingBackAfterALossIsReportedAsConnected() {
        network(true);
        NetworkMonitor monitor = new NetworkMonitor(context);
        monitor.setNetworkListener(new NetworkMonitor.NetworkListener() {
            @Override
            public void onNetworkAvailable() {
                heard.add("available");
            }

            @Override
            public void onNetworkLost() {
                heard.add("lost");
            }

            @Override
            public void onNetworkConnected() {
                heard.add("connected");
            }
        });
        monitor.start();
        network(true);
        network(false);
        network(true);
        monitor.stop();
        network(false);
        assertEquals(java.util.Arrays.asList("available", "lost", "available", "connected"), heard);
    }
}
