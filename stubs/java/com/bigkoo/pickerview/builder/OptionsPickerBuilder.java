// Stand-in for Android-PickerView's OptionsPickerBuilder (library not served): an options picker in the app's own
// layout (WheelViews options1..3, see stubs/res/values/ids.xml), shown as a dialog.
package com.bigkoo.pickerview.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.dalvirex.emergencyrescue.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private final List<Consumer<WheelView>> wheelStyle = new ArrayList<>();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picker is always a dialog here, as every caller asks. */
    public OptionsPickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** The size of the stock title bar, which a custom layout replaces with its own: nothing to size here. */
    public OptionsPickerBuilder setTitleSize(int size) {
        return this;
    }

    /** The shade around a picker that is not a dialog: a dialog has the window's dim instead. */
    public OptionsPickerBuilder setOutSideColor(int color) {
        return this;
    }

    /** Where the wheels' labels go: no labels are set here. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        wheelStyle.add(wheel -> wheel.setTextSize(sp));
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        wheelStyle.add(wheel -> wheel.setDividerType(dividerType));
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        wheelStyle.add(wheel -> wheel.setDividerColor(color));
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        wheelStyle.add(wheel -> wheel.setTextColorCenter(color));
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        wheelStyle.add(wheel -> wheel.setLineSpacingMultiplier(multiplier));
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        wheelStyle.add(wheel -> wheel.setItemsVisibleCount(count));
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        customListener.customLayout(layout);
        WheelView[] wheels = {layout.findViewById(R.id.options1), layout.findViewById(R.id.options2), layout.findViewById(R.id.options3)};
        for (WheelView wheel : wheels) {
            for (Consumer<WheelView> style : wheelStyle) {
                style.accept(wheel);
            }
        }
        return new OptionsPickerView<>(dialog, layout, wheels, listener);
    }
}
