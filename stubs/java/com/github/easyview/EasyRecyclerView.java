// Stand-in for EasyView's EasyRecyclerView (library not served): a RecyclerView with the ev_* rounded corners and stroke.
package com.github.easyview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class EasyRecyclerView extends RecyclerView {
    private final EasyShape shape;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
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
