// Stand-in for EasyView's EasyRelativeLayout (library not served): a RelativeLayout with the ev_* rounded corners and stroke.
package com.github.easyview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EasyRelativeLayout extends RelativeLayout {
    private final EasyShape shape;

    public EasyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new EasyShape(this, attrs, 0, 0);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = shape.begin(canvas);
        super.draw(canvas);
        shape.end(canvas, save);
    }
}
