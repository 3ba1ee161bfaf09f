/*
 * Acts as the JavaScript bridge object for a WebView. It extends DefaultJsInterfaceImpl with the
 * hosting Activity or Fragment, one page-callable method, and a lookup of JsInvoke handlers by
 * name through reflection. Owners must call onDestroy, which clears the host references.
 */
package com.dalvirex.emergencyrescue.web.inner;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lorrabex.base.utils.Logger;
import com.google.build.internal.web.JsInvoke;
import com.google.build.internal.web.Web;
import com.google.build.internal.web.impl.DefaultJsInterfaceImpl;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class AndroidJsHelper extends DefaultJsInterfaceImpl {

  private Activity mActivity;
  private Fragment mFragment;

  public AndroidJsHelper(WebView webView, Activity activity, Fragment fragment, Web.JsUIInterface jsUIInterface) {
    super(webView, jsUIInterface);
    this.mActivity = (Activity) new WeakReference(activity).get();
    this.mFragment = (Fragment) new WeakReference(fragment).get();
  }

  @Override
  public Activity getActivity() {
    return mActivity;
  }

  @Override
  public Fragment getFragment() {
    return mFragment;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after the superclass cleanup, so getActivity and getFragment return null from then
    // on.
    mActivity = null;
    mFragment = null;
  }

  /**
   * Page JavaScript can call this. It logs the URL and shows it as a toast through the inherited
   * post, not directly from the bridge call.
   */
  @JavascriptInterface
  public void openImage(final String url) {
    Logger.e("h5:" + url);
    post(()->{
      ToastUtil.showToast(url);
    });
  }

  /**
   * 根据文件名反射调用方法
   */
  @Override
  public JsInvoke getInvoke(String fileName) {
    try {
      // Only the first character is capitalised before the suffix is added. For example, "camera"
      // becomes "CameraInvokeImpl" in the app package's web.invoke subpackage.
      String className=fileName.substring(0,1).toUpperCase()+fileName.substring(1)+"InvokeImpl";
      String path= BaseApp.getInstance().getPackageName()+".web.invoke";

      Log.e("Invoke路径","path:"+path+"."+className);

      // The class needs a public no-argument constructor. An empty or null name, a missing class,
      // or a class that is not a JsInvoke is logged and yields null.
      return (JsInvoke) Class.forName(path+"."+className).newInstance();
    } catch (Exception e) {
      Log.e("Invoke","反射失败:"+e.getMessage());
    }
    return null;
  }
}
