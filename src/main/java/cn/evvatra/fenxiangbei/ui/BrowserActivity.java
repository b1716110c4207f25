/*
 * Shows a web page inside a title-bar screen. initData reads the URL, fixed title, controller
 * visibility and dynamic-title flag from the launching intent; initLayout then loads the URL,
 * shows or hides the controller panel and installs a chrome client that drives the progress bar
 * and, when enabled, replaces the title with the page's own. The views bound in onCreate must
 * exist before initLayout runs, since it uses them directly.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.widget.DefaultWebView;

public class BrowserActivity extends BaseTitleActivity {
    public static String INTENT_KEY_URL = "url";
    public static String INTENT_KEY_TITLE = "title";
    public static String INTENT_KEY_CONTROLLER_VISIBLE = "controller_visable";
    public static String INTENT_KEY_DYNAMIC_TITLE = "dynamic_title";

    @Bind(R.id.progressbar)
    ProgressBar progressBar;

    @Bind(R.id.webview)
    DefaultWebView webview;

    @Bind(R.id.webview_controller)
    View webview_controller;

    /**
     * These defaults hold only when the intent has no extras at all; if extras exist but lack a
     * key, getString sets the field to null.
     */
    private String home_url = "";
    private boolean controller_visible = false;
    private String title = "";
    private boolean dynamic_title = false;

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            home_url = b.getString(INTENT_KEY_URL);
            title = b.getString(INTENT_KEY_TITLE);
            controller_visible = b.getBoolean(INTENT_KEY_CONTROLLER_VISIBLE, false);
            dynamic_title = b.getBoolean(INTENT_KEY_DYNAMIC_TITLE, false);
        }
    }

    @Override
    protected void initLayout() {
        webview.loadUrl(home_url);
        if (controller_visible) {
            webview_controller.setVisibility(View.VISIBLE);
        } else {
            webview_controller.setVisibility(View.GONE);
        }
        webview.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
    }

    @Override
    public String topTitle() {
        // Both a null and an empty title fall back to the generic browse label.
        return !TextUtils.isEmpty(title) ? title : "浏览";
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is shown again once a new load reports below 100 after it was hidden, then
            // follows each value, and at 100 it is hidden.
            if (newProgress < 100 && (progressBar.getVisibility() == View.GONE)) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (dynamic_title) {
                // Only the first five characters are kept: a seven-character page title shows its
                // first five, a four-character one shows whole.
                if (title.length() > 5) {
                    setTopTitle(title.substring(0, 5));
                } else {
                    setTopTitle(title);
                }
            }
        }
    }
}
