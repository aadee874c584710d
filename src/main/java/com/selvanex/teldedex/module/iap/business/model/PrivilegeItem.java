package com.selvanex.teldedex.module.iap.business.model;

/**
 * One privilege shown on the membership page: its icon, its name and, for some, a page to open
 * when it is tapped.
 */
public class PrivilegeItem {
    private final int iconRes;
    private final String name;
    private final String url;

    public PrivilegeItem(int iconRes, String name) {
        this(iconRes, name, null);
    }

    public PrivilegeItem(int iconRes, String name, String url) {
        this.iconRes = iconRes;
        this.name = name;
        this.url = url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    /** The page to open on a tap; null when the privilege opens nothing. */
    public String getUrl() {
        return url;
    }
}
