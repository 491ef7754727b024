/*
 * Web view that applies one fixed set of WebSettings as it is built and tags its user agent with
 * app, platform and screen details. All three constructors end in the three-argument one, so every
 * instance is configured the same way before any page loads.
 */
package cn.drasalor.efficiency.UIcomponent.QMUI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class QDWebView extends QMUIWebView {

    public QDWebView(Context context) {
        this(context, null);
    }

    public QDWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public QDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings(context);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureSettings(Context context) {
        // Pages without a declared charset are decoded as GBK, the cache is never used, and text
        // zoom is held at 100 so the system font scale does not resize page text.
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(100);
        // Mixed-content settings exist only from Lollipop onward, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 附加 UA 后缀
        String screenSize = QMUIDisplayHelper.getScreenWidth(context) + "x" + QMUIDisplayHelper.getScreenHeight(context);
        String extraUA = "QMUIDemo/" + QMUIPackageHelper.getAppVersion(context) + " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + screenSize + "; Scale/" + QMUIDisplayHelper.getDensity(context) + ")";
        String oldUA = getSettings().getUserAgentString();
        // Appending only when the suffix is absent keeps a second configureSettings call from
        // adding it twice.
        if (oldUA == null || !oldUA.contains(extraUA)) {
            getSettings().setUserAgentString(oldUA + " " + extraUA);
        }
    }


}
