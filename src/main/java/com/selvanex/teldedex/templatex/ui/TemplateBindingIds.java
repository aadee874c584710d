/*
 * Integer constants, one per binding identifier name, held as static fields; only their values are
 * defined here.
 */
package com.selvanex.teldedex.templatex.ui;

public class TemplateBindingIds {
    public static final int _all = 0;
    public static final int from = 12;
    public static final int handler = 8;
    public static final int hasDetailCover = 11;
    public static final int hasSubList = 10;
    public static final int info = 7;
}
