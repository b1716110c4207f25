// Working replacement for Treasure's Treasure.get: hands on to the checked-in PreferencesFinder,
// which returns the checked-in ILocalInfo$$Preferences.
package com.baoyz.treasure;

import android.content.Context;

public class Treasure {

    /**
     * No converter factory: the preferences the app declares hold only ints, longs and booleans.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> clazz) {
        return (T) PreferencesFinder.get(context, clazz, null, null);
    }
}
