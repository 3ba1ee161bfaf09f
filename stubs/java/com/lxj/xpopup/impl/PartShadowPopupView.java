// Stand-in for XPopup's PartShadowPopupView (library not served): a popup that opens from the edge of its anchor
// and shades the rest of the screen on that side; a tap on the shade or Back closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class PartShadowPopupView extends FrameLayout {
    private View anchor;
    private PopupPosition position;
    private boolean hasStatusBar;
    private PopupWindow window;

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#7F000000"));
        setOnClickListener(v -> dismiss());
    }

    /** Called once, after the layout of {@link #getImplLayoutId()} has been added, before it is first shown. */
    protected void onCreate() {
    }

    protected abstract int getImplLayoutId();

    /** Set by {@code XPopup.Builder.asCustom}. */
    public PartShadowPopupView at(View anchor, PopupPosition position, boolean hasStatusBar) {
        this.anchor = anchor;
        this.position = position;
        this.hasStatusBar = hasStatusBar;
        return this;
    }

    public void show() {
        boolean top = position == PopupPosition.Top;
        if (getChildCount() == 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true); // a tap on the content does not reach the shade
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    top ? Gravity.BOTTOM : Gravity.TOP));
            onCreate();
        }
        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        // the shaded part: from the screen's top (below the status bar) down to the anchor, or from below it to the bottom
        int from = top ? (hasStatusBar ? screen.top : 0) : at[1] + anchor.getHeight();
        int to = top ? at[1] : screen.bottom;
        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, to - from, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, from);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
