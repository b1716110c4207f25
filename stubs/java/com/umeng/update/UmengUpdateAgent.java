// Plain stand-in for Umeng's UmengUpdateAgent: there is no update server here, so there is never
// an update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    /**
     * Does nothing, unlike Umeng's agent, which checks its server for an update.
     */
    public static void update(Context context) {
    }
}
