package com.selvanex.teldedex.editorx.board.clip;

/**
 * The two answers of a purchase dialog opened from the clip tools.
 */
interface ClipBoardDialogCallback {

    void onConfirm();

    void onCancel();

    static void onDialogConfirm(ClipBoardDialogCallback callback) {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    static void onDialogCancel(ClipBoardDialogCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
