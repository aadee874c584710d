package com.selvanex.moblie.component.feedback.detail.upload;

import android.text.TextUtils;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

// Forwards the upload result to the observable's emitter.
public final class UploadCallback implements UploadListener {
    final ObservableEmitter $emitter;

    /**
     * Progress reports are ignored, so the item stays at progress 1 until the upload succeeds or
     * fails.
     */
    @Override
    public void onProgress(String str, int i) {
    }

    public UploadCallback(ObservableEmitter uVar) {
        this.$emitter = uVar;
    }

    @Override
    public void onSuccess(String str, String str2) {
        // An empty or null str2 is turned into an error whose cause carries "error url".
        if (TextUtils.isEmpty(str2)) {
            this.$emitter.tryOnError(new Throwable(new Throwable("error url")));
        } else {
            ObservableEmitter uVar = this.$emitter;
            if (str2 == null) {
                Intrinsics.throwNpe();
            }
            uVar.onNext(str2);
        }
    }

    @Override
    public void onFailure(String str, int i, String str2) {
        // Only the message str2 is kept; the code i is dropped.
        this.$emitter.tryOnError(new Throwable(str2));
    }
}
