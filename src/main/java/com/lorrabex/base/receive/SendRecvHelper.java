package com.lorrabex.base.receive;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends in-process broadcasts; they reach every receiver registered with regBroadcastRecv for the
 * action, on the main thread.
 */
public class SendRecvHelper {

    public static void send(Context context, String action) {
        // Delivery is asynchronous: receivers run later on the main thread, not inside this call.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}
