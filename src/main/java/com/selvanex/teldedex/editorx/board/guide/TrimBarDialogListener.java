/*
 * Closing the trim-bar hint dialog marks TRIM_BAR as seen, through the observer that opened the
 * dialog.
 */
package com.selvanex.teldedex.editorx.board.guide;

class TrimBarDialogListener implements HintDialog.Listener {
    private final TrimBarObserver observer;

    public TrimBarDialogListener(TrimBarObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClose() {
        observer.showTrimBarGuide();
    }
}
