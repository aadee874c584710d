/*
 * Mutable row model for the feedback detail list. getItemType returns the view type set in the
 * constructor or by setViewType, and the multi-item adapter uses it to choose a row layout. The
 * other fields are plain state, read and written through getters and setters. The string fields
 * start empty rather than null, and every item gets its own UploadState when it is constructed.
 */
package com.selvanex.moblie.component.feedback.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanex.moblie.component.feedback.detail.upload.UploadState;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailItem implements MultiItemEntity {

    public static final Companion Companion = new Companion();

    private int viewType;
    private String content;
    private long timeStamp;
    private int replyCount;
    /**
     * FeedbackInputPresenter.refreshSendState reads resolved together with selected to decide
     * whether sending is enabled.
     */
    private boolean resolved;
    private boolean hasImage;
    private long lastUpdate;
    private long createTime;
    private boolean solved;
    private boolean liked;
    private int position;
    private String title;
    private String subtitle;
    private boolean selected;
    private boolean expanded;
    private UploadState uploadInfo;


    public FeedbackDetailItem(int viewType) {
        this.viewType = viewType;
        this.content = "";
        this.title = "";
        this.subtitle = "";
        // The UploadState has no setter, and getUploadInfo returns this same object, so callers
        // change upload state in place.
        this.uploadInfo = new UploadState();
    }

    @Override
    public int getItemType() {
        // Returns the same field as getViewType, so setViewType also changes the type the adapter
        // sees.
        return viewType;
    }

    /**
     * An empty companion that holds no members.
     */
    public static final class Companion {

        private Companion() {
        }
    }


    public final long getLastUpdate() {
        return this.lastUpdate;
    }

    public final void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }


    public final boolean getResolved() {
        return this.resolved;
    }

    public final void setResolved(boolean resolved) {
        this.resolved = resolved;
    }


    public final UploadState getUploadInfo() {
        return uploadInfo;
    }


    public final boolean getHasImage() {
        return hasImage;
    }

    public final void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }


    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // Null is rejected here, so title stays non-null from construction on, and setSubtitle
        // does the same.
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkParameterIsNotNull(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }


    public final String getContent() {
        return content;
    }

    public final void setContent(String s) {
        // Unlike setTitle and setSubtitle, this accepts null, so getContent can return null after
        // a null is set.
        this.content = s;
    }


    public final int getReplyCount() {
        return this.replyCount;
    }

    public final void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }


    public final long getTimeStamp() {
        return timeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final int getViewType() {
        return viewType;
    }

    public final void setViewType(int viewType) {
        // Changes the value that getItemType reports to the adapter.
        this.viewType = viewType;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final boolean getSolved() {
        return this.solved;
    }

    public final void setSolved(boolean solved) {
        this.solved = solved;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


}
