// Stand-in for Android-PickerView's WheelView (library not served; the app's fork also has DividerType.RECT):
// a column of items the user drags up or down; the item that comes to rest in the middle band is the chosen one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    /** FILL: a line above and below the middle band; RECT: the band filled with the divider color. */
    public enum DividerType {
        FILL, RECT
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = Collections.emptyList();
    private int currentItem;
    private float offset; // how far the items are dragged from their place, in px
    private float lastY;
    private DividerType dividerType = DividerType.FILL;
    private int textColorCenter = Color.parseColor("#2A2A2A");
    private int textColorOut = Color.parseColor("#A8A8A8");
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    private OnItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        setTextSize(18);
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    /** The height of an item, as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Keeps the chosen index where the new list still has it, else moves it to the last item. */
    public void setItems(List<?> items) {
        this.items = items;
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    private float itemHeight() {
        return (textPaint.descent() - textPaint.ascent()) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * itemsVisibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = itemHeight();
        float middle = getHeight() / 2f;
        float bandTop = middle - height / 2;
        float bandBottom = middle + height / 2;
        if (dividerType == DividerType.RECT) {
            canvas.drawRect(0, bandTop, getWidth(), bandBottom, dividerPaint);
        } else {
            canvas.drawLine(0, bandTop, getWidth(), bandTop, dividerPaint);
            canvas.drawLine(0, bandBottom, getWidth(), bandBottom, dividerPaint);
        }
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = middle + (i - currentItem) * height + offset;
            if (y < -height || y > getHeight() + height) {
                continue;
            }
            Object item = items.get(i);
            textPaint.setColor(y > bandTop && y < bandBottom ? textColorCenter : textColorOut);
            canvas.drawText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item),
                    getWidth() / 2f, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float height = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // neither the first nor the last item can be dragged past the middle band
                offset = Math.max(-Math.max(0, items.size() - 1 - currentItem) * height,
                        Math.min(currentItem * height, offset + event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight to the item nearest the middle band: no
                // fling, no eased scroll and no tap-to-choose, unlike Android-PickerView's
                // WheelView, which has all three. For example, with items 50 px high, a drag of
                // -130 px rounds to -3, so the index grows by 3. The listener is told only when
                // the index changes.
                int index = currentItem - Math.round(offset / height);
                offset = 0;
                invalidate();
                if (index != currentItem) {
                    currentItem = index;
                    if (listener != null) {
                        listener.onItemSelected(index);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
