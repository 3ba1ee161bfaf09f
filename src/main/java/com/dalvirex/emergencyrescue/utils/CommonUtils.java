package com.dalvirex.emergencyrescue.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call, so no call permission
     * is needed. The new-task flag lets a non-activity context start it too.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = dialIntent(phone);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * As callPhone, started from the activity a fragment is in, in that activity's task.
     */
    public static void callPhoneForActivity(Activity activity, String phone) {
        activity.startActivity(dialIntent(phone));
    }

    private static Intent dialIntent(String phone) {
        // The phone string is appended unchanged after "tel:"; a null phone gives "tel:null".
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }
}
