/*
 * Holds one popup menu entry's text, icon resource, enabled flag, tag and click listener.
 * PopupMenuView reads these to build a row and to decide whether a click reaches the listener.
 */
package com.selvanex.teldedex.editorx.widget.popup;

public class MenuItem {
    private String text;
    private int tag;
    private int imageRes;
    /**
     * Defaults to false, so an item is shown dimmed and ignores clicks until setEnabled(true) is
     * called.
     */
    private boolean enabled;

    public PopupMenuView.ItemClickListener getListener() {
        return listener;
    }

    /**
     * A click on an enabled item is passed on, and closes the popup, only when this is non-null.
     */
    private PopupMenuView.ItemClickListener listener;

    public void setText(String text) {
        this.text = text;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setListener(PopupMenuView.ItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
