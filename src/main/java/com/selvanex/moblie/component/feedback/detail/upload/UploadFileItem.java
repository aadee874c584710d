/*
 * Holds one file-list entry: a path fixed at construction plus a cover URL and title that start
 * empty and can be replaced. The constructor and setters reject null through Kotlin checks, so
 * none of the three getters returns null.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileItem {
    private String coverUrl = "";
    private final String filePath;
    private String title = "";

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCoverUrl(String coverUrl) {
        Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public UploadFileItem(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
    }
}
