package com.selvanex.mobile.component.template;

/**
 * Result of a template install, posted on the main thread by XytManager. code is one of the
 * install error codes (101 bad path, 102 empty zip, 103 exception).
 */
public interface InstallCallback {
    void onSuccess();

    void onFailed(int code);
}
