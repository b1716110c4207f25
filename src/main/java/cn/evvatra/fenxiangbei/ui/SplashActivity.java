/*
 * Shows the splash layout, waits 1.5 seconds, then either opens the main screen at once or first
 * logs in again with the saved credentials. A successful login refreshes the stored user info
 * before moving on. The pending login is cancelled in onDestroy, and back and home key presses are
 * swallowed so the wait cannot be cut short.
 */
package cn.evvatra.fenxiangbei.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.api.UserApi;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.utils.Constant;
import cn.evvatra.fenxiangbei.utils.L;

import com.snappydb.SnappydbException;

import cz.msebera.android.httpclient.Header;

public class SplashActivity extends BaseActivity {

    // 是否结束当前Activity
    private boolean isFinishActivity = false;
    private ViewGroup container;
    private Handler handler = new Handler();

    @Override
    protected void initData() {
    }

    @Override
    protected void initLayout() {
        // The 1500 ms delay keeps the splash on screen before any login or navigation starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                login();
            }
        }, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = (ViewGroup) this.findViewById(R.id.splash_container);
    }

    @Override
    protected void onDestroy() {
        // A recreated splash posts its own delay, so this one must not also log in.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void login() {
        UserInfoModel userInfoModel = KVDB.getUserInfo(getContext());

        // Auto-login is tried only when a stored user has both a non-empty username and a
        // non-empty password. A missing user or either empty field goes straight to the main
        // screen.
        boolean isSavedUserInfo = (userInfoModel != null
                && !TextUtils.isEmpty(userInfoModel.getUsername())
                && !TextUtils.isEmpty(userInfoModel.getPassword()));

        if (!isSavedUserInfo) {
            // 没有保存的登录信息,直接跳转去MainActivity,未登录
            next();
        } else {
            L.i("==>", "默默地登录==>" + userInfoModel.getUsername());
            UserApi.login(userInfoModel.getUsername(), userInfoModel.getPassword(), new DefaultJsonHttpResponseHandler() {
                @Override
                public void onResponseError(int statusCode, Header[] headers, Integer error_code, String msg) {
                    super.onResponseError(statusCode, headers, error_code, msg);
                }

                @Override
                public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String responseBodyString) {
                    super.onResponseSuccess(statusCode, headers, code, responseBodyString);
                    // The server reply is parsed into a fresh user model without credentials. The
                    // saved username and password are copied onto it before it replaces the stored
                    // entry.
                    UserInfoModel newUserInfoModel = UserInfoModel.createByJSON(responseBodyString,
                            UserInfoModel.class);
                    if (newUserInfoModel != null) {
                        newUserInfoModel.setUsername(userInfoModel.getUsername());
                        newUserInfoModel.setPassword(userInfoModel.getPassword());
                        L.i("自动登录==> on success");
                        try {
                            KVDB.getInstance(getContext()).put(Constant.KEY_USERINFO, newUserInfoModel);
                        } catch (SnappydbException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onRequestFinish() {
                    super.onRequestFinish();
                    // Navigation sits here rather than in the success callback, so a rejected
                    // login still leaves the splash whenever the handler reports the request
                    // finished.
                    next();
                }
            });
        }
    }

    private void next() {
        // The splash closes right after opening the main screen, so Back from there does not
        // return to it.
        openActivity(MainActivity.class);
        closeActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back does not close the splash during the delay or
        // the login request.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
