// Working replacement for the Android platform interface com.android.internal.util.Predicate,
// dropped after API 25; Fresco 0.8.1's image pipeline needs it to initialize.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
