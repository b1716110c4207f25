// Working replacement for Treasure's @Default: the value a getter returns when nothing is stored
// (ILocalInfo$$Preferences repeats these defaults).
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Default {
    String value();
}
