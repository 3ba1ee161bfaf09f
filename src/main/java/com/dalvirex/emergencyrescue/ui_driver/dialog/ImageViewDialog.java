/*
 * Shows one image, loaded from a URL with Glide, in a dialog that fills the screen and closes on
 * any tap. The constructor sizes the window and initView finds the views and wires both taps to
 * dismiss. res only loads the picture once initView has assigned the image view.
 */
package com.dalvirex.emergencyrescue.ui_driver.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorrabex.base.dialog.BaseDialog;
import com.bumptech.glide.Glide;
import com.dalvirex.emergencyrescue.R;

public class ImageViewDialog extends BaseDialog {

    public static ImageViewDialog get(Activity activity) {
        return new ImageViewDialog(activity);
    }

    private ImageViewDialog(@NonNull Context context) {
        super(context);
        gravity(Gravity.CENTER);
        // Both MATCH_PARENT values stretch the window over the whole screen, so the root layout
        // covers it and a tap anywhere reaches a dismiss listener.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private LinearLayout root_layout;
    private ImageView image_view;

    @Override
    public void initView(){
        root_layout = findViewById(R.id.root_layout);
        image_view = findViewById(R.id.image_view);
        root_layout.setOnClickListener(v -> dismiss());
        image_view.setOnClickListener(v -> dismiss());
    }

    public ImageViewDialog res(String url) {
        if (image_view != null) {
            Glide.with(getContext())
                    .load(url)
                    .into(image_view);
        }
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_image_view;
    }
}
