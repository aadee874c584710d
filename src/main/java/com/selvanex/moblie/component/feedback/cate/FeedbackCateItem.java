/*
 * Holds one row of the question list: a view type fixed at construction, plus the title, server id
 * and question type copied from a reply. The adapter picks the row layout from the view type,
 * which getItemType and getViewType both return.
 */
package com.selvanex.moblie.component.feedback.cate;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCateItem implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * View types: TITLE heads the question list, ITEM and END are question rows with END used for
     * the last one, and FULL is the history entry shown first.
     */
    public static final int TYPE_END = 4;
    public static final int TYPE_FULL = 3;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_TITLE = 1;
    private int id;
    private String title;
    private int type;
    private int itemType;

    public final int getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final int getViewType() {
        return itemType;
    }

    public final int getId() {
        return id;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public FeedbackCateItem(int itemType) {
        this.itemType = itemType;
        title = "";
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
