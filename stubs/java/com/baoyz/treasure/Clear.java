// Working replacement for Treasure's @Clear: marks the method that removes every stored value
// (ILocalInfo$$Preferences implements it).
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Clear {
}
