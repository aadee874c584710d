/*
 * Turns a StoragePermissionCallback into a Completable source by handing each subscriber's emitter
 * to initStorage.
 */
package com.selvanex.teldedex.editor.export2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

class ForwardingCallback implements CompletableOnSubscribe {

    private final StoragePermissionCallback mBillingManagerTryAddTLicenceCallback;

    public ForwardingCallback(StoragePermissionCallback billingManagerTryAddTLicenceCallback) {
        this.mBillingManagerTryAddTLicenceCallback = billingManagerTryAddTLicenceCallback;
    }

    @Override
    public void subscribe(CompletableEmitter observableEmitter) {
        // The Completable ends only when the callback signals this emitter, and each new
        // subscription calls initStorage again.
        mBillingManagerTryAddTLicenceCallback.initStorage(observableEmitter);
    }
}
