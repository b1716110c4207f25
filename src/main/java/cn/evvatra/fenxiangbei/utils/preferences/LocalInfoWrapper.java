/*
 * Enforces a limit of two shares per day each for WeChat and QZone, on top of ILocalInfo. A check
 * method compares the stored last-change time with now through CalendarUtils.isSameDay. On the
 * same day it refuses once the count reaches 2; on a different day it resets the count to 0 and
 * allows the share. The add methods increment the count and stamp the current time, so callers
 * check first and add after sharing, since the daily reset happens only in the check.
 */
package cn.evvatra.fenxiangbei.utils.preferences;

import android.content.Context;

import cn.evvatra.fenxiangbei.utils.CalendarUtils;

import com.baoyz.treasure.Treasure;

public class LocalInfoWrapper {

    public static void addShareToWechatCount(Context context) {
        ILocalInfo info = Treasure.get(context, ILocalInfo.class);

        info.setShareToWechatCount(info.getShareToWechatCount() + 1);
        info.setLastModifyShareToWechatCountTime(System.currentTimeMillis());
    }

    /**
     * 是否当天还可以分享到微信
     */
    public static boolean ableToShareWechat(Context context) {
        // Example: two shares stamped today give a count of 2, so this returns false. If the last
        // stamp was yesterday, the count is set to 0 and this returns true, while the stored time
        // stays at yesterday until the next add.
        boolean result = true;

        ILocalInfo info = Treasure.get(context, ILocalInfo.class);
        if (CalendarUtils.isSameDay(info.getLastModifyShareToWechatCountTime(), System.currentTimeMillis())) {
            if (info.getShareToWechatCount() >= 2) {
                result = false;
            }
        } else {
            info.setShareToWechatCount(0);
        }

        return result;
    }

    public static void addShareToQZoneCount(Context context) {
        ILocalInfo info = Treasure.get(context, ILocalInfo.class);

        info.setShareToQZoneCount(info.getShareToQZoneCount() + 1);
        info.setLastModifyShareToQZoneCountTime(System.currentTimeMillis());
    }

    /**
     * 是否当天还可以分享到QQ空间
     */
    public static boolean ableToShareQZone(Context context) {
        boolean result = true;

        ILocalInfo info = Treasure.get(context, ILocalInfo.class);
        if (CalendarUtils.isSameDay(info.getLastModifyShareToQZoneCountTime(), System.currentTimeMillis())) {
            if (info.getShareToQZoneCount() >= 2) {
                result = false;
            }
        } else {
            info.setShareToQZoneCount(0);
        }

        return result;
    }
}
