package com.selvanex.teldedex.router.editor.export.model;

/**
 * Posted over EventBus when the watermark page's upload ends: the uploaded file's url (null on
 * failure) and whether it succeeded.
 */
public class HybridUploadResult {
    public final String url;
    public final boolean success;

    public HybridUploadResult(String url, boolean success) {
        this.url = url;
        this.success = success;
    }
}
