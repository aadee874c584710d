/*
 * Upload result; url is set only on success and stays null from the one-argument constructor.
 */
package com.selvanex.teldedex.editor.export.watermark;

class UploadResult {
    boolean success;
    String url;

    public UploadResult(boolean success) {
        this.success = success;
    }

    public UploadResult(boolean success, String url) {
        this.success = success;
        this.url = url;
    }
}
