/*
 * Holds one lazily opened SnappyDB database in a static field and offers helpers to save and read
 * the user record under Constant.KEY_USERINFO. getInstance opens the store on its first call with
 * the given context; later calls return the same handle whatever context they pass.
 */
package cn.evvatra.fenxiangbei.storage;

import android.content.Context;

import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.utils.Constant;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

public class KVDB {

    public static DB snappydb = null;
    public static String DbName = "fenxiangbeiV1";

    public static DB getInstance(Context c) {
        if (snappydb == null) {
            try {
                snappydb = new SnappyDB.Builder(c)
                        .name(DbName)
                        .build();
            } catch (SnappydbException e) {
                e.printStackTrace();
                // After a failed open, null is returned and the field stays null, so the next call
                // tries to open the store again.
                return null;
            }
        }
        return snappydb;
    }

    public static void saveUserInfoModel(Context context, UserInfoModel userInfoModel) {
        DB db = getInstance(context);
        try {
            db.put(Constant.KEY_USERINFO, userInfoModel);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public static UserInfoModel getUserInfo(Context context) {
        DB db = getInstance(context);
        UserInfoModel result = null;
        try {
            // Any read exception leaves the result null, which callers cannot tell apart from
            // having no saved user.
            result = db.get(Constant.KEY_USERINFO, UserInfoModel.class);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return result;
    }

}
