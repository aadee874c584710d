/*
 * Holds two integers with setters; only progress has a getter, so state can be written but not
 * read through this type, and the companion holds nothing.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

public final class UploadState {
    public static final Companion Companion = new Companion(null);
    private int progress;
    private int state;

    public final void setState(int state) {
        this.state = state;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getProgress() {
        return this.progress;
    }
}
