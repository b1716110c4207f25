package cn.evvatra.fenxiangbei.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class AppManager {

    /**
     * The package name looked up to get WeChat's launch intent.
     */
    private static final String PACKAGE_WECHAT = "com.tencent.mm";

    /**
     * The versionName from the manifest, or "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns "" rather than null, so callers can show or join the result without a null
            // check.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Starts WeChat, or shows a toast when it is not installed.
     */
    public static void openWechat(Context context) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGE_WECHAT);
        if (intent == null) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }
}
