package com.dalvirex.emergencyrescue.service;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;

/**
 * Watches the SMS store. When the newest inbox message is one of ours (the same text check as
 * SmsReceiver), its body is posted to the handler as what = 1, once per message: the store
 * notifies several times for one SMS.
 */
public class SMSObserver extends ContentObserver {

    private final Context context;
    private final Handler handler;
    private String lastBody;

    public SMSObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        // With the default sort order the newest message comes first, so only the first row
        // matters. A null cursor is allowed by try-with-resources.
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[]{Telephony.Sms.BODY}, null, null, Telephony.Sms.DEFAULT_SORT_ORDER)) {
            // An empty inbox or a null cursor posts nothing.
            if (cursor != null && cursor.moveToFirst()) {
                String body = cursor.getString(0);
                // Only the last posted body is remembered. Two messages in a row with the same
                // text are posted once.
                if (body != null && body.contains("999应急救援") && !body.equals(lastBody)) {
                    lastBody = body;
                    handler.sendMessage(Message.obtain(handler, 1, body));
                }
            }
        }
    }
}
