/*
 * Supplies the zero-argument function that ImageLoadHelper's synchronized lazy holder runs once,
 * creating the single shared helper and therefore its single size cache.
 */
package com.selvanex.moblie.component.feedback.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImageLoadHelperFactory extends Lambda implements Function0 {
    public static final ImageLoadHelperFactory INSTANCE = new ImageLoadHelperFactory();

    public ImageLoadHelperFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final ImageLoadHelper create() {
        return new ImageLoadHelper(null);
    }
}
