/*
 * Base for the app's services: subclasses pass action names to regBroadcastRecv to hear in-app
 * local broadcasts through one shared handler and filter, override onReceive to react, and call
 * unregBroadcastRecv when done; binding is not supported.
 */
package com.dalvirex.emergencyrescue.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrabex.base.receive.IBroadcastRecvHandler;
import com.lorrabex.base.receive.RecvCallBack;

public class BaseService extends Service implements RecvCallBack {

    protected IntentFilter mReceivFilter;

    protected IBroadcastRecvHandler mBroadcastReceiv;

    /**
     * 注册广播
     */
    public void regBroadcastRecv(String... actions) {
        // Handler and filter are created together on first use; later calls keep both and add the
        // new actions to the same filter.
        if (mBroadcastReceiv == null || mReceivFilter == null) {
            // The handler gets this service as its RecvCallBack.
            mBroadcastReceiv = new IBroadcastRecvHandler(this);
            mReceivFilter = new IntentFilter();
        }
        if (actions != null) {
            for (String action : actions) {
                mReceivFilter.addAction(action);
            }
        }
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mBroadcastReceiv, mReceivFilter);
    }

    /**
     * 取消广播注册
     */
    public void unregBroadcastRecv() {
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mBroadcastReceiv);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
