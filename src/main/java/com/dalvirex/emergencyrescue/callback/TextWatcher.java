/*
 * Text watcher that passes the whole current text as a String to a one-argument callback on every
 * change, from onTextChanged rather than afterTextChanged.
 */
package com.dalvirex.emergencyrescue.callback;

import android.text.Editable;

import com.google.build.internal.Function;

public class TextWatcher implements android.text.TextWatcher {

    private Function.Fun1<String> callback;

    public TextWatcher(Function.Fun1<String> callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on each edit, setText calls included.
        callback.apply(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {


    }
}
