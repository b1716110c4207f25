/*
 * Reads the server envelope {error_code, msg, data} and routes it to the callbacks set on a
 * builder: create it with a context and JSON text, chain the set...Handler calls, then call
 * handle. dispatch also accepts an already parsed object, as DefaultJsonHttpResponseHandler uses
 * it. The context serves only the fallback toast.
 */
package cn.evvatra.fenxiangbei.network;

import android.content.Context;
import android.widget.Toast;

import cn.evvatra.fenxiangbei.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理服务器返回的 {"error_code":0, "msg":"...", "data":...}
 */
public class ResponseUtils {

    public interface SuccessHandler {
        void onSuccess(String data);
    }

    public interface ErrorHandler {
        void onError(Integer error_code, String msg);
    }

    public interface CompleteHandler {
        void onComplete();
    }

    private Context context;
    private String json;
    private SuccessHandler successHandler;
    private ErrorHandler errorHandler;
    private CompleteHandler completeHandler;

    private ResponseUtils(Context context, String json) {
        this.context = context;
        this.json = json;
    }

    public static ResponseUtils create(Context context, String json) {
        return new ResponseUtils(context, json);
    }

    public ResponseUtils setSuccessHandler(SuccessHandler successHandler) {
        this.successHandler = successHandler;
        return this;
    }

    public ResponseUtils setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public ResponseUtils setCompleteHandler(CompleteHandler completeHandler) {
        this.completeHandler = completeHandler;
        return this;
    }

    /**
     * If parsing fails, the exception is only logged and neither the success nor the error handler
     * runs. The complete handler runs in both cases, after any success or error callback.
     */
    public void handle() {
        try {
            dispatch(new JSONObject(json));
        } catch (JSONException e) {
            L.e(e.toString());
        }
        if (completeHandler != null) {
            completeHandler.onComplete();
        }
    }

    /**
     * error_code 0 goes to the success handler with data as JSON text, any other code (or none) to
     * the error handler, or to a toast of msg.
     */
    void dispatch(JSONObject response) {
        // A missing or non-numeric error_code becomes -1, so it takes the error path.
        int error_code = response.optInt("error_code", -1);
        if (error_code == 0) {
            if (successHandler != null) {
                Object data = response.opt("data");
                // data is passed on as text: an object or array as its JSON, a number or string as
                // plain text, a JSON null as "null" and a missing key as null.
                successHandler.onSuccess(data == null ? null : data.toString());
            }
        } else if (errorHandler != null) {
            errorHandler.onError(error_code, response.optString("msg"));
        } else if (context != null) {
            Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }

}
