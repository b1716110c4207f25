/*
 * Keeps one AsyncHttpClient for the whole app. Its single cookie store sends a session cookie set
 * by one response with later requests, and its single-thread pool runs requests one at a time in
 * the order they were submitted. Paths are appended to Constant.URL_BASE_API unless a base URL is
 * given, and each call first applies the JVM proxy properties.
 */
package cn.evvatra.fenxiangbei.network;

import android.text.TextUtils;

import cn.evvatra.fenxiangbei.utils.Constant;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.concurrent.Executors;

import cz.msebera.android.httpclient.impl.client.BasicCookieStore;

/**
 * 全局唯一的网络客户端，保存登录后的会话cookie
 */
public class RestClient {

    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setCookieStore(new BasicCookieStore());
        // 该库的所有请求共用一个HttpContext，并发时会互相关闭连接，故逐个执行
        client.setThreadPool(Executors.newSingleThreadExecutor());
    }

    public static void get(String path, RequestParams params, AsyncHttpResponseHandler rh) {
        get(Constant.URL_BASE_API, path, params, rh);
    }

    public static void get(String baseUrl, String path, RequestParams params, AsyncHttpResponseHandler rh) {
        useSystemProxy();
        client.get(baseUrl + path, params, rh);
    }

    public static void post(String path, RequestParams params, AsyncHttpResponseHandler rh) {
        useSystemProxy();
        client.post(Constant.URL_BASE_API + path, params, rh);
    }

    /**
     * 跟随系统代理设置(http.proxyHost/http.proxyPort)
     */
    private static void useSystemProxy() {
        String host = System.getProperty("http.proxyHost");
        if (!TextUtils.isEmpty(host)) {
            // http.proxyPort defaults to 80 when it is unset; a non-numeric value makes parseInt
            // throw NumberFormatException out of the request call.
            client.setProxy(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        }
    }

}
