/*
 * Drives a KeyboardView as a plate-entry keyboard for one EditText, switching between two XML key
 * layouts. Both public constructors look up keyboard_view in an activity or a dialog and pass it
 * to one private setup, which loads both layouts, starts on the province layout and installs the
 * listener. The listener edits the EditText's text directly, and after each key it shows the
 * province layout only while the text is empty. Callers keep the system keyboard away with
 * hideSoftInputMethod and toggle this one with showKeyboard and hideKeyboard.
 */
package com.dalvirex.emergencyrescue.utils.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dalvirex.emergencyrescue.R;

/**
 * The licence-plate keyboard in the screen's keyboard_view: the province abbreviations for the
 * first character, then numbers and letters; it types into the given EditText.
 */
public class KeyboardUtil {

    private final KeyboardView keyboardView;
    private final EditText editText;
    private final Keyboard provinceKeyboard;
    private final Keyboard numberKeyboard;

    public KeyboardUtil(Activity activity, EditText editText) {
        this((KeyboardView) activity.findViewById(R.id.keyboard_view), editText);
    }

    public KeyboardUtil(Dialog dialog, EditText editText) {
        this((KeyboardView) dialog.findViewById(R.id.keyboard_view), editText);
    }

    private KeyboardUtil(KeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        // Both layouts are built once here; onKey tells which one is showing by comparing against
        // these same instances.
        provinceKeyboard = new Keyboard(keyboardView.getContext(), R.xml.province_abbreviation);
        numberKeyboard = new Keyboard(keyboardView.getContext(), R.xml.number_or_letters);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setPreviewEnabled(false);
        // listener is a field initializer, so it is already set by the time this constructor body
        // runs.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // The mode-change key flips the layout and returns early, so the length rule below
            // cannot undo the manual choice.
            if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                changeKeyboard(keyboardView.getKeyboard() == provinceKeyboard);
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable.length() > 0) {
                    // Removes only the last character; on empty text the delete key does nothing.
                    editable.delete(editable.length() - 1, editable.length());
                }
            } else {
                // Every other key code is appended as a single char, so the layouts' key codes are
                // the characters that get typed.
                editable.append((char) primaryCode);
            }
            // The plate opens with a province abbreviation; numbers and letters follow it.
            changeKeyboard(editable.length() > 0);
        }

        // Press, release, text and swipe events are all ignored.
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Keeps the system keyboard from opening when the EditText takes focus.
     */
    public void hideSoftInputMethod() {
        // The EditText still takes focus and shows its cursor; only the system keyboard stays
        // closed.
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * true: numbers and letters; false: province abbreviations.
     */
    public void changeKeyboard(boolean isEnglish) {
        keyboardView.setKeyboard(isEnglish ? numberKeyboard : provinceKeyboard);
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        // Reports only this KeyboardView's visibility, not that of the system keyboard.
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}
