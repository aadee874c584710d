package com.selvanex.teldedex.templatex.style;

import com.selvanex.teldedex.templatex.entity.TemplateChild;

/**
 * Downloads server templates the editor's style boards show.
 */
public interface StyleProvider {

    void download(TemplateChild child, TemplateDownloadListener listener);

    interface TemplateDownloadListener {
        void onProgress(TemplateChild child);

        void onSuccess(TemplateChild child);

        void onFailed(TemplateChild child, int errorCode, String errorMsg);
    }
}
