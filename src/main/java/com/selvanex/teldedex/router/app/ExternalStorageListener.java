package com.selvanex.teldedex.router.app;

/**
 * Result of IAppService.initExternal: whether the app's external storage folders are ready.
 */
public interface ExternalStorageListener {
    void onSuccess();

    void onFailed();
}
