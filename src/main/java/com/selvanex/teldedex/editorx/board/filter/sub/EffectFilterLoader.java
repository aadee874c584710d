package com.selvanex.teldedex.editorx.board.filter.sub;

import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Installs the built-in default effect filter into the template index when the index does not
 * know it yet. prepare waits (at most a few seconds) until the install has answered; release drops
 * the wait.
 */
final class EffectFilterLoader {

    private static final String DEFAULT_EFFECT_FILTER = "assets_android://teldedex/imageeffect/0x0400000000000000.xyt";
    private static final long WAIT_SECONDS = 3;

    private static CountDownLatch pending;

    private EffectFilterLoader() {
    }

    static void prepare() {
        final CountDownLatch latch = new CountDownLatch(1);
        synchronized (EffectFilterLoader.class) {
            pending = latch;
        }
        XytFacade.installLocalList(Collections.singletonList(DEFAULT_EFFECT_FILTER), new InstallCallback() {
            @Override
            public void onSuccess() {
                latch.countDown();
            }

            @Override
            public void onFailed(int code) {
                latch.countDown();
            }
        });
        try {
            latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void release() {
        synchronized (EffectFilterLoader.class) {
            if (pending != null) {
                pending.countDown();
                pending = null;
            }
        }
    }
}
