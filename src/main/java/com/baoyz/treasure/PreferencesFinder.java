package com.baoyz.treasure;

import android.content.Context;

import cn.evvatra.fenxiangbei.utils.preferences.ILocalInfo$$Preferences;

public class PreferencesFinder {

    // Returns the generated preferences implementation for the requested type, or null if none matches.
    public static Object get(Context context, Class clazz, String prefsName, Converter.Factory converterFactory) {

        // Matches when the requested type is ILocalInfo$$Preferences or any supertype it
        // implements, such as its interface, not when clazz is a subclass.
        if (clazz.isAssignableFrom(ILocalInfo$$Preferences.class))
            return prefsName == null ? new ILocalInfo$$Preferences(context, converterFactory) : new ILocalInfo$$Preferences(context, converterFactory, prefsName);
        return null;

    }

}
