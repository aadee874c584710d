/*
 * Carries a partial update for one row of the theme list, used as a RecyclerView change payload.
 * Each of state, progress and selected stays null unless set on the Builder, and null means the
 * payload says nothing about that aspect. The payload has no setters, and build copies the
 * Builder's three fields at that moment. ThemeAdapter merges several payloads per row.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

public class ItemChangePayload {
    private Integer state;
    private Integer progress;
    private Boolean selected;

    private ItemChangePayload(Builder builder) {
        this.state = builder.state;
        this.progress = builder.progress;
        this.selected = builder.selected;
    }

    public Integer getProgress() {
        return this.progress;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public Integer getState() {
        return this.state;
    }

    public static final class Builder {
        private Integer state;
        private Integer progress;
        private Boolean selected;

        /**
         * The Builder can be changed and reused after build without touching payloads already
         * built, because the values are copied in the constructor.
         */
        public ItemChangePayload build() {
            return new ItemChangePayload(this);
        }

        public Builder setProgress(Integer progress2) {
            this.progress = progress2;
            return this;
        }

        public Builder setSelected(Boolean isSelected) {
            this.selected = isSelected;
            return this;
        }

        public Builder setState(Integer state2) {
            this.state = state2;
            return this;
        }
    }
}
