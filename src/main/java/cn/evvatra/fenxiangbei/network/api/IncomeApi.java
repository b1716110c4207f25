/*
 * Issues a parameterless GET to the income details endpoint, leaving all parsing of the reply to
 * the supplied handler.
 */
package cn.evvatra.fenxiangbei.network.api;

import cn.evvatra.fenxiangbei.network.RestClient;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 每日赚钱明细
 */
public class IncomeApi extends BaseApi {

    public static void listDetails(AsyncHttpResponseHandler rh) {
        RestClient.get("/Api/Income/listDetails", null, rh);
    }

}
