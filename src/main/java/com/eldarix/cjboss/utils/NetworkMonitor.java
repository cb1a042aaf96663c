/*
 * Registers a connectivity broadcast receiver on the application context between start and stop.
 * On each broadcast it compares the current connection with the last known one to choose which
 * listener callbacks fire. The connected flag is the state shared by start, which sets the
 * baseline, and the receiver, which updates it on every broadcast. Both start and stop check the
 * started flag, so a repeated call does nothing and there is never an unregister without a
 * register.
 */
package com.eldarix.cjboss.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Watches the connection between start and stop: each change report with the network up calls
 * onNetworkAvailable, a loss calls onNetworkLost, and the network coming back after being down
 * calls onNetworkConnected.
 */
public class NetworkMonitor {

    public interface NetworkListener {
        void onNetworkAvailable();

        void onNetworkLost();

        void onNetworkConnected();
    }

    private final Context context;
    private NetworkListener listener;
    private boolean connected;
    private boolean started;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // The intent's extras are ignored and the state is read again from
            // ConnectivityManager, so every broadcast reports the present state.
            boolean now = NetworkUtils.isNetworkAvailable(context);
            boolean before = connected;
            connected = now;
            // The state is recorded before the listener check, so a listener set later starts from
            // the right baseline.
            if (listener == null) return;
            if (now) {
                listener.onNetworkAvailable();
                // A broadcast while already up fires only onNetworkAvailable; a change from down
                // to up fires it and then onNetworkConnected.
                if (!before) listener.onNetworkConnected();
            } else if (before) {
                listener.onNetworkLost();
            }
        }
    };

    public NetworkMonitor(Context context) {
        // Keeping the application context means the monitor never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void setNetworkListener(NetworkListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (started) return;
        started = true;
        // The state at start is the baseline: only a later change is reported as connected.
        connected = NetworkUtils.isNetworkAvailable(context);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        if (!started) return;
        started = false;
        context.unregisterReceiver(receiver);
    }
}
