/*
 * Shows short messages through one shared Toast, cancelling the one still on screen so that
 * messages replace each other rather than queue. The static toast and view fields hold that shared
 * state between calls. Overloads that take a string resource resolve the text through the
 * application instance before delegating. Exceptions raised while displaying are swallowed.
 */
package com.dalvirex.emergencyrescue.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dalvirex.emergencyrescue.common.BaseApp;

/**
 * Toast 工具类
 *
 */
public class ToastUtil {
    /**
     * 显示普通的Toast
     *
     * @param msg
     */
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(int strResId) {
        // This runs outside any try, so an unknown resource id throws here.
        String str = BaseApp.getInstance().getResources().getString(strResId);
        showToast(str, Toast.LENGTH_SHORT);
    }

    /**
     * 显示普通的Toast
     *
     * @param msg
     * @param duration
     */
    public static void showToast(String msg, int duration) {

        // Null or empty messages show nothing. showToastGravity has no such check.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            if (null != toast) {
                toast.cancel();
                toast = null;
                // view is cleared along with toast, so the check below finds it null after every
                // earlier toast, and a fresh default layout is taken from makeText.
                view = null;
            }
            toast = new Toast(BaseApp.getInstance().getApplicationContext());
            if (null == view) {
                view = Toast.makeText(BaseApp.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT).getView();
            }
            toast.setView(view);
            // setText fills the message field of the standard layout borrowed from makeText.
            toast.setText(msg);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception e) {
        }
    }


    /**
     * 居中显示普通的Toast
     *
     * @param msg
     */
    public static void showToastCenter(String msg) {
        showToastGravity(msg, Gravity.CENTER);
    }

    public static void showToastCenter(int strResId) {
        String str = BaseApp.getInstance().getResources().getString(strResId);
        showToastGravity(str, Gravity.CENTER);
    }

    /**
     * 自定义方位显示普通的Toast
     *
     * @param msg
     * @param gravity
     */
    public static void showToastGravity(String msg, int gravity) {
        try {
            if (null != toast) {
                toast.cancel();
                toast = null;
                view = null;
            }
            toast = new Toast(BaseApp.getInstance().getApplicationContext());
            if (null == view) {
                view = Toast.makeText(BaseApp.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT).getView();
            }
            toast.setView(view);
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            // Places the toast at the given gravity with no x or y offset; the duration is always
            // short here.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        } catch (Exception e) {
        }

    }

    /**
     * The last toast shown, kept so the next call can cancel it.
     */
    public static Toast toast = null;
    public static View view = null;
}
