/*
 * Immutable value object for a slide module's title, description and material count, filled
 * through the nested Builder; its fields never change after construction.
 */
package com.selvanex.teldedex.sdk.slide.model;

public class SlideModuleData {
    private String desc;
    private int materialNum;
    private String title;

    /**
     * Copies the builder's current values, so later setter calls on the builder don't affect this
     * object; unset fields stay null or 0.
     */
    public SlideModuleData(Builder builder) {
        this.title = builder.title;
        this.desc = builder.desc;
        this.materialNum = builder.materialNum;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getMaterialNum() {
        return this.materialNum;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Chainable setters; build may be called repeatedly, and each call produces a new object.
     */
    public static class Builder {
        private String desc;
        private int materialNum;
        private String title;

        public SlideModuleData build() {
            return new SlideModuleData(this);
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setMaterialNum(int materialNum) {
            this.materialNum = materialNum;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
