package com.selvanex.teldedex.editor.export2;

import d.d.f_2;
import d.d.h_2;

/**
 * Hands each emitter to StoragePermissionCallback.initStorage along with the stored callback.
 */
class ForwardingCallback implements h_2 {

    private final StoragePermissionCallback mBillingManagerTryAddTLicenceCallback;

    public ForwardingCallback(StoragePermissionCallback billingManagerTryAddTLicenceCallback) {
        this.mBillingManagerTryAddTLicenceCallback = billingManagerTryAddTLicenceCallback;
    }

    @Override
    public void a(f_2 observableEmitter) {
        StoragePermissionCallback.initStorage(mBillingManagerTryAddTLicenceCallback, observableEmitter);
    }
}
