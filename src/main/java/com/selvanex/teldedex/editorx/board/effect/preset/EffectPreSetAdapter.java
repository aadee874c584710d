/*
 * Binds preset subtitle templates, each an XytInfo, into a list and reports taps to a
 * PresetSelectListener. An item whose filePath is the "REFRESH_MORE" marker becomes a load-more
 * row; every other item gets a thumbnail, a selection background and a PresetClickHandler. That
 * handler calls back through the static dispatchClick to the private handleClick, then
 * onItemClick. onItemClick sets the page keyword and then notifies the listener.
 */
package com.selvanex.teldedex.editorx.board.effect.preset;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.EffectPageAdapter;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.sdk.effect.util.ThumbnailSize;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.provider.TemplateThumbCache;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class EffectPreSetAdapter extends BaseRlvAdapter {
    /**
     * Receives item taps; while it is null, taps change nothing, not even the page keyword.
     */
    protected EffectPreSetAdapter.PresetSelectListener listener;
    private EditTarget effectHelper;
    private int selectedPosition2 = -1;
    private int clickedPosition = -1;

    public EffectPreSetAdapter(Context context,
            CollageView board, EditTarget helper) {
        // The layout is the preset item layout; the board is passed through to the base adapter.
        super(LayoutIds2.editorx_effect_select_item_pre, board);
        this.effectHelper = helper;
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        final XytInfo xytInfo = (XytInfo) obj;
        DynamicLoadingImageView ivThumb = (DynamicLoadingImageView) holder.getView(ViewIds.div_roll_thumb);
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(ViewIds.item_layout);
        RelativeLayout layoutMore = (RelativeLayout) holder.getView(ViewIds.layout_more);
        // A null entry is skipped, so its row keeps whatever the recycled view last showed.
        if (xytInfo != null) {
            // The marker row swaps visibility between the two layouts, so both must be set in each
            // branch for recycled views to show the right one.
            if ("REFRESH_MORE".equals(xytInfo.filePath)) {
                layoutMore.setVisibility(View.VISIBLE);
                itemLayout.setVisibility(View.GONE);

                layoutMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a network the tap does nothing; otherwise the helper must be an
                        // EffectPageAdapter, or the cast throws ClassCastException.
                        if (!NetworkUtils.isNetworkAvailable(mContext, true)) {
                            return;
                        }
                        ((EffectPageAdapter) effectHelper).loadPackages("", "", TemplateType.SUBTITLE);
                    }
                });
            } else {
                layoutMore.setVisibility(View.GONE);
                itemLayout.setVisibility(View.VISIBLE);
                loadThumbnail(xytInfo, ivThumb);

                // The index comes from indexOf at bind time, so duplicates map to the first match
                // and an item not in mData gives -1.
                itemLayout.setOnClickListener(new PresetClickHandler(this, itemLayout, xytInfo, mData.indexOf(xytInfo)));
                // Selection compares the hex form of ttidLong with the helper's selected code, so
                // both must use the same hex format.
                itemLayout.setBackgroundResource(XytFacade.ttidLongToHex(xytInfo.ttidLong).equals(effectHelper.getSelectedCode())
                        ? EditorDrawableIds.editorx_shape_effect_item_bg_choose : EditorDrawableIds.editorx_shape_effect_item_bg_unchoose);
            }
        }
    }

    public void setListener(EffectPreSetAdapter.PresetSelectListener l) {
        this.listener = l;
    }

    public void onItemClick(View v, XytInfo item, int pos) {
        if (listener != null) {
            // The keyword is set before the listener runs, so the listener already sees the new
            // keyword.
            setPageKeyword(XytFacade.ttidLongToHex(item.ttidLong));
            listener.onItemSelected(v, item, pos, clickedPosition);
        }
    }

    /**
     * The view passed on is the item layout, not the clicked view v.
     */
    private void handleClick(RelativeLayout itemLayout, XytInfo item, int position, View v) {
        onItemClick(itemLayout, item, position);
    }

    /**
     * Static entry so PresetClickHandler, in the same package, can reach the private handleClick.
     */
    public static void dispatchClick(EffectPreSetAdapter adapter, RelativeLayout itemLayout, XytInfo item, int position,
            View v) {
        adapter.handleClick(itemLayout, item, position, v);
    }

    private void loadThumbnail(XytInfo item, DynamicLoadingImageView ivThumb) {
        if (item == null) {
            return;
        }

        RequestBuilder<Drawable> requestBuilder;
        // A cached thumbnail path keyed by ttidLong wins; TextUtils.isEmpty treats both null and
        // "" as no cache entry.
        String thumbnailPath = TemplateThumbCache.thumbnails.get(item.ttidLong);
        if (!TextUtils.isEmpty(thumbnailPath)) {
            Log.d(TAG, "thumbnailPath=" + thumbnailPath);
            requestBuilder = Glide.with(mContext).load(thumbnailPath);
        } else {
            // On a cache miss Glide loads a model built from the template file path at the fixed
            // thumbnail size.
            EffectThumbnailModel model = new EffectThumbnailModel(item.filePath, ThumbnailSize.width, ThumbnailSize.height);
            requestBuilder = Glide.with(mContext).load(model);
        }
        ((RequestBuilder) requestBuilder.override(ThumbnailSize.width, ThumbnailSize.height)).into(ivThumb);
    }

    public interface PresetSelectListener {
        void onItemSelected(View itemView, XytInfo item, int position, int oldPosition);
    }
}
