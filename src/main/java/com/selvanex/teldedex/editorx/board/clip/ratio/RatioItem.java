/*
 * Holds one entry of the ratio list: a fixed width-to-height ratio plus the mutable label, icon
 * and selection state that the adapter renders.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

public final class RatioItem {

    private final float ratio;

    private String label;

    private boolean selected;
    private int iconRes;

    public final int getIconRes() {
        return this.iconRes;
    }

    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A negative ratio marks the original entry. iconRes -1 means no icon, because the adapter
     * draws one only when the value is above zero, and the label starts empty.
     */
    public RatioItem(float ratio) {
        this.ratio = ratio;
        this.label = "";
        this.iconRes = -1;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
