package unnamed

import android.app.AlertDialog
import android.content.Context

/** The notice shown before the first stock item is picked: it is downloaded from the server. */
class EeyefulDialog(private val context: Context) {
    private var onConfirm: () -> Unit = {}

    fun setConfirm(block: () -> Unit) {
        onConfirm = block
    }

    fun show() {
        AlertDialog.Builder(context)
            .setMessage(com.movisvideo.videomaker.videoeffect.pro.R.string.gallery_eeyeful_notice)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
