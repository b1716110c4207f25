/*
 * A WebView that enables JavaScript, takes focus and installs its own clients as it is built, then
 * loads the page named by the default_url layout attribute if one is set. Its client keeps http
 * and https links inside the same view, replaces a page that fails to load with the bundled error
 * page, and logs each resource request. The URL constants point at HTML pages under the app's
 * assets.
 */
package cn.evvatra.fenxiangbei.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.utils.L;

/**
 * 默认的 WebView
 */
public class DefaultWebView extends WebView {

    /**
     * Prefix under which WebView reads files from the app's assets folder; the four page URLs
     * below are built on it.
     */
    private static final String RESOURCE_ROOT = "file:///android_asset/";

    public static final String URL_HELP = RESOURCE_ROOT + "preview/html/help.html";
    public static final String URL_COMBO_NOTICE = RESOURCE_ROOT + "preview/html/combo_notice.html";
    public static final String URL_COOPERATION = RESOURCE_ROOT + "preview/html/cooperation.html";
    public static final String URL_ERROR = RESOURCE_ROOT + "preview/html/error.html";

    /**
     * Starts as "" but the constructor overwrites it with the attribute value, which may be null.
     */
    private String mDefaultURL = "";

    public DefaultWebView(Context context) {
        this(context, null);
    }

    public DefaultWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing a null attribute set and style 0 when none is
     * given. init runs before the default URL is loaded, so JavaScript and the clients are already
     * in place for the first page.
     */
    public DefaultWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

        // When no URL is set, getString returns null and nothing is loaded.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.DefaultWebView);
        mDefaultURL = t.getString(R.styleable.DefaultWebView_default_url);
        t.recycle();

        L.i("default url == >" + mDefaultURL);
        if (!TextUtils.isEmpty(mDefaultURL)) loadUrl(mDefaultURL);
    }

    protected void init() {
        // In the layout editor preview, none of the focus, touch or client setup runs.
        if (isInEditMode()) return;

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus(FOCUS_DOWN);

        // A down or up touch asks for focus when the view lacks it, so fields on the page can take
        // keyboard input. Returning false lets the WebView still handle the touch itself, for
        // example scrolling and link clicks.
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }

        });

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        setWebChromeClient(new DefaultWebChromeClient());
        setWebViewClient(new DefaultWebViewClient());
    }

    /**
     * Static nested class, so it holds no reference to an outer view.
     */
    public static class DefaultWebViewClient extends WebViewClient {

        /**
         * Any URL starting with "http" (which also covers https) is loaded into this same view,
         * and returning true marks the event as handled. Other schemes return false, so the
         * WebView goes on loading them itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.i("shouldOverrideUrlLoading==> " + url);
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }

        /**
         * Replaces the failed page by loading URL_ERROR, then logs the error code and description.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.loadUrl(URL_ERROR);

            L.i("errorCode: " + errorCode);
            L.i("description: " + description);
        }

        /**
         * The two overloads split logging by API level. From Lollipop on, the request-object
         * version logs, and below it the string version does, so each resource is logged once.
         * Both return the superclass result, so no request is intercepted.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                L.i("Load Resource ==> " + request.getUrl().toString());
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                L.i("Load Resource ==> " + url);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Adds nothing beyond the default progress handling.
     */
    public static class DefaultWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }
}
