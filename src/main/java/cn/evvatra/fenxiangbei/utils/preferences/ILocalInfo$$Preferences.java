/*
 * Implements ILocalInfo on one app-private SharedPreferences file. Each property is stored under
 * its lowercased name, and a getter returns 0 or false when its key is absent, matching the
 * interface's @Default values. Setters write through apply(), which updates the in-memory values
 * at once and saves to disk in the background, so a getter called right after a setter already
 * sees the new value.
 */
package cn.evvatra.fenxiangbei.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;

public class ILocalInfo$$Preferences implements ILocalInfo {

  private SharedPreferences mPreferences;

  private Converter.Factory mConverterFactory;

  public ILocalInfo$$Preferences(Context context,
      Converter.Factory converterFactory) {
    // Without a tag, everything lives in the file "ilocalinfo".
    mPreferences = context.getSharedPreferences("ilocalinfo", Context.MODE_PRIVATE);
    mConverterFactory = converterFactory;
  }

  /**
   * A tag selects a separate file, "ilocalinfo_" + tag, so tagged instances keep their own
   * counters and flags; for example, tag "user1" uses "ilocalinfo_user1".
   */
  public ILocalInfo$$Preferences(Context context,
      Converter.Factory converterFactory, String tag) {
    mConverterFactory = converterFactory;
    mPreferences = context.getSharedPreferences("ilocalinfo_" + tag, Context.MODE_PRIVATE);
  }

  @Override
  public int getShareToWechatCount() {
    return mPreferences.getInt("sharetowechatcount" , 0);
  }

  @Override
  public void setShareToWechatCount(int count) {
    mPreferences.edit().putInt("sharetowechatcount" , count)
        .apply();
  }

  @Override
  public long getLastModifyShareToWechatCountTime() {
    return mPreferences.getLong("lastmodifysharetowechatcounttime" , 0);
  }

  @Override
  public void setLastModifyShareToWechatCountTime(long timeMillis) {
    mPreferences.edit().putLong("lastmodifysharetowechatcounttime" , timeMillis)
        .apply();
  }

  @Override
  public int getShareToQZoneCount() {
    return mPreferences.getInt("sharetoqzonecount" , 0);
  }

  @Override
  public void setShareToQZoneCount(int count) {
    mPreferences.edit().putInt("sharetoqzonecount" , count)
        .apply();
  }

  @Override
  public long getLastModifyShareToQZoneCountTime() {
    return mPreferences.getLong("lastmodifysharetoqzonecounttime" , 0);
  }

  @Override
  public void setLastModifyShareToQZoneCountTime(long timeMillis) {
    mPreferences.edit().putLong("lastmodifysharetoqzonecounttime" , timeMillis)
        .apply();
  }

  @Override
  public boolean getIsFirstOpenApp() {
    return mPreferences.getBoolean("isfirstopenapp" , false);
  }

  @Override
  public void setIsFirstOpenApp(boolean isFirstOpenApp) {
    mPreferences.edit().putBoolean("isfirstopenapp" , isFirstOpenApp)
        .apply();
  }

  @Override
  public boolean getIsFirstOpenBcj() {
    return mPreferences.getBoolean("isfirstopenbcj" , false);
  }

  @Override
  public void setIsFirstOpenBcj(boolean isFirstOpenBcj) {
    mPreferences.edit().putBoolean("isfirstopenbcj" , isFirstOpenBcj)
        .apply();
  }

  /**
   * Removes every key in this file, so all getters fall back to 0 or false.
   */
  @Override
  public void clear() {
    mPreferences.edit().clear().apply();
  }
}
