/*
 * Static logging helpers over android.util.Log that print only while the shared debug flag is on.
 * The flag starts false, so nothing is logged until setDebug(true) is called. The one-argument
 * forms use the tag "==>", and the "" prefix makes a null message print as "null".
 */
package cn.evvatra.fenxiangbei.utils;

import android.util.Log;

public class L {

    private static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        L.debug = debug;
    }

    public static void i(String msg) {
        i("==>", msg);
    }

    public static void i(String key, String msg) {
        if (debug) Log.i(key, "" + msg);
    }

    public static void d(String msg) {
        d("==>", msg);
    }

    public static void d(String key, String msg) {
        if (debug) Log.d("==>", "" + msg);
    }

    public static void e(String msg) {
        e("==>", msg);
    }

    public static void e(String key, String msg) {
        if (debug) Log.e("==>", "" + msg);
    }

}
