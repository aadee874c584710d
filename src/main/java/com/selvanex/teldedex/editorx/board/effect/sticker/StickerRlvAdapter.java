/*
 * Binds sticker templates, each an EffectItem, with thumbnail, download progress, selection check,
 * background and lock icon, and reports taps to a StickerRlvListener. A tap goes through
 * dispatchClick and handleClick to selectItem with isManual set to true. selectItem acts only
 * while the board's current tab is EFFECT_STICKER. Payload updates redraw just the selection
 * background. loadTemplates fetches the list for a keyword through TemplateListLoader, caches it,
 * replaces the adapter data and scrolls to the template.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.template.TemplateListLoader;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import java.util.List;
import java.util.Map;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * A Sticker effect adapter
 */
public class StickerRlvAdapter extends BaseRlvAdapter {
    protected StickerRlvAdapter.StickerRlvListener listener;
    private EditTarget effectHelper;
    /**
     * Kept so selectItem can check the board's current tab.
     */
    private CollageView board;
    /**
     * Created once per adapter and reused by each loadTemplates call.
     */
    private TemplateListLoader dataLoader;

    public StickerRlvAdapter(Context context,
            CollageView board, EditTarget helper, String code) {
        super(LayoutIds2.editorx_effect_select_item, board);
        this.effectHelper = helper;
        this.board = board;
        dataLoader = new TemplateListLoader();
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        final EffectItem item = (EffectItem) obj;
        DynamicLoadingImageView ivThumb = (DynamicLoadingImageView) holder.getView(ViewIds.div_roll_thumb);
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(ViewIds.item_layout);
        ImageView ivChoose = (ImageView) holder.getView(ViewIds.iv_selected);
        ImageView vip = (ImageView) holder.getView(ViewIds.iv_vip);
        ProgressBar progress = (ProgressBar) holder.getView(ViewIds.progressBar);
        if (item != null) {
            loadThumbnail(item, ivThumb);
            // indexOf gives the first equal item, or -1 if the item is not in mData.
            final int position = mData.indexOf(item);
            itemLayout.setOnClickListener(new StickerItemClickListener(this, item, position));

            // The progress bar shows only while the item is not completed and its progress is not
            // -1.
            if (!item.isCompleted() && item.getProgress() != -1) {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(item.getProgress());
            } else {
                progress.setVisibility(View.GONE);
            }

            // getTemplateInfo must be non-null here, since its templateCode is read directly.
            if (item.getTemplateInfo().templateCode.equals(effectHelper.getSelectedCode())) {
                itemLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_sticker_item_bg_choose);
                ivChoose.setVisibility(View.VISIBLE);
                selectedPosition = position;
            } else {
                itemLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_sticker_item_bg_unchoose);
                // INVISIBLE rather than GONE keeps the check mark's space, so the layout does not
                // shift when selection changes.
                ivChoose.setVisibility(View.INVISIBLE);
            }
            vip.setImageDrawable(LockStateChecker.getLockIconByCode(item.getTemplateInfo() != null ? item.getTemplateInfo().templateCode : null));
            // The lock view is shown only when the lookup gave a drawable.
            vip.setVisibility(vip.getDrawable() != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void convertPayloads(BaseViewHolder holder, Object obj, List payloads) {
        // With no payload the whole row is bound again; with any payload only the selection
        // background is refreshed, and the check mark and progress stay as they were.
        if (payloads.isEmpty()) {
            convert(holder, obj);
        } else {
            EffectItem item = (EffectItem) obj;
            if (item == null) {
                return;
            }
            RelativeLayout itemLayout = (RelativeLayout) holder.getView(ViewIds.item_layout);
            itemLayout.setBackgroundResource(item.getTemplateInfo().templateCode.equals(effectHelper.getSelectedCode())
                    ? EditorDrawableIds.editorx_shape_effect_sticker_item_bg_choose : EditorDrawableIds.editorx_shape_effect_sticker_item_bg_unchoose);
        }
    }

    @Override
    public void selectItem(EffectItem item, int pos, boolean isManual) {
        // Returns without any effect when the board is null or another tab is shown, so selections
        // made on other tabs are dropped.
        if (board == null) {
            return;
        }
        if (board.getTabHelper().getCurrentType() != BoardType.EFFECT_STICKER) {
            return;
        }
        // The keyword is set before the listener runs and even when no listener is registered.
        setPageKeyword(item.getTemplateInfo().templateCode);
        if (listener != null) {
            // The old position passed on is the base adapter's mLastPosition.
            listener.onItemClick(item, pos, mLastPosition, isManual);
        }
    }

    public static void dispatchClick(StickerRlvAdapter adapter, EffectItem item, int position, View v) {
        adapter.handleClick(item, position, v);
    }

    private void handleClick(EffectItem item, int position, View v) {
        // Taps always count as manual selections; other calls to selectItem can pass false.
        selectItem(item, position, true);
    }

    private void loadThumbnail(EffectItem item, DynamicLoadingImageView ivThumb) {
        if (item == null) {
            return;
        }

        QETemplateInfo templateInfo = item.getTemplateInfo();
        // Always loads the template's icon over the sticker placeholder; there is no
        // local-thumbnail path here.
        ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorx_sticker_item_placeholder, templateInfo.iconFromTemplate, ivThumb);
    }

    public void setListener(StickerRlvAdapter.StickerRlvListener l) {
        this.listener = l;
    }

    public void loadTemplates(String keyWord, final Map<String, List<EffectItem>> cache,
            final RecyclerView recyclerView) {
        // The callback uses the same keyword both as the cache key and for the scroll target.
        dataLoader.loadTemplates(keyWord, new TemplateListLoader.Callback() {
            @Override
            public void onLoaded(List<EffectItem> newList) {
                // The new list is cached before it becomes the adapter data, so a later lookup
                // under this keyword gets the same list object.
                cache.put(keyWord, newList);
                StickerRlvAdapter.this.setNewData(newList);
                StickerRlvAdapter.this.notifyDataSetChanged();
                scrollToTemplate(keyWord, recyclerView, newList);
            }

            // On error the cache and the current data are left unchanged.
            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    public interface StickerRlvListener {
        void onItemClick(EffectItem item, int position, int oldPosition, boolean isManual);
    }
}
