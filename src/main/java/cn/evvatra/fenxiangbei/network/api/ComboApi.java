/*
 * Posts page and limit as form parameters to /Api/Combo/listCombo through the shared RestClient;
 * the response goes to the given handler, for example a DefaultJsonHttpResponseHandler.
 */
package cn.evvatra.fenxiangbei.network.api;

import cn.evvatra.fenxiangbei.network.RestClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 提现套餐
 */
public class ComboApi extends BaseApi {

    public static void listCombo(int page, int limit, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        RestClient.post("/Api/Combo/listCombo", params, rh);
    }

}
