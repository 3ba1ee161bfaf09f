/*
 * Hosts a WebView that loads the page whose address arrives in the launching Intent's "url" extra.
 * initView applies the shared WebSettings, makes the title bar close the screen, and registers an
 * AndroidJsHelper through UIHelper.configRichWebView. initData then loads the page. The helper is
 * kept in a field so onDestroy can release it.
 */
package com.dalvirex.emergencyrescue.web.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityExpandWebviewBinding;
import com.dalvirex.emergencyrescue.helper.UIHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.utils.SystemUtil;
import com.dalvirex.emergencyrescue.web.inner.AndroidJsHelper;

public class ExpandWebViewActivity extends BaseActivity<ActivityExpandWebviewBinding, CommonPresenter> {

    private AndroidJsHelper androidJsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        super.initView();
        // Tapping anywhere on the title bar closes the screen, not just a back icon.
        binding.titleBar.setOnClickListener(v -> finish());
        setDefaultWebSettings(binding.webview);
        // The helper gets this activity but no fragment and no UI callback. It is stored in the
        // field within the same expression so onDestroy can reach it.
        UIHelper.configRichWebView(binding.webview, androidJsHelper = new AndroidJsHelper(binding.webview, this, null, null));
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        binding.webview.loadUrl(url);
    }
    /**
     * Public and static so other screens can apply the same settings to their own WebViews. It
     * only changes settings and loads nothing.
     */
    public static void setDefaultWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        //禁止“https”和“http”内容混合
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //将图片调整到适合webview大小
        settings.setLoadWithOverviewMode(true);
        // These two act together: the wide viewport honours the page's viewport meta tag, and
        // overview mode zooms out until the content width fits the view.
        settings.setUseWideViewPort(true);
        //设置可以执行javascript
        settings.setJavaScriptEnabled(true);
        //设置可以支持本地存储
        settings.setDomStorageEnabled(true);
        //设置显示缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        //设置文本缩放百分比 (默认是100%)
        settings.setTextZoom(100);
        //设置是否允许webview使用File协议
        settings.setAllowFileAccess(true);
        //设置是否保存密码
        settings.setSavePassword(false);
        //UA拼接
        settings.setUserAgentString(settings.getUserAgentString() + SystemUtil.getVersionName(webView.getContext()) + " /" + SystemUtil.getVersionName(webView.getContext()));
        //图片自动加载
        settings.setLoadsImagesAutomatically(true);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the helper drops its activity reference first.
        androidJsHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivityExpandWebviewBinding getBinding() {
        return ActivityExpandWebviewBinding.inflate(getLayoutInflater());
    }
}
