// Stand-in for EasyView's EasyLinearLayout (library not served): a LinearLayout with the ev_* rounded corners and stroke.
package com.github.easyview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EasyLinearLayout extends LinearLayout {
    private final EasyShape shape;

    public EasyLinearLayout(Context context, AttributeSet attrs) {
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
