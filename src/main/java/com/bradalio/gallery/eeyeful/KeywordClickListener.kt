/*
 * Selects a fixed index in the search view model when clicked.
 */
package com.bradalio.gallery.eeyeful

import android.view.View

/**
 * position is fixed at construction, so the listener must be rebuilt if keyword order changes.
 */
class KeywordClickListener(val position: Int, val activity: EeyefulSearchAct) : View.OnClickListener {
    override fun onClick(view: View?) {
        EeyefulSearchAct.getViewModel(activity).setSelectedIndex(position)
    }
}
