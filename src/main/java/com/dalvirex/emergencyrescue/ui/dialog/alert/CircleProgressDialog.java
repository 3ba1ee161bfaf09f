/*
 * A wrap-content dialog holding only a circular progress indicator, which initView finds and shows
 * at once; HttpLoading wraps it as its loading view.
 */
package com.dalvirex.emergencyrescue.ui.dialog.alert;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorrabex.base.dialog.BaseDialog;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvirex.emergencyrescue.R;

public class CircleProgressDialog extends BaseDialog {

    private CircularProgressIndicator progress;

    @Override
    public int resLayoutId() {
        return R.layout.dialog_circle_loading;
    }

    @Override
    public void initView() {
        progress = findViewById(R.id.progress);
        // Called here so the indicator is visible as soon as the views exist.
        progress.show();
    }

    public CircleProgressDialog(@NonNull Context context) {
        super(context);
        width(ViewGroup.LayoutParams.WRAP_CONTENT);
        alpha(0f);
    }
}
