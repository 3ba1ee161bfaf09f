/*
 * Adapts a text view's editor-action events to a one-argument callback that receives only the
 * action id. It then returns a fixed flag that tells the framework whether the event was consumed.
 */
package com.dalvirex.emergencyrescue.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalvirex.emergencyrescue.http.result.Function;

/**
 * 文本框键盘动作回调
 **/
public class OnEditorActionListener implements TextView.OnEditorActionListener {

    private Function.Fun1<Integer> actionCallback;

    /**
     * Returned unchanged from every onEditorAction call; false, the default, lets the view's own
     * action handling still run.
     */
    private boolean isEditor=false;

    /**
     * 默认不消耗键盘事件
     **/
    public OnEditorActionListener(Function.Fun1<Integer> actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * @param actionCallback 1回调键盘事件
     *                       2参数设置是否消耗键盘事件
     **/
    public OnEditorActionListener(boolean isEditor,Function.Fun1<Integer> actionCallback) {
        this.isEditor = isEditor;
        this.actionCallback = actionCallback;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The callback runs first whatever the flag is set to.
        actionCallback.apply(i);
        return isEditor;
    }
}
