package com.bradalio.gallery.eeyeful

import android.widget.ImageView
import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.movisvideo.videomaker.videoeffect.pro.R
import unnamed.DurationFormatter
import unnamed.GalleryContract

/** A stock-media page's items: the cover, and the duration of a video. */
class StockMediaAdapter : BaseQuickAdapter<GalleryContract.DataVo, BaseViewHolder>(R.layout.gallery_eeyeful_category_fragment_phone_video_item) {
    override fun convert(helper: BaseViewHolder, item: GalleryContract.DataVo) {
        helper.setText(R.id.tvDuration, if (item.type == EeyeFulTempInfoType.Video) item.duration ?: "" else "")
        DurationFormatter.loadImage(mContext, helper.getView<ImageView>(R.id.ivCover), 0, item.coverUrl)
    }
}
