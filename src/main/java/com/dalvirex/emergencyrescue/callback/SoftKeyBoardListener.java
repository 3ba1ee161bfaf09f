package com.dalvirex.emergencyrescue.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the system keyboard opens or closes over an activity, from the change in the height
 * of the window's visible area.
 */
public class SoftKeyBoardListener {

    /** Smaller changes of the visible height (status or navigation bar) are not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        // An array so the lambda can update it. 0 means no height has been recorded yet.
        int[] visibleHeight = {0};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            int change = visibleHeight[0] - height;
            // The first layout only records the height and reports nothing.
            if (visibleHeight[0] == 0) {
                visibleHeight[0] = height;
            } else if (change > MIN_KEYBOARD_HEIGHT) {
                visibleHeight[0] = height;
                listener.keyBoardShow(change);
            } else if (-change > MIN_KEYBOARD_HEIGHT) {
                visibleHeight[0] = height;
                listener.keyBoardHide(-change);
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
