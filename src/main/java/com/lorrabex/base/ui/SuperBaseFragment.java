/*
 * Fragment base that keeps the host activity and context from onAttach. It has a main-looper
 * handler that routes messages to handleMessage and a lazily made broadcast receiver that delivers
 * to onReceive, both no-ops here for subclasses to override. onDestroy unregisters that receiver
 * and drops pending handler work, so neither reaches a destroyed fragment.
 */
package com.lorrabex.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvirex.emergencyrescue.common.base.BaseInitFragment;
import com.lorrabex.base.receive.IBroadcastRecvHandler;
import com.lorrabex.base.receive.RecvCallBack;

/**
 * Fragment base with the same handler and broadcast support as SuperInitActivity; the subclass
 * builds mRootView in onCreateView.
 */
public abstract class SuperBaseFragment extends Fragment implements BaseInitFragment, Handler.Callback, RecvCallBack {

    protected Activity mActivity;

    protected Context mContext;

    /**
     * Created with the fragment, with this as its callback, so messages run on the main thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper(), this);

    protected View mRootView;

    private IBroadcastRecvHandler mBroadcastRecv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // regBroadcastRecv and onDestroy use mActivity, so they need the fragment attached; before
        // onAttach it is null.
        mActivity = requireActivity();
    }

    /**
     * Registers for the given broadcast actions; later calls add to the actions already registered.
     */
    public void regBroadcastRecv(String... actions) {
        if (mBroadcastRecv == null) {
            mBroadcastRecv = new IBroadcastRecvHandler(this);
        }
        mBroadcastRecv.register(mActivity.getApplicationContext(), actions);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // False reports the message as not handled.
        return false;
    }

    @Override
    public void onDestroy() {
        if (mBroadcastRecv != null) {
            mBroadcastRecv.unregister(mActivity.getApplicationContext());
        }
        // A null token removes every pending message and posted callback.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
