// Stand-in for Android-PickerView's OptionsPickerView (library not served): up to three wheels, either linked
// (setPicker: wheel 2 lists the children of wheel 1's item, wheel 3 those of wheel 2's) or independent (setNPicker).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final View layout;
    private final WheelView[] wheels;
    private final OnOptionsSelectListener listener;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    public OptionsPickerView(Dialog dialog, View layout, WheelView[] wheels, OnOptionsSelectListener listener) {
        this.dialog = dialog;
        this.layout = layout;
        this.wheels = wheels;
        this.listener = listener;
        wheels[0].setOnItemSelectedListener(index -> relink());
        wheels[1].setOnItemSelectedListener(index -> relink());
    }

    /** Linked wheels; a null list hides its wheel. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked2 = options2;
        linked3 = options3;
        setItems(options1, options2 == null ? null : childrenOf(options2, 0),
                options3 == null ? null : childrenOf(childrenOf(options3, 0), 0));
    }

    /** Independent wheels; a null list hides its wheel. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked2 = null;
        linked3 = null;
        setItems(options1, options2, options3);
    }

    private void setItems(List<?>... options) {
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(options[i] == null ? View.GONE : View.VISIBLE);
            wheels[i].setCurrentItem(0);
            wheels[i].setItems(options[i] == null ? Collections.emptyList() : options[i]);
        }
    }

    // after wheel 1 or 2 has turned, the wheels below it list the children of the items now chosen
    private void relink() {
        int first = wheels[0].getCurrentItem();
        if (linked2 != null) {
            wheels[1].setItems(childrenOf(linked2, first));
        }
        if (linked3 != null) {
            wheels[2].setItems(childrenOf(childrenOf(linked3, first), wheels[1].getCurrentItem()));
        }
    }

    private static <E> List<E> childrenOf(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.emptyList();
    }

    /** Hands the chosen index of each wheel (0 for a hidden one) to the OnOptionsSelectListener. */
    public void returnData() {
        listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), layout);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
