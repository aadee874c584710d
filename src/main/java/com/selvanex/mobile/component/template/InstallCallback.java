package com.selvanex.mobile.component.template;

/**
 * Result of a template install, delivered on the main thread: onFailed gets the error code
 * (101 bad zip path, 102 nothing unzipped, 103 any exception).
 */
public interface InstallCallback {
    void onSuccess();

    void onFailed(int code);
}
