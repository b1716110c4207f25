/*
 * Holds the app's base server addresses, a page URL built on URL_BASE_API_BCJ, and the string key
 * KEY_USERINFO.
 */
package cn.evvatra.fenxiangbei.utils;

public class Constant {

    public static final String URL_APP_HOME = "http://download.shareapp.example";

    public static final String URL_BASE_API = "http://api.shareapp.example";

    public static final String URL_BASE_API_BCJ = "http://mobapp.shareapp.example";

    public static final String URL_BCJ_HOME = URL_BASE_API_BCJ + "/static/app/bcj/index.html";

    public static final String KEY_USERINFO = "userinfo";
}
