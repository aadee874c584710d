package com.selvanex.teldedex.templatex.style;

/**
 * Downloads and installs a theme package, reporting by ttid.
 */
public class DefaultThemeProvider implements ThemeProvider {

    @Override
    public void downloadTemplate(final String ttid, String url, final TemplateCallback callback) {
        TemplateFileDownloader.download(ttid, url, new TemplateFileDownloader.Listener() {
            @Override
            public void onProgress(int percent) {
                if (callback != null) {
                    callback.onDownloading(ttid);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(ttid);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onFailed(ttid, code, message);
                }
            }
        });
    }
}
