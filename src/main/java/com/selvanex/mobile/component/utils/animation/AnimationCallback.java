package com.selvanex.mobile.component.utils.animation;

/**
 * Told when an animation has run to its end.
 */
public interface AnimationCallback {
    void onFinish();
}
