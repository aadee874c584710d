package com.bradalio.gallery.model;

/**
 * One entry of the gallery's category strip: its type (0 all photos, 3 camera, 4 preview...),
 * whether it is selected, whether it shows a right icon (the folder arrow), its title and the
 * icon, background and title colour resources for the selected and unselected states.
 */
public class CategorySelectorModel {
    private final int type;
    private boolean select;
    private final boolean haveRightIcon;
    private String title;
    private final int leftIconSelectId;
    private final int leftIconUnSelectId;
    private final int rightIconSelectId;
    private final int rightIconUnSelectId;
    private final int itemSelectId;
    private final int itemUnSelectId;
    private final int titleSelectColor;
    private final int titleUnSelectColor;

    public CategorySelectorModel(int type, boolean select, boolean haveRightIcon, String title,
                                 int leftIconSelectId, int leftIconUnSelectId,
                                 int rightIconSelectId, int rightIconUnSelectId,
                                 int itemSelectId, int itemUnSelectId,
                                 int titleSelectColor, int titleUnSelectColor) {
        this.type = type;
        this.select = select;
        this.haveRightIcon = haveRightIcon;
        this.title = title;
        this.leftIconSelectId = leftIconSelectId;
        this.leftIconUnSelectId = leftIconUnSelectId;
        this.rightIconSelectId = rightIconSelectId;
        this.rightIconUnSelectId = rightIconUnSelectId;
        this.itemSelectId = itemSelectId;
        this.itemUnSelectId = itemUnSelectId;
        this.titleSelectColor = titleSelectColor;
        this.titleUnSelectColor = titleUnSelectColor;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isHaveRightIcon() {
        return haveRightIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLeftIconSelectId() {
        return leftIconSelectId;
    }

    public int getLeftIconUnSelectId() {
        return leftIconUnSelectId;
    }

    public int getRightIconSelectId() {
        return rightIconSelectId;
    }

    public int getRightIconUnSelectId() {
        return rightIconUnSelectId;
    }

    public int getItemSelectId() {
        return itemSelectId;
    }

    public int getItemUnSelectId() {
        return itemUnSelectId;
    }

    public int getTitleSelectColor() {
        return titleSelectColor;
    }

    public int getTitleUnSelectColor() {
        return titleUnSelectColor;
    }
}
