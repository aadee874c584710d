package com.selvanex.teldedex.editorx.board.audio.base;

class RecordTimeListener implements d.d.d.f_2 {
    private final RecordButtonView recordButton;

    public RecordTimeListener(RecordButtonView recordButton) {
        this.recordButton = recordButton;
    }

    /**
     * Every value must be a Long; any other type throws ClassCastException here.
     */
    @Override
    public void accept(Object value) {
        RecordButtonView.invokeNotifyTick(recordButton, (Long) value);
    }
}
