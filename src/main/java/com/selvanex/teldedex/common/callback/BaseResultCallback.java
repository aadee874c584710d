package com.selvanex.teldedex.common.callback;

/**
 * Hears the result code of a page or a dialog that was started for a result.
 */
public abstract class BaseResultCallback {
    public abstract void onResult(int result);
}
