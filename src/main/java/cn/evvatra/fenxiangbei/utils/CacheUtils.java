package cn.evvatra.fenxiangbei.utils;

import android.content.Context;
import android.webkit.WebView;

public class CacheUtils {

    /**
     * Clears the cache that every WebView of the app shares.
     */
    public static void clearWebViewCache(Context context) {
        // The cache is shared app-wide, so a temporary WebView reaches it; destroy releases that
        // view again.
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
