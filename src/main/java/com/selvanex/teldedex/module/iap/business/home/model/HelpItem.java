package com.selvanex.teldedex.module.iap.business.home.model;

/**
 * One VIP privilege as the VIP home pages list it: its icon (a drawable), its title and whether
 * it is marked new.
 */
public class HelpItem {
    private final int icon;
    private final String title;
    private final boolean isNew;

    public HelpItem(int icon, String title, boolean isNew) {
        this.icon = icon;
        this.title = title;
        this.isNew = isNew;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNew() {
        return isNew;
    }
}
