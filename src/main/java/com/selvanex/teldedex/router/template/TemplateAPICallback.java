package com.selvanex.teldedex.router.template;

/**
 * Progress and result of an xyt template download started through ITemplateService.downloadXyt.
 */
public interface TemplateAPICallback {
    void onXytDownloadProgress(long templateID, int progress);

    void onXytDownloadResult(Long templateID, boolean isSuccess);
}
