/*
 * Mutable record of a font's display name, file path and selected flag. The three-argument
 * constructor stores its title argument as the name and its previewPath argument as the path, and
 * the empty constructor leaves all three at their defaults.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font;

public class FontRecord {

    private boolean selected;
    private String name;
    private String path;

    public FontRecord(boolean isselected,String title,String previewPath) {
        this.selected = isselected;
        this.name = title;
        this.path = previewPath;
    }

    public FontRecord() {
    }

    public String getName() {
        return name;
    }

    public void setName(String title) {
        this.name = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean isselected) {
        this.selected = isselected;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
