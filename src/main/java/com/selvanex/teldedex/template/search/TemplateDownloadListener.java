package com.selvanex.teldedex.template.search;

/** Progress of one TemplateSearchManager download. */
public interface TemplateDownloadListener {
    void onStart();

    void onProgress(int progress, String url);

    void onFinished(String filePath);

    void onFailed();
}
