/*
 * Null checks built on Objects.requireNonNull that return their argument for inline use and throw
 * NullPointerException with the given message or a default one.
 */
package com.selvanex.mobile.platform.util;

import java.util.Objects;

public class Preconditions {
    public static <T> T checkNotNull(T obj) {
        return checkNotNull(obj, "Argument must not be null");
    }

    public static <T> T checkNotNull(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }
}
