/*
 * Gives each screen one setup sequence in onCreate. It makes the status bar transparent with dark
 * icons, locks portrait, builds the content view, attaches presenters and then runs the subclass
 * hooks in a fixed order. The content view comes from getBinding when that returns a binding, else
 * from a layout id, else from createView. Presenters are either the list filled through
 * addToPresenters or the single one from getPresenter, and onDestroy makes the same choice, so the
 * presenters that were attached are the ones detached. The class also tracks one loading dialog,
 * hides the keyboard on taps outside a focused text field and can end the process.
 */
package com.dalvirex.emergencyrescue.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrabex.base.ui.SuperInitActivity;
import com.lorrabex.base.widget.StatusBarFrameLayout;
import com.google.build.internal.utils.ScreenUtil;
import com.dalvirex.emergencyrescue.helper.DialogHelper;
import com.dalvirex.emergencyrescue.utils.StatusBarUtil;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends SuperInitActivity implements BaseView, BaseInit<VB> {

    protected RelativeLayout mRoot, layer;

    protected StatusBarFrameLayout mToolbarRoot;

    protected P mPresenter;

    protected View contentView;

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明
        StatusBarUtil.transparencyBar(this);
        //状态栏字体及图片设置为暗色
        StatusBarUtil.StatusBarLightMode(this);
        isPortrait();
        // Portrait is requested on every device, whatever isPortrait returns.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = getBinding();

        if (binding != null) {
            contentView = binding.getRoot();
        } else {
            // A layout id of 0 means none, and 0 is the default returned by getLayoutId here, so a
            // subclass without a binding must override it or supply createView.
            int contentViewLayoutId = getLayoutId();
            if (contentViewLayoutId != 0)
                contentView = LayoutInflater.from(this).inflate(contentViewLayoutId, null);
            else
                contentView = createView();
        }

        setContentView(contentView);

        activities.add(this);
        // contentViewInit runs before presenters are attached, so presenters registered there
        // through addToPresenters are included. Once the list has any entry, the presenter from
        // getPresenter is not attached even if it is non-null.
        contentViewInit();
        mPresenter = getPresenter();

        if (mPresenters.size() > 0) {
            for (IPresenter presenter : mPresenters) {
                presenter.attachView(this, this, getLifecycle());
            }
        } else if (mPresenter != null) {
            mPresenter.attachView(this, this, getLifecycle());
        }
        // The hooks run as initView, then styleBar, then initData, so data loading can rely on the
        // views already being set up.
        initView();
        styleBar(this);
        initData();
    }


    protected void addToPresenters(IPresenter presenter) {
        mPresenters.add(presenter);
    }

    /**
     * This is initialised when the object is constructed, before onCreate, so addToPresenters
     * works from any hook that onCreate calls.
     */
    protected List<IPresenter> mPresenters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    protected void toolbarCreate() {
    }

    /**
     * 默认全屏
     */
    public boolean isFullScreen() {
        return true;
    }


    /**
     * 是否使用线性工具栏布局
     */
    public boolean isLinearToolbar() {
        return true;
    }

    public void contentViewInit() {
    }


    @Override
    public void initView() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public boolean isPortrait() {
        return ScreenUtil.isPad(this) ? true : false;
    }


    @Override
    protected void onDestroy() {

        // Mirrors the attach rule in onCreate: a non-empty list takes precedence over mPresenter.
        if (mPresenters.size() > 0) {
            for (IPresenter presenter : mPresenters) {
                presenter.dettachView();
            }
        } else if (mPresenter != null)
            mPresenter.dettachView();

        super.onDestroy();
        //释放binder
        binding = null;

    }

    protected abstract P getPresenter();

    protected Dialog showLoading() {
        return showLoading(true);
    }

    private Dialog dialog;

    protected Dialog showLoading(boolean cancelable) {

        // While the activity is not finishing, a loading dialog that is still showing is dismissed
        // before the new one is made. For example, two calls in a row leave only the second dialog
        // visible.
        if (!this.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = DialogHelper.showCircleLoading(this);
        dialog.setCancelable(cancelable);
        return dialog;
    }


    protected void dismissLoading() {
        try {
            if (!this.isFinishing() && dialog != null && dialog.isShowing())
                dialog.dismiss();
            // The reference is cleared even when no dialog was showing, and an exception from
            // dismiss is caught here instead of propagating.
            dialog = null;
        } catch (Exception e) {

        }
    }


    private List<Activity> activities = new ArrayList<>();


    protected boolean isStrangePhone() {
        // && binds tighter than ||, so the V4 and m1metal devices match only together with their
        // manufacturer, while the other five device names match on their own.
        if ("mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE) || "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
                "hwH60-L02".equalsIgnoreCase(Build.DEVICE) || "hermes".equalsIgnoreCase(Build.DEVICE) ||
                "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) ||
                "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                // Raw coordinates are relative to the screen, like the global visible rect, so the
                // check holds wherever the field sits in the layout.
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {// 如果不是落在EditText区域中
                    v.clearFocus();
                    KeyboardUtils.hideSoftInput(getWindow());
                }
            }
        }
        // The event is still dispatched normally, so the tap also reaches the view it hit.
        return super.dispatchTouchEvent(ev);
    }

    protected void exitApp() {
        // Finishes the activities in this instance's list, which onCreate fills with this
        // activity, then System.exit(0) ends the whole process.
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }
}
