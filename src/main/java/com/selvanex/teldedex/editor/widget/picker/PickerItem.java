package com.selvanex.teldedex.editor.widget.picker;

/**
 * An entry of the image picker grid: the file, its kind and whether it is checked.
 */
public class PickerItem {
    public String path;
    public int type;
    public boolean selected;

    public PickerItem(int type, String path, boolean selected) {
        this.type = type;
        this.path = path;
        this.selected = selected;
    }
}
