/*
 * Declares the locally stored counters and flags as getter and setter pairs. The @Preferences
 * annotation lets the Treasure library supply a SharedPreferences-backed implementation, and
 * @Default gives the value a getter returns when nothing has been saved. Each share count is
 * paired with the time it last changed, which LocalInfoWrapper uses to reset the counts each day.
 */
package cn.evvatra.fenxiangbei.utils.preferences;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Default;
import com.baoyz.treasure.Preferences;

/**
 * 保存本地的信息
 */
@Preferences
public interface ILocalInfo {


    /**
     * 返回当天分享到微信的次数，默认返回 0
     */
    public @Default("0")
    int getShareToWechatCount();
    
    /**
     * 设置当分享到微信的次数
     * @param count 微信分享的次数
     */
    public void setShareToWechatCount(int count);


    /**
     * 返回上一次修改当天分享到微信的时间，默认返回 0
     */
    public @Default("0")
    long getLastModifyShareToWechatCountTime();

    /**
     * 设置上一次修改当天分享到微信的时间
     * @param timeMillis 单位为毫秒的时间
     */
    public void setLastModifyShareToWechatCountTime(long timeMillis);


    /**
     * 返回当天分享到QZone的次数，默认返回 0
     */
    public @Default("0")
    int getShareToQZoneCount();

    /**
     * Stores the QZone share count; it pairs with setLastModifyShareToQZoneCountTime the same way
     * the WeChat count pairs with its time.
     */
    public void setShareToQZoneCount(int count);


    /**
     * 返回上一次修改当天分享到QZone的时间，默认返回 0
     */
    public @Default("0")
    long getLastModifyShareToQZoneCountTime();

    /**
     * 设置上一次修改当天分享到QZone的时间
     * @param timeMillis 单位为毫秒的时间
     */
    public void setLastModifyShareToQZoneCountTime(long timeMillis);


    /**
     * 是否是第一次打开 App, 默认为 false
     */
    public @Default("false")
    boolean getIsFirstOpenApp();

    /**
     * 设置是否是第一次打开 App
     */
    public void setIsFirstOpenApp(boolean isFirstOpenApp);

    /**
     * 是否是第一次打开 Bcj，默认为 false
     */
    public @Default("false")
    boolean getIsFirstOpenBcj();

    /**
     * 设置是否是第一次打开 Bcj
     */
    public void setIsFirstOpenBcj(boolean isFirstOpenBcj);

    @Clear
    public void clear();
}
