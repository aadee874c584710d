/*
 * Plain mutable holder for a labelled path with a selection flag and timestamp; the two-argument
 * constructor takes path first, then label.
 */
package com.selvanex.teldedex.explorer.instagram;

public class ExplorerItem {
    public String label;
    public String path;
    public boolean selected;
    public long timestamp;

    public ExplorerItem(String path, String label) {
        this.label = label;
        this.path = path;
    }

    public ExplorerItem() {
    }
}
