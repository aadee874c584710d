/*
 * A shared stateless instance that, when the import progress dialog is dismissed, calls
 * MediaImportDialog.onDialogDismissed, which cancels the running media parse.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.media;

import android.content.DialogInterface;

class MediaDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final MediaDialogDismissListener INSTANCE = new MediaDialogDismissListener();

    @Override
    public void onDismiss(DialogInterface dialog) {
        MediaImportDialog.onDialogDismissed(dialog);
    }
}
