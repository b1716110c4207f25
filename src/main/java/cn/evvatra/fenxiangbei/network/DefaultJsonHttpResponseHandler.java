/*
 * Adapts the async HTTP library's JSON callbacks to three hooks that subclasses override. A parsed
 * object body goes through ResponseUtils.dispatch to onResponseSuccess or onResponseError. Each of
 * the three failure overloads ends in onResponseError with code -1 and an empty message.
 * onRequestFinish runs after the library's own onFinish. The hooks are empty, so a subclass
 * overrides only the ones it needs.
 */
package cn.evvatra.fenxiangbei.network;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按 {"error_code":0, "msg":"...", "data":...} 分发到 onResponseSuccess / onResponseError，
 * 请求失败也到 onResponseError(error_code 为 -1)，结束时调用 onRequestFinish
 */
public class DefaultJsonHttpResponseHandler extends JsonHttpResponseHandler {

    private static final int ERROR_CODE_REQUEST_FAILED = -1;

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, JSONObject response) {
        // No context is given, but both handlers are set, so the toast branch is not reached:
        // error_code 0 calls onResponseSuccess with data as text, and any other code, including a
        // missing one read as -1, calls onResponseError.
        ResponseUtils.create(null, null).setSuccessHandler(new ResponseUtils.SuccessHandler() {
            @Override
            public void onSuccess(String data) {
                onResponseSuccess(statusCode, headers, 0, data);
            }
        }).setErrorHandler(new ResponseUtils.ErrorHandler() {
            @Override
            public void onError(Integer error_code, String msg) {
                onResponseError(statusCode, headers, error_code, msg);
            }
        }).dispatch(response);
    }

    /**
     * A failure without a body (no connection, a timeout) arrives here, so it goes on to the
     * String overload, as does one with a JSON body.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onResponseError(statusCode, headers, ERROR_CODE_REQUEST_FAILED, "");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        onRequestFinish();
    }

    public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String data) {
    }

    public void onResponseError(int statusCode, Header[] headers, Integer error_code, String msg) {
    }

    public void onRequestFinish() {
    }

}
