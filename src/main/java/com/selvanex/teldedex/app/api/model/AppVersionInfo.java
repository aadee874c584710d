package com.selvanex.teldedex.app.api.model;

import unnamed.qr1;

/**
 * Every field, the size and flags included, is kept as a String.
 */
public class AppVersionInfo {
    @qr1("a")
    public String version;

    @qr1("b")
    public String apkSize;

    @qr1("c")
    public String apkUrl;

    @qr1("d")
    public String desc;

    @qr1("e")
    public String forceUpdateFlag;

    @qr1("f")
    public String isShowDialog;
}
