/*
 * Binds recently used sticker templates, each a LatestData, with a thumbnail, a selection
 * background and a lock icon, and reports taps to a StickerLatestListener. Each bind installs a
 * LatestItemClickListener with the item's bind-time index. dispatchClick passes a tap to the
 * private handleClick, which sets the page keyword and calls onItemClick. The thumbnail source
 * depends on whether the entry is a cloud or a local template.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.sdk.effect.util.ThumbnailSize;
import com.selvanex.teldedex.templatex.provider.TemplateThumbCache;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class StickerLatestAdapter extends BaseRlvAdapter {
    protected StickerLatestAdapter.StickerLatestListener listener;
    /**
     * Holds the selected template code that each bind compares against.
     */
    private EditTarget effectHelper;

    public StickerLatestAdapter(Context context,
            CollageView board, EditTarget helper) {
        super(LayoutIds2.editorx_effect_select_item, board);
        this.effectHelper = helper;
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        final LatestData latestData = (LatestData) obj;
        DynamicLoadingImageView ivThumb = (DynamicLoadingImageView) holder.getView(ViewIds.div_roll_thumb);
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(ViewIds.item_layout);
        ImageView vip = (ImageView) holder.getView(ViewIds.iv_vip);
        // A null entry is skipped, so the recycled row keeps its previous content.
        if (latestData != null) {
            loadThumbnail(latestData, ivThumb);
            // indexOf gives the first equal entry, or -1 if the item is not in mData.
            final int position = mData.indexOf(latestData);
            itemLayout.setOnClickListener(new LatestItemClickListener(this, latestData, itemLayout, position));
            // templateCode must be non-null here or equals throws a NullPointerException; a match
            // also records selectedPosition for the base adapter.
            if (latestData.templateCode.equals(effectHelper.getSelectedCode())) {
                itemLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_item_bg_choose);
                selectedPosition = position;
            } else {
                itemLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_item_bg_unchoose);
            }
            QETemplateInfo templateInfo = latestData.mCloudData;
            // The lock icon is looked up from the cloud template code, or from null when there is
            // no cloud data.
            vip.setImageDrawable(LockStateChecker.getLockIconByCode(templateInfo != null ? templateInfo.templateCode : null));
            // The icon view is shown only when the lookup gave a drawable.
            vip.setVisibility(vip.getDrawable() != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(StickerLatestAdapter.StickerLatestListener l) {
        this.listener = l;
    }

    public void onItemClick(View v, LatestData item, int pos) {
        if (listener != null) {
            // The old position passed on is the base adapter's mLastPosition.
            listener.onItemClick(v, item, pos, mLastPosition);
        }
    }

    /**
     * Static entry that forwards to the private handleClick.
     */
    public static void dispatchClick(StickerLatestAdapter adapter, LatestData item, RelativeLayout itemLayout,
            int position, View v) {
        adapter.handleClick(item, itemLayout, position, v);
    }

    private void handleClick(LatestData item, RelativeLayout itemLayout, int position, View v) {
        // The keyword is set even when no listener is registered.
        setPageKeyword(item.templateCode);
        onItemClick(itemLayout, item, position);
    }

    private void loadThumbnail(LatestData item, DynamicLoadingImageView ivThumb) {
        if (item == null) {
            return;
        }

        // Cloud entries without cloud data load filePath as a URL; entries with cloud data load
        // their icon over a transparent placeholder.
        if (item.mode == TemplateMode.Cloud) {
            QETemplateInfo templateInfo = item.mCloudData;
            if (templateInfo == null) {
                ImageLoader.loadUrl(item.filePath, ivThumb);
            } else {
                ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorx_ico_trans_bg, templateInfo.iconFromTemplate, ivThumb);
            }
        } else if (item.mode == TemplateMode.Local) {
            RequestBuilder<Drawable> requestBuilder;
            String thumbnailPath = TemplateThumbCache.thumbnails.get(XytFacade.ttidHexStrToLong(item.templateCode));
            if (!TextUtils.isEmpty(thumbnailPath)) {
                Log.d(TAG, "thumbnailPath=" + thumbnailPath);
                requestBuilder = Glide.with(mContext).load(thumbnailPath);
            } else {
                EffectThumbnailModel model = new EffectThumbnailModel(item.filePath, ThumbnailSize.width, ThumbnailSize.height);
                requestBuilder = Glide.with(mContext).load(model);
            }
            ((RequestBuilder) requestBuilder.override(ThumbnailSize.width, ThumbnailSize.height)).into(ivThumb);
        }
    }

    public interface StickerLatestListener {
        void onItemClick(View itemView, LatestData item, int position, int oldPosition);
    }
}
