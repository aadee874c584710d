/*
 * When a hot-keyword row is tapped, sends that HotKeyVO's name to the search view model's
 * titleText and then hides the search UI.
 */
package com.bradalio.gallery.eeyeful

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.CollageViewModel

class HotKeyItemClickListener(val activity: EeyefulSearchAct) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        // Only the name is passed on; the cast fails if the adapter holds anything but HotKeyVO
        // items.
        EeyefulSearchAct.getViewModel(activity).titleText.onNext((adapter.data[i] as CollageViewModel.HotKeyVO).name)
        EeyefulSearchAct.hideSearch(activity)
    }
}
