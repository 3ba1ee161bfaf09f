package com.dalvirex.emergencyrescue.sdk.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrabex.base.receive.SendRecvHelper;
import com.dalvirex.emergencyrescue.common.BaseApp;

/**
 * Receives the repeating LOCATION_CLOCK alarm set by MainDriverActivity and passes the tick on as
 * an in-app broadcast, to the screens that registered that action.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is forwarded. The in-app broadcast goes out on the application
        // instance, not on the receiver's context.
        if ("LOCATION_CLOCK".equals(intent.getAction())) {
            SendRecvHelper.send(BaseApp.getInstance(), "LOCATION_CLOCK");
        }
    }
}
