package com.lorrabex.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirex.emergencyrescue.common.base.BaseInitActivity;
import com.lorrabex.base.receive.IBroadcastRecvHandler;
import com.lorrabex.base.receive.RecvCallBack;

/**
 * Activity base: a main-thread handler that calls handleMessage, in-process broadcasts delivered to
 * onReceive, and the setup hooks the subclass runs after its content view.
 */
public abstract class SuperInitActivity extends AppCompatActivity implements BaseInitActivity, Handler.Callback, RecvCallBack {

    /**
     * This activity itself, set in onCreate.
     */
    protected Activity mContext;

    protected Handler mHandler;

    private IBroadcastRecvHandler mBroadcastRecv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The handler only exists from onCreate on; sending messages before super.onCreate reaches
        // a null handler.
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    public abstract int getLayoutId();

    /**
     * Content view used when there is neither a binding nor a layout id.
     */
    public View createView() {
        // A blank view with no content.
        return new View(this);
    }

    /**
     * Registers for the given broadcast actions; later calls add to the actions already registered.
     */
    public void regBroadcastRecv(String... actions) {
        if (mBroadcastRecv == null) {
            mBroadcastRecv = new IBroadcastRecvHandler(this);
        }
        mBroadcastRecv.register(getApplicationContext(), actions);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        // Delayed messages end up in handleMessage, which returns false unless overridden.
        mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendMessageDelayed(Message msg, long delayMillis) {
        mHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Lets the content frame take the status bar insets as padding, so the layout starts below the
     * transparent status bar and keeps its own padding.
     */
    public void styleBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.setFitsSystemWindows(true);
    }

    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token closes the keyboard whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        if (mBroadcastRecv != null) {
            // Uses the same application context as registration.
            mBroadcastRecv.unregister(getApplicationContext());
        }
        // Removing queued messages keeps delayed work from reaching a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
