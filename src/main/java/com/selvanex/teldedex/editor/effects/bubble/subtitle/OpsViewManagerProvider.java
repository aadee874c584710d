/*
 * Adapts a SubtitleOperationView to a Kotlin Function0 that looks up the view's current
 * SubtitleOpsManager on every call, giving SubtitleVipGate a live lookup instead of a fixed
 * reference.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle;

class OpsViewManagerProvider implements kotlin.jvm.functions.Function0 {
    private final SubtitleOperationView operationView;

    public OpsViewManagerProvider(SubtitleOperationView operationView) {
        this.operationView = operationView;
    }

    @Override
    public Object invoke() {
        SubtitleOpsManager ops = SubtitleOperationView.accessOpsViewManager(operationView);
        return ops;
    }
}
