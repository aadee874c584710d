package com.selvanex.teldedex.editor.export.ring;

import com.selvanex.mobile.component.videoring.RingResult;
import com.selvanex.mobile.component.videoring.VideoRingCallback;

import d.d.ac;
import d.d.b.b_2;

import vi.a.e.b.k;

/**
 * Passes the single RingResult on to the ring callback.
 */
public final class RingResultObserver implements ac {
    final VideoRingCallback listener;

    public RingResultObserver(VideoRingCallback videoRingCallback) {
        this.listener = videoRingCallback;
    }

    @Override
    public final void onSubscribe(b_2 disposable) {
        // The disposable is not kept, so the subscription cannot be cancelled from here.
        k.d(disposable, "d");
    }

    public final void deliverResult(RingResult ringResult) {
        k.d(ringResult, "t");
        VideoRingCallback videoRingCallback = this.listener;
        // A null listener silently drops the result.
        if (videoRingCallback != null) {
            videoRingCallback.onResult(ringResult);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Errors are ignored, so the callback hears only results delivered through onSuccess.
        k.d(th, "e");
    }

    @Override
    public void onSuccess(Object o) {
        deliverResult((RingResult) o);
    }
}
