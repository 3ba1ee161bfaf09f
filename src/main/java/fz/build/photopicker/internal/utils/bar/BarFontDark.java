/*
 * Sets up an immersive status bar for an activity and picks dark or light status bar icons. The
 * static with method captures the activity's window and decor view, and init stores the dark-font
 * choice and then applies the "show all bars" setup. setBar builds one set of system UI flags from
 * scratch on each call. On EMUI 3.1 it uses a translucent status bar with a painted view behind
 * it. Elsewhere it uses the notch mode, a transparent status bar and optional dark icons. Hide
 * flags and sticky immersive mode are added, the result is applied to the decor view, and MIUI and
 * Flyme calls come last.
 */
package fz.build.photopicker.internal.utils.bar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import fz.build.photopicker.R;

import java.lang.ref.WeakReference;

/**
 * 沉浸式模式，图标颜色
 * */
public class BarFontDark {

    /**
     * Key handed to OS.setMIUIBarDark together with the dark-font choice.
     */
    private static final String MIUI_STATUS_BAR_DARK="EXTRA_FLAG_STATUS_BAR_DARK_MODE";
    /**
     * Becomes true once the cutout mode is written, so later setBar calls on this instance skip
     * rewriting the window attributes.
     */
    private boolean mIsFitsNotch;
    private Window mWindow;
    private ViewGroup mDecorView;
    private Activity mActivity;

    public BarHide barHide = BarHide.FLAG_SHOW_BAR;

    boolean statusBarDarkFont = false;

    private BarFontDark(Activity ac) {
        this.mActivity = new WeakReference<Activity>(ac).get();
        // The window and decor view are taken once here, and every later flag and view change goes
        // to them.
        this.mWindow = mActivity.getWindow();
        this.mDecorView = (ViewGroup) mWindow.getDecorView();
    }

    public static BarFontDark with(Activity ac) {
        return new BarFontDark(ac);
    }

    /**
     * 初始化参数 字体颜色 黑色是 true，白色是 false
     * */
    public void init(boolean statusBarDarkFont) {
        // The flag must be stored before setBar runs, because setStatusBarDarkFont and the MIUI
        // and Flyme calls read it.
        this.statusBarDarkFont = statusBarDarkFont;
        setBar();
    }

    private void setBar() {
        setBar(BarHide.FLAG_SHOW_BAR);
    }

    public BarFontDark setBar(BarHide barHide) {
        //底部导航栏 是隐藏的还是显示的
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        if (OS.isEMUI3_1()) {
            initBarBelowLOLLIPOP();
        } else {
            fitsNotchScreen();
            // Adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN so content lays out under the now transparent
            // status bar.
            visibility |= initBarAboveLOLLIPOP(visibility);

            //设置状态栏字体颜色
            visibility = setStatusBarDarkFont(visibility);
        }

        //隐藏通知栏 或  底部导航栏
        visibility = hideBar(visibility, barHide);

        // Replaces the decor view's previous flags with the full set built above. Leaving out
        // LIGHT_STATUS_BAR therefore turns dark icons off again.
        mDecorView.setSystemUiVisibility(visibility);

        //小米系统 MIUI 步骤
        if (OS.isMIUI6Later()) {
            // These vendor calls run after the standard flags on either branch, each gated only by
            // its own OS check.
            OS.setMIUIBarDark(mWindow, MIUI_STATUS_BAR_DARK, statusBarDarkFont);//设置状态栏字体颜色
        }

        if (OS.isFlymeOS4Later()) {
            FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(mActivity, statusBarDarkFont);//设置状态栏字体颜色
        }

        return this;
    }

    private int hideBar(int visibility, BarHide barHide) {

        switch (barHide) {
            case FLAG_SHOW_BAR:
                // This leaves the value unchanged, so showing the bars adds only the sticky
                // immersive flag below.
                visibility |= 0;
                break;

            //隐藏掉顶部和底部
            case FLAG_HIDE_BAR:
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;

            //隐藏掉顶部
            case FLAG_HIDE_STATUS_BAR:
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;

            //隐藏掉底部
            case FLAG_HIDE_NAVIGATION_BAR:
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;

        }

        //沉浸式粘性模式，滑出的系统栏会自动再次隐藏
        visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // For example, FLAG_HIDE_STATUS_BAR with dark font off a non-EMUI device gives
        // LAYOUT_STABLE, LAYOUT_FULLSCREEN, FULLSCREEN and IMMERSIVE_STICKY.
        return visibility;
    }

    private void initBarBelowLOLLIPOP() {
        // 透明状态栏 ，5.0 以下用这句
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 创建铺满状态栏的View
        setupStatusBarView();
    }

    /**
     * 创建状态栏的管理实例
     */
    private void setupStatusBarView() {
        // The view is looked up by id first, so repeated calls reuse one view instead of stacking
        // new ones on the decor view.
        View systemBarView = mDecorView.findViewById(R.id.photo_status_bar_view);
        if (systemBarView == null) {
            systemBarView = new View(mActivity);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, OS.getStatusBarHeight(mActivity.getApplicationContext()));
            params.gravity = Gravity.TOP;
            systemBarView.setLayoutParams(params);
            systemBarView.setVisibility(View.VISIBLE);
            systemBarView.setId(R.id.photo_status_bar_view);
            mDecorView.addView(systemBarView);
        }
        // The colour is applied on every call, including when the view already existed.
        systemBarView.setBackgroundColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.jmaterial_black));
    }

    private int setStatusBarDarkFont(int visibility) {
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (statusBarDarkFont) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return visibility;
    }

    private int initBarAboveLOLLIPOP(int visibility) {
        // 5.0 以上版本，设置为全透明
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. The
        // translucent flag is cleared first because it would override the colour.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(Color.TRANSPARENT);

        return visibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }


    private void fitsNotchScreen() {
        //全面屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!mIsFitsNotch) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                // SHORT_EDGES lets the window extend into the cutout along the short screen edges.
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                mWindow.setAttributes(params);
                mIsFitsNotch = true;
            }
        }
    }


    /**
     * Chooses which bars hideBar hides. FLAG_SHOW_BAR hides none.
     */
    public enum BarHide {
        FLAG_HIDE_STATUS_BAR,
        FLAG_HIDE_NAVIGATION_BAR,
        FLAG_HIDE_BAR,
        FLAG_SHOW_BAR
    }
}
