package com.selvanex.teldedex.editor.export2;

import com.alibaba.android.arouter.facade.b.a_2;
import io.reactivex.functions.Consumer;

/**
 * Casts the value to Throwable for invokeError. Any other type throws ClassCastException.
 */
class ErrorConsumer implements Consumer {

    private final a_2 mLoginUserInfoCallback;

    public ErrorConsumer(a_2 loginUserInfoCallback) {
        this.mLoginUserInfoCallback = loginUserInfoCallback;
    }

    @Override
    public void accept(Object throwable) {
        StoragePermissionCallback.invokeError(mLoginUserInfoCallback, (Throwable) throwable);
    }
}
