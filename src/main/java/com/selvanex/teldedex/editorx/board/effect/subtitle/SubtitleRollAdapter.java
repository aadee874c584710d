/*
 * Fills roll rows for subtitle templates from EffectItem entries, each holding template info and
 * download state. loadData fetches the list for a ttid through TemplateListLoader, stores it in
 * the caller's map, replaces the adapter data and scrolls to that template. A bind shows the
 * cover, download progress, download icon, selection marker, lock icon and a retry overlay for
 * failed items. Clicks and retry taps go through selectItem, which acts only while the host's
 * current tab is EFFECT_SUBTITLE or EFFECT_STYLE_EDIT. A partial rebind with payloads refreshes
 * only the selection marker.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Subtitle scrolling UI adapter
 */
public class SubtitleRollAdapter extends BaseRlvAdapter<EffectItem, BaseViewHolder> {

    /**
     * Its selected code is compared with each row's template code to mark the selection.
     */
    private EditTarget templateProvider; // Provides the selected subtitle template code.
    private TemplateListLoader dataLoader; // Template list loader

    // Click callback listener
    private RollItemListener itemListener;

    /**
     * fromUser is true for both the click and retry paths in this class.
     */
    public interface RollItemListener {
        void onItemSelected(EffectItem item, int position, boolean fromUser);
    }

    /**
     * Constructor
     *
     * @param templateProvider Provides the selected subtitle template code.
     */
    public SubtitleRollAdapter(Context context, CollageView host, EditTarget templateProvider) {
        super(LayoutIds2.editorx_effect_bubble_roll_item_layout, host);
        this.mContext = context;
        this.templateProvider = templateProvider;
        this.dataLoader = new TemplateListLoader();
    }

    public void setItemListener(RollItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void convert(BaseViewHolder holder, EffectItem effectItem) {
        RelativeLayout layoutItem = holder.getView(ViewIds.item_layout);
        LinearLayout layoutChoose = holder.getView(ViewIds.layout_choose);
        DynamicLoadingImageView ivThumb = holder.getView(ViewIds.div_roll_thumb);
        RelativeLayout rlProgress = holder.getView(ViewIds.rl_progress);
        ProgressBar progressBar = holder.getView(ViewIds.progress_bar);
        ImageView ivDownload = holder.getView(ViewIds.iv_download);
        ImageView ivLock = holder.getView(ViewIds.iv_vip);
        RelativeLayout layoutRefresh = holder.getView(ViewIds.layout_refresh);

        layoutItem.setOnClickListener(v -> onItemClicked(effectItem, v));
        if (effectItem == null) {
            return;
        }

        loadCover(effectItem, ivThumb);

        // A progress of -1 means no progress to show; e.g. an incomplete item at 40 shows the
        // overlay at 40, and a completed item hides it.
        if (!effectItem.isCompleted() && effectItem.getProgress() != -1) {
            rlProgress.setVisibility(View.VISIBLE);
            progressBar.setProgress(effectItem.getProgress());
        } else {
            rlProgress.setVisibility(View.GONE);
        }

        // The icon shows for incomplete items at progress 0 or below, so at 0 it appears together
        // with the progress overlay, and at -1 it appears alone.
        ivDownload.setVisibility((!effectItem.isCompleted() && effectItem.getProgress() <= 0) ? View.VISIBLE : View.GONE);

        boolean selected = effectItem.getTemplateInfo() != null && templateProvider.getSelectedCode().equals(effectItem.getTemplateInfo().templateCode);
        if (selected) {
            layoutChoose.setVisibility(View.VISIBLE);
            selectedPosition = mData.indexOf(effectItem);
        } else {
            layoutChoose.setVisibility(View.INVISIBLE);
        }

        // Items without template info look up the lock icon with a null code.
        ivLock.setImageDrawable(LockStateChecker.getLockIconByCode(effectItem.getTemplateInfo() != null ? effectItem.getTemplateInfo().templateCode : null));
        ivLock.setVisibility(ivLock.getDrawable() == null ? View.GONE : View.VISIBLE);

        // A failed item shows a retry overlay that re-selects it as a user action and hides the
        // download icon; otherwise the listener is cleared so a recycled view keeps no earlier
        // item's handler.
        if (effectItem.isFailed()) {
            layoutRefresh.setVisibility(View.VISIBLE);
            layoutRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectItem(effectItem, SubtitleRollAdapter.this.getData().indexOf(effectItem), true);
                }
            });
            ivDownload.setVisibility(View.GONE);
        } else {
            layoutRefresh.setVisibility(View.GONE);
            layoutRefresh.setOnClickListener(null);
        }

    }

    @Override
    public void convertPayloads(BaseViewHolder holder, EffectItem item, List<Object> payloads) {
        LinearLayout layoutChoose = holder.getView(ViewIds.layout_choose);
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            // Full update
            convert(holder, item);
        } else {
            // Partial update
            if (item == null) {
                return;
            }
            // Check whether the current item is the selected one.
            boolean selected = item.getTemplateInfo() != null && templateProvider.getSelectedCode().equals(item.getTemplateInfo().templateCode);
            layoutChoose.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void selectItem(EffectItem item, int position, boolean fromUser) {
        // With a null host or another current tab, nothing happens; otherwise the item must carry
        // template info for its code to become the page keyword.
        if (host != null && (host.getTabHelper().getCurrentType() == BoardType.EFFECT_SUBTITLE || host.getTabHelper().getCurrentType() == BoardType.EFFECT_STYLE_EDIT)) {
            setPageKeyword(item.getTemplateInfo().templateCode);
        } else {
            return;
        }

        if (itemListener != null) {
            itemListener.onItemSelected(item, position, fromUser);
        }
    }

    void onItemClicked(EffectItem item, View v) {
        // Items without template info cannot be selected.
        if (item == null || item.getTemplateInfo() == null) {
            return;
        }
        selectItem(item, mData.indexOf(item), true);
    }

    private void loadCover(EffectItem itemData, DynamicLoadingImageView ivThumb) {
        if (itemData == null) {
            return;
        }

        // cover
        QETemplateInfo item = itemData.getTemplateInfo();
        // Rows without template info get no cover.
        if (item == null) {
            return;
        }
        ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorx_ico_trans_bg, item.showImg, ivThumb);
    }

    /**
     * @param ttid         ttid
     * @param ttidMap      template collection
     * @param recyclerView Scrolling list
     */
    public void loadData(String ttid, Map<String, List<EffectItem>> ttidMap,
                         RecyclerView recyclerView) {
        // On load, the result is cached under ttid before the adapter data is replaced, refreshed
        // and scrolled to the template; errors leave the data and the map unchanged.
        dataLoader.loadTemplates(ttid, new TemplateListLoader.Callback() {
            @Override
            public void onLoaded(List<EffectItem> resultData) {
                ttidMap.put(ttid, resultData);
                setNewData(resultData);
                notifyDataSetChanged();
                scrollToTemplate(ttid, recyclerView, resultData);
            }

            @Override
            public void onError(int errorCode, String error) {

            }
        });
    }
}
