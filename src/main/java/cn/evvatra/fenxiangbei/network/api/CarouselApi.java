/*
 * Requests the carousel list as a GET with an empty parameter set; it is the only helper here that
 * passes its own base URL to RestClient.get.
 */
package cn.evvatra.fenxiangbei.network.api;

import cn.evvatra.fenxiangbei.network.RestClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class CarouselApi extends BaseApi {

    public static void list(AsyncHttpResponseHandler rh) {
        String baseUrl = "http://mobapp.example";
        RequestParams params = new RequestParams();
        RestClient.get(baseUrl, "/carousel/api/v1/list.json", params, rh);
    }

}
