/*
 * Rx consumer that passes each emitted tick, cast to Long, to RecordButtonView.invokeNotifyTick
 * for its button; a non-Long value throws ClassCastException.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import io.reactivex.functions.Consumer;

class RecordTimeListener implements Consumer<Object> {
    private final RecordButtonView recordButton;

    public RecordTimeListener(RecordButtonView recordButton) {
        this.recordButton = recordButton;
    }

    @Override
    public void accept(Object value) throws Exception {
        RecordButtonView.invokeNotifyTick(recordButton, (Long) value);
    }
}
