/*
 * Shows an expandable FAQ list of group rows with question rows beneath them. Opening a group
 * first collapses any other open group. Tapping a question opens a page built from the feedback
 * config and logs a click event. Rows are bound by view type, and the constructor maps each type
 * to its own layout.
 */
package com.selvanex.moblie.component.feedback.faq

import android.app.Activity
import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvanex.moblie.component.feedback.FeedbackCore
import com.selvanex.moblie.component.feedback.event.EventTracker
import unnamed.LayoutIds2
import unnamed.ViewIds

class UserFaqListAdapter(data : MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data) {
    private val faqUrl = "https://faq.example/index.html"
    init {
        addItemType(TYPE_ROOT,LayoutIds2.qv_faq_list_root_item)
        addItemType(TYPE_SUB,LayoutIds2.qv_faq_list_sub_item)
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            when(item){
                is FaqGroup -> {
                    onRootItemClick(item,position)
                }
                is FaqItem->{
                    onSubItemClick(item)
                }
            }
        }
    }

    private fun onRootItemClick(item: FaqGroup,position: Int){
        if (item.isExpanded) {
            // collapse and expand take adapter positions, which count header rows, so the header
            // count is added to the data index.
            collapse(position + headerLayoutCount)
        } else {
            // The clicked group is kept by reference because collapsing removes question rows from
            // data and shifts indexes. Example: group A is open over 3 questions and the clicked
            // group B is at index 4. Once A collapses, B sits at index 1, so expand gets 1 plus
            // the header count.
            val data = this.data
            val current = data[position]
            // 实现手风琴效果，将其他展开的部分收合起来
            var i = headerLayoutCount
            // The size is read again on each pass, since every collapse shrinks the list.
            while (i < this.data.size){
                val itemP = this.data[i] as IExpandable<*>
                if(itemP.isExpanded){
                    collapse(i)
                }
                i++
            }
            expand(data.indexOf(current) + headerLayoutCount)
        }
    }

    private fun onSubItemClick(item: FaqItem){
        val config = FeedbackCore.getInstance().getConfig()
        // Nothing is opened or logged when the feedback config is missing.
        config?.let {
            it.openUrl(
                (mContext as Activity),
                (it.getFaqBaseUrl() ?: faqUrl) + "?id=" + item.configId + "&model=" + item.modelCode
            )
            val hashMap = HashMap<String, String>()
            // The tracked category label depends only on whether modelCode equals one fixed code.
            val category: String = if (item.modelCode == "62006") "新手教程" else "常见问题"
            hashMap["category"] = category
            hashMap["problem"] = item.getTitle()
            EventTracker.INSTANCE.logEvent("Customer_Problem_Click", hashMap)
        }

    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        bindEntity(helper,item)
    }

    private fun bindEntity(helper: BaseViewHolder, item: MultiItemEntity?){
        item?:return
        when(helper.itemViewType){
            TYPE_ROOT->{
                var groupItem = item as FaqGroup
                bindRootItem(helper,groupItem)
            }
            TYPE_SUB -> {
                val subItem = item as FaqItem
                bindSubItem(helper,subItem)
            }
        }
    }

    private fun bindRootItem(helper: BaseViewHolder, item: FaqGroup){
        helper.setText(ViewIds.tvTitle,item.getTitle())
        helper.setText(ViewIds.tvSubTitle,item.getSubtitle())
        // setGone shows the view when the flag is true, so the subtitle appears only when it is
        // non-empty. The cover and the divider both show only while the group is expanded.
        helper.setGone(ViewIds.tvSubTitle,!TextUtils.isEmpty(item.getSubtitle()))
        helper.setVisible(ViewIds.viewExpandCover,item.isExpanded)
        helper.setGone(ViewIds.viewDividerId,item.isExpanded)
    }

    private fun bindSubItem(helper: BaseViewHolder, item: FaqItem){
        // Only the first question shows the top gap, and only the last shows the bottom gap.
        helper.setGone(ViewIds.viewTopGap,item.isFirst)
        helper.setGone(ViewIds.viewBottomGapId,item.isLast)
        helper.setText(ViewIds.tvTitle,item.getTitle())
    }

    companion object{
        private const val TYPE_ROOT = 0
        private const val TYPE_SUB = 1
    }
}
