package com.selvanex.teldedex.explorer.instagram;

public class ExplorerItem {
    public String label;
    public String path;
    public boolean selected;
    public long timestamp;

    /**
     * The first argument is the path and the second the label.
     */
    public ExplorerItem(String str, String str2) {
        this.label = str2;
        this.path = str;
    }

    public ExplorerItem() {
    }
}
