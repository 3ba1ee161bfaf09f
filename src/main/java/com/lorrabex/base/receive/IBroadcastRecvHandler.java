/*
 * Forwards in-process broadcasts to the RecvCallBack given at construction. register collects
 * actions into one filter across calls, and unregister takes the receiver off the
 * LocalBroadcastManager.
 */
package com.lorrabex.base.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receiver for LocalBroadcastManager that hands every broadcast to its callback.
 */
public class IBroadcastRecvHandler extends BroadcastReceiver {

    private final RecvCallBack callBack;

    private IntentFilter filter;

    public IBroadcastRecvHandler(RecvCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Adds the actions to those this receiver already listens to and registers it again.
     */
    public void register(Context context, String... actions) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        if (filter == null) {
            filter = new IntentFilter();
        } else {
            // Unregistering before registering again with the grown filter keeps one registration,
            // so a broadcast is not delivered twice. Example: register("a"), then register("b"),
            // leaves one receiver listening to both a and b.
            manager.unregisterReceiver(this);
        }
        for (String action : actions) {
            filter.addAction(action);
        }
        manager.registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callBack.onReceive(context, intent);
    }
}
