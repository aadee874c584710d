/*
 * Holds the display state of one function button. The id, icon and text resource are set once at
 * construction, and vipType, visible, disabled and topText can change afterwards through setters.
 * The list model and adapter read all of these when binding a cell.
 */
package com.selvanex.teldedex.editorx.board.clip.main;

public final class FuncItem {
    private int vipType;
    private int type;

    private int iconRes;

    private int textRes;

    private boolean visible;

    private boolean disabled;

    private String topText;

    public final void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final void setTopText(String topText) {
        this.topText = topText;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * New items start with vipType 2, visible true, disabled false and an empty topText, which the
     * adapter treats as having no top text.
     */
    public FuncItem(int type, int iconRes, int textRes) {
        this.type = type;
        this.iconRes = iconRes;
        this.textRes = textRes;
        vipType = 2;
        visible = true;
        topText = "";
    }

    public final int getVipType() {
        return this.vipType;
    }

    public final int getType() {
        return this.type;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final String getTopText() {
        return this.topText;
    }
}
