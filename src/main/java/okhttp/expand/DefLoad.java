/*
 * Provides the Loading implementation as a ProgressDialog that cannot be cancelled by back or an
 * outside touch. show and dismiss act only when the dialog's context resolves to an activity that
 * is not finishing. dismiss always drops the dialog reference, so after it, show does nothing,
 * getDialog and getActivity return null, and isShowing is false.
 */
package okhttp.expand;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import fz.build.okhttp.config.Loading;

import java.lang.ref.WeakReference;

public class DefLoad extends Loading {

    private ProgressDialog progressDialog;

    private DefLoad(Activity context) {
        this.progressDialog = new ProgressDialog(new WeakReference<Activity>(context).get(), 1);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    public static DefLoad use(Activity context) {
        return new DefLoad(context);
    }

    @Override
    public void show() {
        if (progressDialog != null) {
            Activity activity = scanForActivity(progressDialog.getContext());
            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so such calls are skipped.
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
        // The reference is cleared even when the dismiss was skipped for a finishing or missing
        // activity.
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
