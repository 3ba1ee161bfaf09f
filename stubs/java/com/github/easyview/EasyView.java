// Stand-in for EasyView's EasyView (library not served): a plain view with the ev_* rounded corners and stroke.
package com.github.easyview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class EasyView extends View {
    private final EasyShape shape;

    public EasyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new EasyShape(this, attrs, 0, 0);
    }

    public EasyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        shape = new EasyShape(this, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = shape.begin(canvas);
        super.draw(canvas);
        shape.end(canvas, save);
    }
}
