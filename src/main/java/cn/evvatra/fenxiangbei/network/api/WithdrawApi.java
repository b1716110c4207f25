/*
 * Posts withdrawal requests and fetches the withdrawal history; both go through RestClient.post,
 * the listing with no parameters.
 */
package cn.evvatra.fenxiangbei.network.api;

import cn.evvatra.fenxiangbei.network.RestClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 提现
 */
public class WithdrawApi extends BaseApi {

    public static void addWithdraw(String combo_id, String alipay_account,
                                   String alipay_name, String phone,
                                   AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        params.put("combo_id", combo_id);
        params.put("alipay_account", alipay_account);
        params.put("alipay_name", alipay_name);
        // The phone argument is sent under the key alipay_phone, next to the account and name
        // fields, while combo_id picks the withdrawal package.
        params.put("alipay_phone", phone);
        RestClient.post("/Api/Withdraw/addWithdraw", params, rh);
    }

    public static void listWithdraw(AsyncHttpResponseHandler rh) {
        RestClient.post("/Api/Withdraw/listWithdraw", null, rh);
    }

}
