/*
 * Static shortcuts for starting activities from a Context, Activity or Fragment. Overloads that
 * take a target class build an Intent and delegate to the matching Intent overload. Context
 * launches add a new-task flag when needed, Fragment launches build the Intent from the host
 * activity, and newWeb opens ExpandWebViewActivity with a url extra.
 */
package com.dalvirex.emergencyrescue.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalvirex.emergencyrescue.ui.activity.MainActivity;
import com.dalvirex.emergencyrescue.web.activity.ExpandWebViewActivity;

public class ActJumpHelper {

    public static void toMain(Context context) {
        jumpActivity(context, MainActivity.class);
    }

    public static void jumpActivity(Context context, Class<?> cls) {
        jumpActivity(context, new Intent(context, cls));
    }

    public static void jumpActivity2(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void jumpActivity2(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }


    /**
     * Android rejects startActivity from a non-Activity context, such as the application context,
     * unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
     */
    public static void jumpActivity(Context context, Intent intent) {
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void jumpActivityForResult(Activity context, Class<?> cls, int requestCode) {
        jumpActivityForResult(context, new Intent(context, cls), requestCode);
    }

    public static void jumpActivityForResult(Activity context, Intent intent, int requestCode) {
        context.startActivityForResult(intent, requestCode);
    }

    public static void jumpActivity(Fragment fragment, Class<?> cls) {
        // getActivity() is null while the fragment is detached, so these class-based Fragment
        // overloads should only be called while it is attached.
        jumpActivity(fragment, new Intent(fragment.getActivity(), cls));
    }

    public static void jumpActivity(Fragment fragment, Intent intent) {
        fragment.startActivity(intent);
    }

    public static void jumpActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        jumpActivityForResult(fragment, new Intent(fragment.getActivity(), cls), requestCode);
    }

    public static void jumpActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    public static boolean isLogin() {
        return true;
    }

    public static void newWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, ExpandWebViewActivity.class);
        // The address travels under the extra key "url", and the launched activity has to read
        // that same key.
        intent.putExtra("url", url);
        jumpActivity2(activity, intent);
    }
}
