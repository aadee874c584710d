package com.selvanex.mobile.component.compressor;

import java.io.File;

/**
 * Told on the main thread when a compression starts, produces a file or fails.
 */
public interface IapModuleHost {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable error);
}
