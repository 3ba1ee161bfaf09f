/*
 * Builds and configures dialogs for an Activity. showCircleLoading returns a CircleProgressDialog
 * that the caller must show and later dismiss itself. The HttpLoading variants get the dialog from
 * HttpLoading.use and adjust how it can be cancelled. alertTip shows a message whose confirm
 * button simply closes it.
 */
package com.dalvirex.emergencyrescue.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.CircleProgressDialog;
import com.dalvirex.emergencyrescue.ui.dialog.alert.HttpLoading;

import fz.build.okhttp.config.Loading;

import java.lang.ref.WeakReference;

public class DialogHelper {

    public static CircleProgressDialog showCircleLoading(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        CircleProgressDialog dialog = new CircleProgressDialog(activityWeakReference.get());
        // Both back-key and outside-tap cancellation are turned off, so the dialog only goes away
        // through an explicit dismiss call.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Loading loading(Activity activity) {
        HttpLoading httpLoading = HttpLoading.use(activity);
        Dialog mDialog = httpLoading.getDialog();
        // Only outside-tap cancellation is changed here; back-key behaviour stays as HttpLoading
        // set it.
        mDialog.setCanceledOnTouchOutside(false);
        return null;
    }

    public static Loading canCancelLoading(Activity activity) {
        HttpLoading httpLoading = HttpLoading.use(activity);
        Dialog mDialog = httpLoading.getDialog();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        return null;
    }

    public static Loading canCancelLoading(Activity activity, DialogInterface.OnCancelListener listener) {
        // canCancelLoading(activity) returns null, so the dialog is configured here directly.
        HttpLoading httpLoading = HttpLoading.use(activity);
        Dialog mDialog = httpLoading.getDialog();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        // The listener fires when the user cancels with the back key or an outside tap, both of
        // which are enabled just above.
        mDialog.setOnCancelListener(listener);
        return null;
    }

    public static Loading upLoadLoading(Activity activity) {
        HttpLoading httpLoading = HttpLoading.use(activity);
        Dialog mDialog = httpLoading.getDialog();
        mDialog.setCanceledOnTouchOutside(false);
        // Unlike the other HttpLoading variants, this one returns the HttpLoading instance so the
        // caller can drive it.
        return httpLoading;
    }

    public static void alertTip(Activity activity, String tip) {
        // The confirm callback only dismisses the dialog; it runs no further action.
        Alert.get(activity).message(tip)
                .setConfirmCall((dialog) -> dialog.dismiss())
                .show();
    }

}
