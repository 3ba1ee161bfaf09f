/*
 * Shows one drawable resource in a centred dialog that the close icon dismisses; callers create it
 * with get and pass the image with load.
 */
package com.dalvirex.emergencyrescue.ui.dialog.mine.car;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.lorrabex.base.dialog.BaseDialog;
import com.dalvirex.emergencyrescue.R;

public class ImageDialog extends BaseDialog {

    public static ImageDialog get(Activity mActivity) {
        return new ImageDialog(mActivity);
    }

    private ImageDialog(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    private ImageView image;
    private ImageView close;

    @Override
    public void initView() {
        image = (ImageView) findViewById(R.id.image);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Has no null check on image, so initView must have bound the view before this is called.
     */
    public ImageDialog load(int resId) {
        image.setImageResource(resId);
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_mine_car_image;
    }
}
