/*
 * Holds optional hints for a partial rebind of one list item, where a null field means the hint is
 * absent. The adapter builds one with the public constructor and setters, passes it to
 * notifyItemChanged, and reads focused and hasSubtitle back when it binds. The nested builder
 * offers a chained way to set focused, index and showSubtitle.
 */
package com.selvanex.teldedex.editorx.widget.magic.adapter;

public class MagicItemPayload {

    private Boolean hasSubtitle;
    private Boolean focused;
    private Integer index;
    private Boolean showSubtitle;
    private Boolean highlighted;

    /**
     * Copies focused, showSubtitle and index from the builder; hasSubtitle and highlighted stay
     * null on instances made here.
     */
    private MagicItemPayload(MagicItemPayloadBuilder magicItemPayloadBuilder) {
        focused = magicItemPayloadBuilder.focused;
        showSubtitle = magicItemPayloadBuilder.showSubtitle;
        index = magicItemPayloadBuilder.index;
    }

    public MagicItemPayload() {
    }

    public Boolean getHasSubtitle() {
        return hasSubtitle;
    }

    public Boolean getShowSubtitle() {
        return showSubtitle;
    }

    public Boolean getFocused() {
        return focused;
    }

    public Integer getIndex() {
        return index;
    }

    public void setHasSubtitle(Boolean hasSubtitle) {
        this.hasSubtitle = hasSubtitle;
    }

    public void setFocused(Boolean focused) {
        this.focused = focused;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }

    /**
     * Takes a primitive, so after this call the getter returns a non-null value.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public static final class MagicItemPayloadBuilder {
        private Boolean focused;
        private Integer index;
        private Boolean showSubtitle;

        public MagicItemPayloadBuilder setShowSubtitle(Boolean showSubtitle) {
            this.showSubtitle = showSubtitle;
            return this;
        }

        public MagicItemPayloadBuilder setFocused(Boolean focused) {
            this.focused = focused;
            return this;
        }

        public MagicItemPayloadBuilder setIndex(Integer index) {
            this.index = index;
            return this;
        }

        public MagicItemPayload build() {
            return new MagicItemPayload(this);
        }
    }
}
