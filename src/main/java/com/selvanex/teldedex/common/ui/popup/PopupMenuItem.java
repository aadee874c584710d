package com.selvanex.teldedex.common.ui.popup;

/** One entry of a PopupMenuDialog: its index and its text. */
public class PopupMenuItem {
    private int index;
    private String text;

    public PopupMenuItem() {
    }

    public PopupMenuItem(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
