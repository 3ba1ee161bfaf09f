/*
 * Drives an options picker the way a person does. Each test builds it as a dialog on the area
 * layout and fills its wheels. It then shows the dialog, drags wheels with synthetic touches and
 * presses confirm, and reads the indexes the select listener stored. build must run before
 * setPicker or setNPicker, and show must run before any drag, since drag measures the laid-out
 * wheel.
 */
package com.bigkoo.pickerview.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;
import com.dalvirex.emergencyrescue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * The pickers of EditInfoActivity (linked area wheels) and of PropertyDriverActivity /
 * EmergencyContactsAddActivity (independent wheels): the confirm button hands over the indexes
 * the wheels were dragged to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics: a wheel is as high as its items
public class OptionsPickerViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private OptionsPickerView<String> picker;
    /**
     * Indexes of the last confirm, one per wheel; null until the first confirm.
     */
    private int[] chosen;

    private void build() {
        picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> chosen = new int[]{options1, options2, options3})
                .isDialog(true)
                .setLayoutRes(R.layout.dialog_editinfo_area, v -> v.findViewById(R.id.alert_confirm).setOnClickListener(c -> {
                    // The click both reports the indexes and closes the dialog, which
                    // linkedWheelsFollowTheChoiceAbove checks with isShowing.
                    picker.returnData();
                    picker.dismiss();
                }))
                .setItemVisibleCount(5)
                .build();
    }

    private void show() {
        picker.show();
        // Runs the posted show and layout work, so the wheels have a height before drag reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WheelView wheel(int id) {
        return picker.getDialog().findViewById(id);
    }

    // drags the wheel up by that many items (down for a negative count)
    private void drag(int id, int items) {
        WheelView wheel = wheel(id);
        // Five rows show, as setItemVisibleCount(5) asks, so a fifth of the height is one row: a
        // 250-pixel wheel gives 50.
        float itemHeight = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The finger moves from the centre by whole rows: a drag of 1 item on that wheel goes from
        // y 125 to 75.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, y - items * itemHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, y - items * itemHeight, 0));
    }

    private void confirm() {
        picker.getDialog().findViewById(R.id.alert_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linkedWheelsFollowTheChoiceAbove() {
        build();
        picker.setPicker(Arrays.asList("A", "B"),
                Arrays.asList(Arrays.asList("A1"), Arrays.asList("B1", "B2", "B3")),
                Arrays.asList(Arrays.asList(Arrays.asList("A1a")),
                        Arrays.asList(Arrays.asList("B1a"), Arrays.asList("B2a", "B2b"), Arrays.asList("B3a"))));
        show();

        // The top wheel goes first: moving it to B reloads the wheels below with B's lists, so the
        // later drags pick B2 and B2b.
        drag(R.id.options1, 1);
        drag(R.id.options2, 1);
        drag(R.id.options3, 1);
        confirm();
        assertArrayEquals(new int[]{1, 1, 1}, chosen);
        assertFalse(picker.getDialog().isShowing());

        // back to A, which has one city with one district: the wheels below go back to their only item
        show();
        drag(R.id.options1, -1);
        confirm();
        assertArrayEquals(new int[]{0, 0, 0}, chosen);
    }

    @Test
    public void independentWheelsKeepTheirOwnChoice() {
        List<String> hours = Arrays.asList("00:00", "01:00", "02:00", "03:00", "04:00");
        build();
        picker.setNPicker(hours, hours, null);
        show();
        assertEquals(View.GONE, wheel(R.id.options3).getVisibility());

        // The second wheel is moved before the first, to show that moving the first does not reset
        // it as it would with linked wheels.
        drag(R.id.options2, 3);
        drag(R.id.options1, 2);
        confirm();
        // The hidden third wheel still reports index 0.
        assertArrayEquals(new int[]{2, 3, 0}, chosen);
    }
}
