// Stand-in for EasyView's EasyImageView (library not served): an image view with the ev_* rounded corners and stroke.
package com.github.easyview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EasyImageView extends AppCompatImageView {
    private final EasyShape shape;

    public EasyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new EasyShape(this, attrs, 0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = shape.begin(canvas);
        super.draw(canvas);
        shape.end(canvas, save);
    }
}
