/*
 * Listens for incoming SMS and joins the message text; when the text contains the rescue keyword,
 * it stores the text in Data and sends the Action_Sms_Receiver notice so other parts of the app
 * can react.
 */
package com.dalvirex.emergencyrescue.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.lorrabex.base.receive.SendRecvHelper;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.helper.instance.Data;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("SmsReceiver", "onReceive: " + intent.getAction());
        // 如果是收到短信
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            // pdus为android内置短信参数
            // 查看android doc，此为固定用法
            if (bundle != null) {
                Object[] pdusObjs = (Object[]) bundle.get("pdus");
                StringBuilder contentBuilder = new StringBuilder();
                String from = null;
                // A long SMS arrives as several PDUs, and their bodies are appended in order; for
                // example, two parts 'A' and 'B' give 'AB', while from keeps the sender of the
                // last part.
                for (Object pdusObj : pdusObjs) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdusObj);

                    contentBuilder.append(smsMessage.getDisplayMessageBody());  //内容
                    from = smsMessage.getOriginatingAddress();    //来信人号码
                }
                String content = contentBuilder.toString();
                Log.e("SmsReceiver", "onReceive: content = " + content);
                Log.e("SmsReceiver", "onReceive: from = " + from);
                // Messages without this keyword are logged but otherwise ignored; the full joined
                // text is stored, not just the keyword.
                if (content.contains("999应急救援")) {
                    Data.get().setSMSData(content);
                    SendRecvHelper.send(BaseApp.getInstance(), "Action_Sms_Receiver");
                }
            }
        }
    }
}
