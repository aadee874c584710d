/*
 * Exposes setFlag, whose empty body ignores the given flag.
 */
package com.selvanex.teldedex.app.util;

/**
 * App 运行时标志位设置（空实现）
 */
public class AppFlags {
    public static void setFlag(boolean flag) {
    }
}
