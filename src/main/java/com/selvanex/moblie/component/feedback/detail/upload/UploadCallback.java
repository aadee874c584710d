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
    public void onProgress(String fileName, int progress) {
    }

    public UploadCallback(ObservableEmitter emitter) {
        this.$emitter = emitter;
    }

    @Override
    public void onSuccess(String fileName, String result) {
        // An empty or null result is turned into an error whose cause carries "error url".
        if (TextUtils.isEmpty(result)) {
            this.$emitter.tryOnError(new Throwable(new Throwable("error url")));
        } else {
            ObservableEmitter emitter = this.$emitter;
            if (result == null) {
                Intrinsics.throwNpe();
            }
            emitter.onNext(result);
        }
    }

    @Override
    public void onFailure(String fileName, int code, String result) {
        // Only the message result is kept; the code is dropped.
        this.$emitter.tryOnError(new Throwable(result));
    }
}
