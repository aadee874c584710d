package com.selvanex.teldedex.editorx.board.clip.ratio;

/**
 * One entry of the ratio list. ratio is width divided by height, and it is negative for the
 * "original" entry.
 */
public final class RatioItem {

    private final float ratio;

    private String label;

    private boolean selected;
    private int iconRes;

    public final int getIconRes() {
        return this.iconRes;
    }

    public final void setIconRes(int i) {
        this.iconRes = i;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    /**
     * Starts with an empty label, no icon (-1) and not selected.
     */
    public RatioItem(float f) {
        this.ratio = f;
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
