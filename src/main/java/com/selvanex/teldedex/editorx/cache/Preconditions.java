/*
 * Argument check used by cache entries; requireNonNull(null, "key") throws NullPointerException
 * reading key must not be null.
 */
package com.selvanex.teldedex.editorx.cache;

//前置条件工具类，用于校验一些操作的前提条件
final class Preconditions {

    //对空引用进行校验，非空则返回该对象
    public static <T> T requireNonNull(T obj, String errorMessage) {
        if (obj == null) {
            throw new NullPointerException(errorMessage + " must not be null");
        }
        return obj;
    }
}
