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
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        int error_code = response.optInt("error_code", ERROR_CODE_REQUEST_FAILED);
        if (error_code == 0) {
            Object data = response.opt("data");
            onResponseSuccess(statusCode, headers, error_code, data == null ? null : data.toString());
        } else {
            onResponseError(statusCode, headers, error_code, response.optString("msg"));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        onResponseError(statusCode, headers, ERROR_CODE_REQUEST_FAILED, "");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        onResponseError(statusCode, headers, ERROR_CODE_REQUEST_FAILED, "");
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
