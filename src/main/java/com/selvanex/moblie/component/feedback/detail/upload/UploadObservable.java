/*
 * Turns a callback upload into an RxJava source: each subscription calls uploadFile on the stored
 * FeedbackItem with the path and name, and UploadCallback passes the result or failure to the
 * emitter. With a null FeedbackItem nothing is called and the emitter receives no signal.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import com.selvanex.moblie.component.feedback.FeedbackItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class UploadObservable<T> implements ObservableOnSubscribe<T> {
    final FeedbackItem $uploadService;
    final String $filePath;
    final String $fileName;

    public UploadObservable(FeedbackItem feedbackItem, String filePath, String fileName) {
        this.$uploadService = feedbackItem;
        this.$filePath = filePath;
        this.$fileName = fileName;
    }

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        FeedbackItem feedbackItem = this.$uploadService;
        if (feedbackItem != null) {
            feedbackItem.uploadFile(this.$filePath, this.$fileName, new UploadCallback(emitter));
        }
    }
}
