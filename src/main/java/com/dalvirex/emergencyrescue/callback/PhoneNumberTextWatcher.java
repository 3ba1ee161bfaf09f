/*
 * Inserts spaces into a phone-number field as the user types, by grouping digits into a fixed
 * pattern. A key listener flags the delete key, and afterTextChanged reads that flag to choose
 * between trimming and reformatting. The static formatText does the grouping and can also be
 * called on its own.
 */
package com.dalvirex.emergencyrescue.callback;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 自动分割电话号码类
 **/
public class PhoneNumberTextWatcher implements android.text.TextWatcher {

    /**
     * Group patterns for formatText: FORMAT33 splits text into 3 and 3 characters, FORMAT344 into
     * 3, 4 and 4. Any other type value falls back to 3 and 3.
     */
    public static final int FORMAT33 = 0;

    public static final int FORMAT344 = 1;


    private EditText editText;
    private int type;

    public PhoneNumberTextWatcher(EditText editText) {
        this(editText, FORMAT33);
    }

    public PhoneNumberTextWatcher(EditText editText, int type) {
        this.editText = editText;
        this.type = type;
        /**
         * 删除键
         **/
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        //删除
                        case KeyEvent.KEYCODE_DEL:
                            // This only raises the flag read by the next afterTextChanged;
                            // returning false still lets the key delete the character.
                            mDelte = true;
                            break;
                        case KeyEvent.KEYCODE_BACK:
                            break;
                    }
                }
                return false;
            }
        });
    }

    private boolean mDelte;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mDelte) {
            // Cleared before setText, because setText notifies this still-attached watcher again,
            // and that nested call then takes the formatting branch instead of this one.
            mDelte = false;
            editText.setText(editable.toString().trim());
            return;
        }
        String string = editable.toString();
        String phone = string.replace(" ", "");
        // Detaching before setText stops the formatted text from triggering this method again and
        // recursing.
        editText.removeTextChangedListener(this);
        editText.setText(formatText(phone, type));
        // setText does not keep the cursor position, so it is moved to the end where typing
        // continues.
        editText.setSelection(editText.getText().toString().length());
        editText.addTextChangedListener(this);
    }

    public static String formatText(String srcStr) {
        return formatText(srcStr, FORMAT33);
    }

    /**
     * 格式化字符串
     **/
    public static String formatText(String srcStr, int formatType) {
        /**
         * 1.格式化字符串
         **/
        int[] params = null;
        if (formatType == FORMAT344) {
            params = new int[]{3, 4, 4};
        } else {
            params = new int[]{3, 3};
        }
        /**
         * 2.处理字符串
         **/
        String text = srcStr.toString().replace(" ", "");
        StringBuilder newText = new StringBuilder();
        int start = 0;
        // Example with FORMAT344 and "13812345678": the end of the first group is 3, below the
        // length of 11, so "138 " is added. The end of the second group is 7, so "1234 " is added.
        // The end of the third group is 11, which is not below 11, so "5678" is added with no
        // space. The result is "138 1234 5678". Empty input gives "".
        for (int i = 0; i < params.length; i++) {
            int destChar = start + params[i];
            if (destChar >= text.length()) {
                newText.append(text.substring(start, text.length()));
                start = text.length();
                break;
            } else {
                newText.append(text.substring(start, destChar) + " ");
                start = destChar;
            }
        }
        return newText.toString();
    }

}
