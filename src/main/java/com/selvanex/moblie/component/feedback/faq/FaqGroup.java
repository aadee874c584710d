/*
 * Header row of the expandable FAQ list. It holds its FaqItem children through the library's
 * expandable item base and carries a title, an optional subtitle and the model code that
 * FaqDataCenter matches entries against. It reports item type 0 at level 0. All three strings
 * start empty, not null.
 */
package com.selvanex.moblie.component.feedback.faq;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FaqGroup extends AbstractExpandableItem<FaqItem> implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    private String title = "";
    private String modelCode = "";
    private String subtitle = "";

    public final String getModelCode() {
        return this.modelCode;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Type 0 marks headers, while FaqItem uses 1. The item decoration in UserFaqAct gives
        // type-0 rows a 12dp top gap.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
