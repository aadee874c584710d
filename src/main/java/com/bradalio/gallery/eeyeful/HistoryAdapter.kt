/*
 * Lists search-history keywords, putting each item's text into the view with id ViewIds.tv.
 */
package com.bradalio.gallery.eeyeful

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.ViewIds

class HistoryAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are cast to String, so any other item type in the data throws ClassCastException.
        bindItem(helper, item as String)
    }

    fun bindItem(helper: BaseViewHolder, item: String) {//item 历史关键字直接是String类型
        helper.setText(ViewIds.tv, item)
    }

}
