/*
 * Fills roll rows for recently used subtitle templates from LatestData entries. Each bind attaches
 * a click handler, loads a cover, and marks the row selected when its template code equals the
 * provider's selected code. A lock icon from LockStateChecker is shown only when one exists for
 * that code. Cloud items load their cover by URL. Local items use a cached thumbnail path or,
 * failing that, render one from the template file. A click sets the page keyword and then reports
 * the item and its list index to the listener.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * Adapter for the "recently used" section in the subtitle effect.
 */
public class SubtitleLatestAdapter extends BaseRlvAdapter<LatestData, BaseViewHolder> {

    /**
     * Also passed to the superclass as the host view.
     */
    private CollageView collageBoard; // The view to which this adapter is bound.
    private EditTarget templateProvider; // Provides the selected subtitle template code.

    // Click callback listener
    private LatestItemListener itemListener;

    /**
     * position is the index of the item in mData, or -1 if it is not in the list.
     */
    public interface LatestItemListener {
        void onItemSelected(LatestData item, int position);
    }

    /**
     * Constructor
     *
     * @param templateProvider Provides the selected subtitle template code.
     */
    public SubtitleLatestAdapter(Context context, CollageView host, EditTarget templateProvider) {
        // Uses the same row layout as SubtitleRollAdapter.
        super(LayoutIds2.editorx_effect_bubble_roll_item_layout, host);
        this.mContext = context;
        this.collageBoard = host;
        this.templateProvider = templateProvider;
    }

    public void setItemListener(LatestItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void convert(BaseViewHolder holder, LatestData item) {
        RelativeLayout layoutItem = holder.getView(ViewIds.item_layout);
        LinearLayout layoutChoose = holder.getView(ViewIds.layout_choose);
        DynamicLoadingImageView ivThumb = holder.getView(ViewIds.div_roll_thumb);
        ImageView ivLock = holder.getView(ViewIds.iv_vip);

        // The click handler is set before the null check, so null rows are clickable, but
        // onItemClicked ignores them.
        layoutItem.setOnClickListener(v -> onItemClicked(item, v));
        if (item == null) {
            return;
        }

        loadCover(item, ivThumb);

        // getSelectedCode must be non-null here; a selected row also records its index in
        // selectedPosition, which unselected rows leave unchanged.
        boolean selected = templateProvider.getSelectedCode().equals(item.templateCode);
        if (selected) {
            layoutChoose.setVisibility(View.VISIBLE);
            selectedPosition = mData.indexOf(item);
        } else {
            layoutChoose.setVisibility(View.INVISIBLE);
        }

        ivLock.setImageDrawable(LockStateChecker.getLockIconByCode(item.templateCode));
        // Hidden with GONE when no lock icon applies to the code.
        ivLock.setVisibility(ivLock.getDrawable() == null ? View.GONE : View.VISIBLE);
    }

    void onItemClicked(LatestData item, View v) {
        if (item == null) {
            return;
        }
        // The page keyword is set before listeners hear of the selection.
        setPageKeyword(item.templateCode);
        notifyItemSelected(item, mData.indexOf(item));
    }

    /**
     * Notify the selected configuration.
     *
     * @param item Clicked item
     * @param pos  Position of clicked item
     */
    public void notifyItemSelected(LatestData item, int pos) {
        // A no-op until setItemListener has been called.
        if (itemListener != null) {
            itemListener.onItemSelected(item, pos);
        }
    }

    // Load cover
    private void loadCover(LatestData item, DynamicLoadingImageView ivThumb) {
        if (item == null) {
            return;
        }
        // Modes other than Cloud and Local leave the image view as it was.
        if (item.mode == TemplateMode.Cloud) {
            QETemplateInfo cloudData = item.mCloudData;
            if (cloudData == null) {
                // Without cloud data, the item's file path is used as the image URL.
                ImageLoader.loadUrl(item.filePath, ivThumb);
            } else {
                ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorx_ico_trans_bg, cloudData.showImg, ivThumb);
            }
        } else if (item.mode == TemplateMode.Local) {
            // The cache is keyed by the ttid as a long, converted from the hex template code.
            String path = TemplateThumbCache.thumbnails.get(XytFacade.ttidHexStrToLong(item.templateCode));
            if (!TextUtils.isEmpty(path)) {
                Log.d(BaseQuickAdapter.TAG, "thumbnailPath=" + path);
                unnamed.ImageLoader.with(mContext)
                        .load(path)
                        .override(ThumbnailSize.width, ThumbnailSize.height)
                        .into(ivThumb);
            } else {
                // With no cached path, the thumbnail is rendered from the template file at the
                // same ThumbnailSize as the cached case.
                EffectThumbnailModel effectThumbnailModel =
                        new EffectThumbnailModel(item.filePath, ThumbnailSize.width, ThumbnailSize.height);
                unnamed.ImageLoader.with(mContext)
                        .loadModel(effectThumbnailModel)
                        .override(ThumbnailSize.width, ThumbnailSize.height)
                        .into(ivThumb);
            }
        }
    }
}
