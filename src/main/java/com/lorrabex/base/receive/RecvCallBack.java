package com.lorrabex.base.receive;

import android.content.Context;
import android.content.Intent;

/**
 * Receives the in-process broadcasts registered through an {@link IBroadcastRecvHandler}.
 */
public interface RecvCallBack {

    /**
     * LocalBroadcastManager calls this on the main thread.
     */
    void onReceive(Context context, Intent intent);
}
