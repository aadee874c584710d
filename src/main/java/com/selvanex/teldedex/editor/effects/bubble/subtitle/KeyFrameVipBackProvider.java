/*
 * Adapts a SubtitleOperationView to a Kotlin Function0 whose invoke() reads the key-frame VIP-back
 * flag afresh on every call, which fits the Boolean providers SubtitleVipGate takes.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle;

class KeyFrameVipBackProvider implements kotlin.jvm.functions.Function0 {
    private final SubtitleOperationView operationView;

    public KeyFrameVipBackProvider(SubtitleOperationView operationView) {
        this.operationView = operationView;
    }

    @Override
    public Object invoke() {
        boolean keyFrameVipBack = SubtitleOperationView.accessKeyFrameVipBack(operationView);
        return keyFrameVipBack;
    }
}
