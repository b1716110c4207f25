/*
 * Reports whether a SIM is present by asking TelephonyManager for the SIM state. Only
 * SIM_STATE_ABSENT gives false, so unknown, locked or not-ready states all count as present.
 */
package cn.evvatra.fenxiangbei.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 对 TelephonyManager 进行封装处理
 */
public class TelephonyUtils {

    /**
     * 是否插入 sim 卡
     */
    public static boolean existsSIM(Context context) {

        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        L.i("telephone state ==>" + telMgr.getSimState());
        switch (telMgr.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            default: return true;
        }


    }

}
