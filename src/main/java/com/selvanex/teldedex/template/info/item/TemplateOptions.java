/*
 * Holds two optional settings, a show flag and a sort order, fixed at build time. Instances can
 * only be made through Builder, and any setting not supplied stays null.
 */
package com.selvanex.teldedex.template.info.item;

public class TemplateOptions {

    private Boolean showFlag;

    private Integer sortOrder;

    private TemplateOptions(Builder builder) {
        showFlag = Builder.getShowFlag(builder);
        sortOrder = Builder.getSortOrder(builder);
    }

    public Boolean getShowFlag() {
        return showFlag;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public static final class Builder {
        private Boolean showFlag;
        private Integer sortOrder;

        public Builder() {

        }

        /**
         * These static accessors let the outer private constructor copy the builder's fields.
         * Calling build again after more setters gives a new, separate instance.
         */
        public static Boolean getShowFlag(Builder builder) {
            return builder.showFlag;
        }

        public static Integer getSortOrder(Builder builder) {
            return builder.sortOrder;
        }

        public Builder setSortOrder(Integer pSortOrder) {
            this.sortOrder = pSortOrder;
            return this;
        }

        public Builder setShowFlag(Boolean pshowFlag) {
            this.showFlag = pshowFlag;
            return this;
        }

        public TemplateOptions build() {
            return new TemplateOptions(this);
        }
    }

}
