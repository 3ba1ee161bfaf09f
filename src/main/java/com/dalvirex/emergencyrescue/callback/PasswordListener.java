/*
 * Forwards each password change to a two-argument callback, together with a flag saying whether a
 * completion signal arrived since the previous change.
 */
package com.dalvirex.emergencyrescue.callback;

import com.lorrabex.base.widget.password.IPasswordView;
import com.dalvirex.emergencyrescue.http.result.Function;

public class PasswordListener implements IPasswordView.PasswordListener {
    private String password;

    private Function.Fun2<Boolean, String> fun2;

    public PasswordListener(Function.Fun2<Boolean, String> fun2) {
        this.fun2 = fun2;
    }

    private Boolean complete = false;

    @Override
    public void passwordChange(String password) {
        this.password = password;
        fun2.apply(complete, password);
        // Reset after each delivery, so one completion signal marks only the next change.
        complete = false;
    }

    @Override
    public void passwordComplete() {
        complete = true;
    }

    @Override
    public void keyEnterPress(String s, boolean b) {

    }
}
