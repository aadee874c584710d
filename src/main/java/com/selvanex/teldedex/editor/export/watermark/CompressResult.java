/*
 * Result of the step before upload; videoPath is set only on success and stays null from the
 * one-argument constructor.
 */
package com.selvanex.teldedex.editor.export.watermark;

class CompressResult {
    boolean success;
    String videoPath;

    public CompressResult(boolean success) {
        this.success = success;
    }

    public CompressResult(boolean success, String videoPath) {
        this.success = success;
        this.videoPath = videoPath;
    }
}
