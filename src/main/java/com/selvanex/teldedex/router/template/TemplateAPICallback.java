package com.selvanex.teldedex.router.template;

/** Hears how a template file download (ITemplateService.downloadXyt) goes: its percent and its end. */
public interface TemplateAPICallback {
    void onXytDownloadProgress(long templateID, int progress);

    /** The download ended; isSuccess when the template is installed and ready for use. */
    void onXytDownloadResult(Long lTTID, boolean isSuccess);
}
