/*
 * Child row of the FAQ list with item type 1, carrying the entry title, its model code and the
 * config id that keys FaqDataCenter's map. FaqDataCenter sets isFirst and isLast on the first and
 * last child of each group; both default to false.
 */
package com.selvanex.moblie.component.feedback.faq;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FaqItem implements MultiItemEntity {
    public static final Companion companion = new Companion(null);
    /**
     * Passed to FaqDataCenter.getFaqInfoJson to get the full entry; it stays 0 until set.
     */
    private int configId;
    private boolean isFirst;
    private boolean isLast;
    private String title = "";
    private String modelCode = "";

    public final int getConfigId() {
        return this.configId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setConfigId(int configId) {
        this.configId = configId;
    }

    public final void setLast(boolean isLast) {
        this.isLast = isLast;
    }

    public final void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final boolean isLast() {
        return this.isLast;
    }

    public final String getModelCode() {
        return this.modelCode;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        return 1;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
