/*
 * Holds one list row: its path relative to the listed folder, its icon, whether the user ticked
 * it, and whether it is an ordinary entry or a LAST_DIR row. getName drops a leading slash for
 * display, and compareTo orders items by that name.
 */
package com.selvanex.teldedex.explorer.file;

import android.graphics.drawable.Drawable;

public class FileItem implements Comparable {

    public enum ItemType {
        LAST_DIR,
        DIREC_OR_FILE;
    };

    private String path = "";

    private Drawable icon = null;
    private boolean selected = false;
    private ItemType type;

    public FileItem(String strPath, Drawable icon, ItemType type) {

        this.icon = icon;
        this.path = strPath;
        this.type = type;
    }

    public String getName() {
        String strPath = path;

        // Only one leading slash is removed, so "/Music" shows as "Music".
        if ( strPath.startsWith("/") ) {
            strPath = strPath.substring(1);
        }

        return strPath;
    }

    public String getPath() {

        return path;
    }

    public Drawable getIcon() {

        return icon;
    }

    public boolean isSelected() {

        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(Object other) {
        return compareByPath((FileItem) other);
    }

    public ItemType getType() {
        return type;
    }

    public int compareByPath(FileItem item) {

        // Throws when this item's path is null. Otherwise the names are compared by
        // String.compareTo, which orders by char code.
        if (this.path == null)
            throw new IllegalArgumentException();
        return this.getName().compareTo(item.getName());
    }
}
