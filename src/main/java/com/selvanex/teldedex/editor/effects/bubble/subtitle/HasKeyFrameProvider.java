/*
 * Adapts a SubtitleOperationView to a Kotlin Function0: each invoke() reads the view's current
 * key-frame flag through its static accessor and returns it boxed as a Boolean.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle;

class HasKeyFrameProvider implements kotlin.jvm.functions.Function0 {
    private final SubtitleOperationView operationView;

    public HasKeyFrameProvider(SubtitleOperationView operationView) {
        this.operationView = operationView;
    }

    @Override
    public Object invoke() {
        boolean hasKeyFrame = SubtitleOperationView.accessHasKeyFrame(operationView);
        return hasKeyFrame;
    }
}
