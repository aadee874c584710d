/*
 * Holds the display state of one preview item: a position, a thumbnail and four flags. Instances
 * are made by chaining Builder setters and calling build(), which hands the Builder to the
 * constructor. The constructor then copies each field through Builder's static extract methods. No
 * field is validated, and since there are no setters the fields are never reassigned after
 * construction.
 */
package com.selvanex.teldedex.editor.preview.adapter;

import android.graphics.Bitmap;

public class PreviewInfo {
    /**
     * Every field is boxed, so any value not set on the Builder stays null. Auto-unboxing a null
     * Boolean from a getter, as in if (info.isVisible()), throws NullPointerException.
     */
    private Integer position;
    private Bitmap thumbnail;
    private Boolean visible;
    private Boolean enabled;
    private Boolean selected;
    private Boolean highlighted;

    public PreviewInfo(Builder builder) {
        position = Builder.extractPosition(builder);
        thumbnail = Builder.extractThumbnail(builder);
        visible = Builder.extractVisible(builder);
        enabled = Builder.extractEnabled(builder);
        selected = Builder.extractSelected(builder);
        highlighted = Builder.extractHighlighted(builder);
    }

    /**
     * Leaves every field null.
     */
    public PreviewInfo() {
    }

    public Boolean isHighlighted() {
        return highlighted;
    }


    public Integer getPosition() {
        return position;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Boolean isVisible() {
        return visible;
    }

    public Boolean isEnabled() {
        return enabled;
    }

     public Boolean isSelected() {
        return selected;
    }


    /**
     * Setters return this for chaining, and calling one twice keeps the last value. Each build()
     * creates a new PreviewInfo from the current fields, so one Builder can produce several items.
     */
    public static class Builder {
        private Integer position;
        private Bitmap thumbnail;
        private Boolean visible;
        private Boolean enabled;
        private Boolean selected;
        private Boolean highlighted;

        public Builder() {
        }

        public Builder setPosition(Integer position) {
            this.position = position;
            return this;
        }

        /**
         * These static accessors give the outer constructor the Builder's private fields.
         */
        public static Integer extractPosition(Builder builder) {
            return builder.position;
        }



        public static Bitmap extractThumbnail(Builder builder) {
            return builder.thumbnail;
        }


        public Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public static Boolean extractEnabled(Builder builder) {
            return builder.enabled;
        }

        public Builder setVisible(Boolean visible) {
            this.visible = visible;
            return this;
        }

        public static Boolean extractVisible(Builder builder) {
            return builder.visible;
        }

        public Builder setHighlighted(Boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public static Boolean extractHighlighted(Builder builder) {
            return builder.highlighted;
        }

        public Builder setSelected(Boolean selected) {
            this.selected = selected;
            return this;
        }

        public static Boolean extractSelected(Builder builder) {
            return builder.selected;
        }


        public PreviewInfo build() {
            return new PreviewInfo(this);
        }
    }
}
