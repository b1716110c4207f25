/*
 * Treats the user as logged in only when KVDB holds user info for the application context and both
 * its username and password are non-null; empty strings still count.
 */
package cn.evvatra.fenxiangbei.utils;

import android.app.Activity;

import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.storage.KVDB;

public class UserUtils {

    public static boolean isLogin(Activity act) {

        UserInfoModel model = KVDB.getUserInfo(act.getApplicationContext());

        if (model == null) {
            return false;
        } else if (model.getUsername() == null || model.getPassword() == null) {
            return false;
        }

        return true;
    }

}
