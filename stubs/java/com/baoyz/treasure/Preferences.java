// Working replacement for Treasure's @Preferences: marks an interface stored in SharedPreferences
// (its implementation, ILocalInfo$$Preferences, is checked in).
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Preferences {
}
