/*
 * When a history row is tapped, sends that row's keyword to the search view model's titleText and
 * then hides the search UI.
 */
package com.bradalio.gallery.eeyeful

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HistoryItemClickListener(val activity: EeyefulSearchAct) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        // The cast needs the adapter's data to hold Strings, as HistoryAdapter shows.
        EeyefulSearchAct.getViewModel(activity).titleText.onNext(adapter.data[i] as String)
        EeyefulSearchAct.hideSearch(activity)
    }
}
