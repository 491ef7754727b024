/*
 * Activity that shows one web page under a titled white top bar, taking the title and address from
 * the launching intent's extras. It builds a QDWebView in code, places it in the layout's
 * container, loads the page and forwards scroll changes to an overridable hook. Downloads
 * requested by the page are ignored.
 */
package cn.drasalor.efficiency.UIcomponent.QMUI;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import cn.drasalor.efficiency.R;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public class shellWebView extends Activity {
    public QMUIWebViewContainer webViewContainer;
    public QDWebView webView;
    public QMUITopBarLayout topBarLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shellwebview_lay);
        // The intent must carry extras holding "Title" and "URL"; both are read from this bundle
        // without a null check.
        Bundle bundle = getIntent().getExtras();
        // Translucent status bar in light mode gives dark status icons over the white top bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        webViewContainer = findViewById(R.id.webview_container);
        topBarLayout = findViewById(R.id.topbar);
        topBarLayout.setTitle(bundle.getString("Title"));
        topBarLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.White));
        webView = new QDWebView(this);
        // Returns false here, so the container is told not to handle scrolling itself; subclasses
        // can override this hook.
        boolean canQMUIWebViewContainerHandleScroll = shouldHandleScroll();
        webViewContainer.addWebView(webView, canQMUIWebViewContainerHandleScroll);
        webView.loadUrl(bundle.getString("URL"));
        // Every scroll change of the web view is passed to onWebViewScrolled.
        webViewContainer.setCustomOnScrollChangeListener(new QMUIWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(WebView webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                onWebViewScrolled(scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The listener returns at once, so a download link opens nothing.
                return;
            }
        });
    }

    public boolean shouldHandleScroll() {
        return false;
    }

    /**
     * Empty hook that subclasses can override to react to scrolling.
     */
    public void onWebViewScrolled(int x, int y, int oldX, int oldY) {

    }
}
