// Working replacement for Treasure's Converter: only the type that ILocalInfo$$Preferences takes
// and keeps; nothing converts, as the app stores only ints, longs and booleans.
package com.baoyz.treasure;

public interface Converter {

    interface Factory {
    }
}
