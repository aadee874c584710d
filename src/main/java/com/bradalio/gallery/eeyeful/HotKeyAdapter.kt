/*
 * Lists hot keywords, putting each CollageViewModel.HotKeyVO's name into the view with id
 * ViewIds.tv.
 */
package com.bradalio.gallery.eeyeful

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.CollageViewModel
import unnamed.ViewIds

class HotKeyAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any item that is not a HotKeyVO throws ClassCastException here.
        bindItem(helper, item as CollageViewModel.HotKeyVO)
    }

    fun bindItem(helper: BaseViewHolder, item: CollageViewModel.HotKeyVO) {
        helper.setText(ViewIds.tv, item.name)
    }

}
