/*
 * Wraps the account endpoints: registration, password reset, login, profile update and invite
 * count. Each method copies its arguments into RequestParams and posts them through RestClient,
 * except getInviteCount, which issues a GET with no parameters. Every result arrives
 * asynchronously in the supplied handler, so callers must act on the reply there rather than after
 * the call returns.
 */
package cn.evvatra.fenxiangbei.network.api;

import android.text.TextUtils;

import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.RestClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class UserApi extends BaseApi {

    /**
     * Registration without an invite code delegates with a null code, which the full overload then
     * leaves out of the request.
     */
    public static void register(UserInfoModel userInfoModel, String smsCode, AsyncHttpResponseHandler rh) {
        register(userInfoModel, smsCode, null, rh);
    }

    public static void register(UserInfoModel userInfoModel, String smsCode,
                                String inviteCode, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        // The model must already hold the account fields; each getter's value is copied as is,
        // together with the SMS code.
        params.put("username", userInfoModel.getUsername());
        params.put("password", userInfoModel.getPassword());
        params.put("uniqid", userInfoModel.getUniqid());
        params.put("avatar", userInfoModel.getAvatar());
        params.put("nickname", userInfoModel.getNickname());
        params.put("code", smsCode);
        // A null or empty invite code omits invite_num entirely rather than sending a blank value.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("invite_num", inviteCode);
        }
        RestClient.post("/Api/User/register", params, rh);
    }

    public static void resetPassword(String username, String password, String smsCode,
                                     AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        params.put("code", smsCode);
        RestClient.post("/Api/User/resetPassword", params, rh);
    }

    public static void login(String username, String password, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        RestClient.post("/Api/User/login", params, rh);
    }

    public static void updateInfo(UserInfoModel userInfoModel, AsyncHttpResponseHandler rh) {
        RequestParams params = new RequestParams();
        // All nine profile fields are taken from the model and sent on every call; this method has
        // no way to send just one changed field.
        params.put("avatar", userInfoModel.getAvatar());
        params.put("nickname", userInfoModel.getNickname());
        params.put("qq", userInfoModel.getQq());
        params.put("wechat", userInfoModel.getWechat());
        params.put("phone", userInfoModel.getPhone());
        params.put("alipay", userInfoModel.getAlipay());
        params.put("email", userInfoModel.getEmail());
        params.put("sex", userInfoModel.getSex());
        params.put("birthday", userInfoModel.getBirthday());
        RestClient.post("/Api/User/updateInfo", params, rh);
    }

    public static void getInviteCount(AsyncHttpResponseHandler rh) {
        RestClient.get("/Api/User/getInviteCount", null, rh);
    }
}
