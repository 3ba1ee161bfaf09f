/*
 * Static UI utilities for cropping and multi-pass blurring of bitmaps and for setting up WebViews.
 * One method registers a JavaScript bridge named "app", another wraps an HTML fragment in a mobile
 * page, and a third injects a script that passes image clicks to app.openImage. Others handle
 * mipmap and drawable lookups, colouring a substring, and shortening counts into "w" units.
 * configRichWebView must run before injectJsForPreviewImage, because the injected handlers call
 * the bridge it registers.
 */
package com.dalvirex.emergencyrescue.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalvirex.emergencyrescue.utils.NumberUtil;
import com.dalvirex.emergencyrescue.web.inner.AndroidJsHelper;
import com.lxj.xpopup.util.XPopupUtils;

public class UIHelper {

    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int w, int h) {
        // A null matrix with filtering off gives a straight copy of the region; x + w and y + h
        // must stay within the source bitmap, or createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, x, y, w, h, null, false);
    }

    public static Bitmap blur(Context context, Bitmap srcBitmap) {
        // The bitmap is scaled to two-thirds before blurring, so a 900x600 image becomes 600x400;
        // multiplying before dividing keeps the integer result exact where possible.
        srcBitmap = Bitmap.createScaledBitmap(srcBitmap, srcBitmap.getWidth() * 2 / 3, srcBitmap.getHeight() * 2 / 3, true);
        // 25 is the largest radius RenderScript's blur accepts, so extra strength comes from
        // repeated passes: this one plus up to five more in the loop.
        Bitmap blured = XPopupUtils.renderScriptBlur(context, srcBitmap, 25f, true);
        // Further passes stop at the first failure; the last good result is kept
        try {
            for (int i = 0; i < 5; i++) {
                blured = XPopupUtils.renderScriptBlur(context, blured, 25f, true);
            }
        } catch (Exception e) {
        }
        return blured;
    }

    public static void configRichWebView(WebView webView, AndroidJsHelper androidJsHelper) {
        webView.addJavascriptInterface(androidJsHelper, "app");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    public static void loadHtmlString(WebView webView, String content) {
        // The content is wrapped by showHtml first. A null base URL means relative links and image
        // paths in the content have no origin to resolve against.
        webView.loadDataWithBaseURL(null, showHtml(content), "text/html; charset=utf-8;", "utf-8", null);
    }

    public static void injectJsForPreviewImage(WebView webView) {
        // The script sets onclick only on img elements that exist when it runs, so it must be
        // injected after the page has loaded; images added later get no handler.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.app.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * The content is placed in the body as-is. The viewport fixes the scale at 1 with zoom
     * disabled, and images are capped at the page width.
     */
    public static String showHtml(String content) {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\"" + " content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0," + " maximum-scale=1.0, user-scalable=no\" />" +
                "<style>" +
                "*{word-break:break-all;}" +
                "img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head><body>" +
                content +
                "</body></html>";
    }

    public static int getMipmapResId(Context context, String name) {
        // getIdentifier returns 0 when no mipmap resource has that name.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static void setTextLeftDrawableRes(int res, TextView textView) {
        Drawable drawable = textView.getContext().getDrawable(res);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set to
        // its intrinsic size first, or nothing visible is drawn.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void stringInterceptionChangeRed(TextView mTvContent, String filter, String searchStr, int color) {
        // A null or blank filter, or a filter that does not occur in searchStr, leaves the
        // TextView's current text untouched.
        if (filter == null || filter.trim().length() == 0) {
            return;
        }
        if (!searchStr.contains(filter)) {
            return;
        }
        int beginIndex = searchStr.indexOf(filter);
        int endIndex = beginIndex + filter.length();
        if (endIndex != 0 && beginIndex != -1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(searchStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // Only the first occurrence is coloured. For example, with searchStr "abcab" and
            // filter "ab", the span covers indices 0 to 2.
            spannableStringBuilder.setSpan(colorSpan, beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvContent.setText(spannableStringBuilder);
        }
    }

    /**
     * Counts below 10000 come back unchanged, 10000 becomes "1w", and larger values are divided by
     * 10000 and formatted by NumberUtil with a "w" suffix. For 100000, the earlier branch runs
     * first and is then overwritten with "10w".
     */
    public static String compatCountValue(String countValue) {
        try {
            String result = countValue;
            int countIntValue = Integer.parseInt(countValue);
            if (countIntValue == 10000) {
                result = "1w";
            }
            if (countIntValue > 10000) {
                result = NumberUtil.formatValue(countIntValue / 10000.0f, true) + "w";
            }
            if (countIntValue == 100000) {
                result = "10w";
            }
            if (countIntValue > 100000) {
                result = NumberUtil.formatValue(countIntValue / 10000.0f, true) + "w";
            }
            return result;
        } catch (NumberFormatException ignored) {
        }
        return countValue;
    }

}
