/*
 * The last stage of the ring export chain. It casts the emitted value to RingResult and hands it
 * to the VideoRingCallback given at construction, doing nothing when that callback is null.
 * Subscription and error calls only run null checks; an error is not passed on to the callback.
 */
package com.selvanex.teldedex.editor.export.ring;

import com.selvanex.mobile.component.videoring.RingResult;
import com.selvanex.mobile.component.videoring.VideoRingCallback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class RingResultObserver implements SingleObserver {
    final VideoRingCallback listener;

    public RingResultObserver(VideoRingCallback videoRingCallback) {
        this.listener = videoRingCallback;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    /**
     * A null result throws before the callback is reached.
     */
    public final void deliverResult(RingResult ringResult) {
        Intrinsics.checkNotNullParameter(ringResult, "t");
        VideoRingCallback videoRingCallback = this.listener;
        if (videoRingCallback != null) {
            videoRingCallback.onResult(ringResult);
        }
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override
    public void onSuccess(Object o) {
        deliverResult((RingResult) o);
    }
}
