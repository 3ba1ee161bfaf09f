/*
 * Adapts CircleProgressDialog to the okhttp Loading contract: use builds a non-cancelable progress
 * dialog for an activity, and show and dismiss act on it only while its context resolves to an
 * activity that is not finishing. After dismiss the dialog reference is null, so later show calls
 * do nothing, isShowing returns false and getDialog returns null.
 */
package com.dalvirex.emergencyrescue.ui.dialog.alert;

import android.app.Activity;
import android.app.Dialog;

import fz.build.okhttp.config.Loading;

import java.lang.ref.WeakReference;

public class HttpLoading extends Loading {

    private CircleProgressDialog progressDialog;

    private HttpLoading(Activity a) {
        WeakReference<Activity> activity = new WeakReference<>(a);
        progressDialog = new CircleProgressDialog(activity.get());
        // Back presses and outside touches cannot cancel the dialog, so it stays until dismiss is
        // called.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.alpha(0f);
    }

    public static HttpLoading use(Activity a) {
        return new HttpLoading(a);
    }

    @Override
    public void show() {
        if (progressDialog != null) {
            // Skips showing when the activity is finishing, since adding a window to a finishing
            // activity can fail.
            Activity activity = scanForActivity(progressDialog.getContext());
            if (activity != null && !activity.isFinishing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismiss() {
        if (progressDialog != null) {
            Activity activity = scanForActivity(progressDialog.getContext());
            if (activity != null && !activity.isFinishing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        progressDialog = null;
    }

    @Override
    public Dialog getDialog() {
        return progressDialog;
    }

    @Override
    protected Activity getActivity() {
        if (progressDialog != null) {
            return scanForActivity(progressDialog.getContext());
        }
        return null;
    }

    @Override
    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

}
