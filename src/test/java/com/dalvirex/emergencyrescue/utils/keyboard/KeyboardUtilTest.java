/*
 * Checks that KeyboardUtil types a licence plate into an EditText through a keyboard view in the
 * activity. The test builds a layout holding the EditText and a PlateKeyboardView carrying
 * R.id.keyboard_view. It then shows the keyboard and taps keys through PlateKeyboardView.press,
 * which calls the listener set on the view instead of going through touch events. The order is
 * layout, changeKeyboard, showKeyboard, then presses, because press only finds keys on whichever
 * keyboard is shown at that moment.
 */
package com.dalvirex.emergencyrescue.utils.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalvirex.emergencyrescue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plate keyboard the car screens and the order dialog type the licence plate with. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilTest {

    @Test
    public void provincesFirstThenNumbersAndLettersBackToProvincesWhenEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText plate = new EditText(activity);
        PlateKeyboardView keyboardView = new PlateKeyboardView(activity);
        keyboardView.setId(R.id.keyboard_view);
        keyboardView.setVisibility(View.GONE);
        LinearLayout root = new LinearLayout(activity);
        root.addView(plate);
        root.addView(keyboardView);
        activity.setContentView(root);

        KeyboardUtil keyboardUtil = new KeyboardUtil(activity, plate);
        // An empty plate gives changeKeyboard(false), and the first press below, "京", only
        // succeeds if that choice put the province keyboard up.
        keyboardUtil.changeKeyboard(plate.length() != 0);
        keyboardUtil.showKeyboard();
        assertTrue(keyboardUtil.isShow());

        // press() fails when the key is not on the keyboard shown, so each press also checks which
        // keyboard that is.
        keyboardView.press("京");
        // Pressing "A" right after a province works only if the keyboard switched by itself to
        // letters and numbers after the first character.
        keyboardView.press("A");
        keyboardView.press("1");
        assertEquals("京A1", plate.getText().toString());

        // Four deletes for three characters: the last one hits an empty field and must leave it
        // empty without failing.
        keyboardView.press("删除");
        keyboardView.press("删除");
        keyboardView.press("删除");
        keyboardView.press("删除");
        assertEquals("", plate.getText().toString());

        // "ABC" and "省" switch between the keyboards and insert nothing, so the text holds only
        // "B" then "粤", and a province chosen by hand may follow a letter.
        keyboardView.press("ABC");
        keyboardView.press("B");
        keyboardView.press("省");
        keyboardView.press("粤");
        assertEquals("B粤", plate.getText().toString());

        keyboardUtil.hideKeyboard();
        assertFalse(keyboardUtil.isShow());
    }

    static class PlateKeyboardView extends KeyboardView {

        PlateKeyboardView(Context context) {
            super(context, null);
        }

        /**
         * Looks the label up among the keys of the keyboard currently set and passes the key's
         * first code, with all its codes, to the action listener as a tap would; a label missing
         * from that keyboard fails the test.
         */
        void press(String label) {
            for (Keyboard.Key key : getKeyboard().getKeys()) {
                if (label.contentEquals(key.label)) {
                    getOnKeyboardActionListener().onKey(key.codes[0], key.codes);
                    return;
                }
            }
            throw new AssertionError(label + " is not on the keyboard shown");
        }
    }
}
