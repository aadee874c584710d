package com.selvanex.teldedex.templatex.style;

/**
 * Downloads theme templates by ttid and package url.
 */
public interface ThemeProvider {

    void downloadTemplate(String ttid, String url, TemplateCallback callback);

    interface TemplateCallback {
        void onDownloading(String ttid);

        void onSuccess(String ttid);

        void onFailed(String ttid, int errorCode, String err);
    }
}
