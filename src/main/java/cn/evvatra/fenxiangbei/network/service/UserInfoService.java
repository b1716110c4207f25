/*
 * Performs login and, on success, stores the returned user record and moves to the main screen.
 * login posts the credentials through UserApi; the anonymous handler then parses the body into
 * UserInfoModel, fills in the username and password the caller passed, stores the record in KVDB
 * under the user-info key, starts MainActivity and finishes the calling activity. The silent flag
 * only suppresses the toasts, so a silent login still navigates on success.
 */
package cn.evvatra.fenxiangbei.network.service;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.api.UserApi;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.ui.MainActivity;
import cn.evvatra.fenxiangbei.utils.Constant;
import cn.evvatra.fenxiangbei.utils.L;

import com.snappydb.SnappydbException;

import cz.msebera.android.httpclient.Header;

public class UserInfoService {

    /**
     * Non-silent login: both the error text and the success message are shown as toasts.
     */
    public void login(final Activity activity, String username, String password) {
        login(activity, username, password, false);
    }

    public void login(final Activity activity, final String username, final String password, final boolean silent) {
        L.i("user login called!");
        UserApi.login(username, password, new DefaultJsonHttpResponseHandler() {

            @Override
            public void onResponseError(int httpCode, Header[] headers, Integer errCode, String errContent) {
                super.onResponseError(httpCode, headers, errCode, errContent);
                if (!silent) {
                    Toast.makeText(activity, errContent, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String responseBodyString) {
                super.onResponseSuccess(statusCode, headers, code, responseBodyString);
                L.i("userlogin service on success");
                UserInfoModel userInfoModel = UserInfoModel.createByJSON(responseBodyString, UserInfoModel.class);
                // The credentials come from the caller's arguments, not from the response, so the
                // stored record holds exactly what the user entered.
                userInfoModel.setUsername(username);
                userInfoModel.setPassword(password);

                L.i("userlogin service");
                L.i(userInfoModel.toString());

                // If the write throws, the exception is only printed and no navigation happens,
                // leaving the user on the current screen with no message.
                try {
                    KVDB.getInstance(activity).put(Constant.KEY_USERINFO, userInfoModel);
                    if (!silent) {
                        Toast.makeText(activity, "登陆成功", Toast.LENGTH_SHORT).show();
                    }
                    Intent i = new Intent();
                    i.setClass(activity, MainActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
