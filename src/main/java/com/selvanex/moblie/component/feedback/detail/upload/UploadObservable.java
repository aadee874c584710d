package com.selvanex.moblie.component.feedback.detail.upload;

import com.selvanex.moblie.component.feedback.FeedbackItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each subscription starts its own upload of the same path and name. With a null service nothing
 * is called, so downstream waits without any signal.
 */
final class UploadObservable<T> implements ObservableOnSubscribe<T> {
    final FeedbackItem $uploadService;
    final String $filePath;
    final String $fileName;

    public UploadObservable(FeedbackItem feedbackItem, String str, String str2) {
        this.$uploadService = feedbackItem;
        this.$filePath = str;
        this.$fileName = str2;
    }

    @Override
    public final void subscribe(ObservableEmitter<T> uVar) {
        Intrinsics.checkNotNullParameter(uVar, "it");
        FeedbackItem feedbackItem = this.$uploadService;
        if (feedbackItem != null) {
            feedbackItem.uploadFile(this.$filePath, this.$fileName, new UploadCallback(uVar));
        }
    }
}
