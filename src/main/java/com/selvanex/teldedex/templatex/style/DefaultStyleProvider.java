package com.selvanex.teldedex.templatex.style;

import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.mobile.component.template.XytFacade;

/**
 * Downloads a cloud TemplateChild's package and, once installed, gives the child its XytInfo.
 * The child's progress follows the download.
 */
public class DefaultStyleProvider implements StyleProvider {

    @Override
    public void download(final TemplateChild child, final TemplateDownloadListener listener) {
        QETemplateInfo info = child.getQETemplateInfo();
        String url = info == null ? null : info.downUrl;
        String ttid = info == null ? null : info.templateCode;
        TemplateFileDownloader.download(ttid, url, new TemplateFileDownloader.Listener() {
            @Override
            public void onProgress(int percent) {
                child.setProgress(percent);
                if (listener != null) {
                    listener.onProgress(child);
                }
            }

            @Override
            public void onSuccess() {
                child.setXytInfo(XytFacade.getXytInfo(child.getTTid()));
                child.setProgress(100);
                if (listener != null) {
                    listener.onSuccess(child);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                child.setProgress(0);
                if (listener != null) {
                    listener.onFailed(child, code, message);
                }
            }
        });
    }
}
