/*
 * Declares a callback that turns an animation on or off, addressed either by position or by text
 * animation info.
 */
package com.selvanex.teldedex.editor.slideshow.listener;

import teldedex.engine.base.QTextAnimationInfo;

public interface AnimationCallback {
    void apply(int position, boolean enabled);
    void apply(QTextAnimationInfo animInfo, boolean enabled);
}
