/*
 * Argument checks. Both checkNotNull variants return their argument through
 * Objects.requireNonNull, so it can be assigned inline, and they throw NullPointerException on
 * null. checkArgument throws an IllegalArgumentException with no message when the condition is
 * false.
 */
package com.selvanex.xyvideoplayer.proxy;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNullWithMessage(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
