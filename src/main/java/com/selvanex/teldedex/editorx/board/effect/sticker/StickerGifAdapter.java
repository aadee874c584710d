/*
 * Shows GIF stickers in a three-column grid that switches between a local list and a cloud list
 * through tabType. Each bind checks whether the GIF's local file exists. If it does, a tap selects
 * it and reports its path through onPathReady. If not, a tap starts a download through
 * onItemClick, with progress drawn from the item's downloadProgress. appendItems, setCloudItems
 * and switchTab change which list mData points to and what it holds.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.widget.magic.RoundProgressView;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.template.search.TemplateItem;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StickerGifAdapter extends BaseRlvAdapter {

    private EditTarget effectHelper;
    /**
     * Side length in pixels shared by every cell, computed once in the constructor.
     */
    private int itemSize;
    // 1001 shows localList, 1002 shows cloudList
    private int tabType = 1001;
    /**
     * Both lists are swapped into mData by switchTab, so items added while a tab is shown go into
     * that tab's list.
     */
    private List<TemplateItem> localList = new ArrayList<>();
    private List<TemplateItem> cloudList = new ArrayList<>();
    private StickerGifListener listener;

    public interface StickerGifListener {
        void onItemClick(int pos, TemplateItem templateItem);

        void onPathReady(String path);
    }

    public StickerGifAdapter(List<TemplateItem> data, Context context,
            EditTarget effectHelper, CollageView board) {
        super(LayoutIds2.editorx_sticker_gif_item_layout, data, board);
        // Screen width minus 66dp, split into three cells with integer division: for a width of
        // 1080 and a 198px margin, (1080 - 198) / 3 = 294.
        itemSize = (ScreenMetrics.getInstance().width - TextSeekBar.dpToPx(context, 66.0F)) / 3;
        // localList points at the base adapter's current list, so the local tab and the initial
        // data are one list.
        localList = mData;
        this.effectHelper = effectHelper;
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        convert(holder, (TemplateItem) obj);
    }

    public void convert(BaseViewHolder holder, TemplateItem templateItem) {
        if(templateItem == null)
            return;
        // Assumes the item view sits in a GridLayoutManager, since its layout params are cast to
        // that type.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        holder.itemView.setLayoutParams(params);
        DynamicLoadingImageView ivShowImage = holder.getView(ViewIds.collage_gif_item_cover);
        ImageView ivDowloadFlag = holder.getView(ViewIds.collage_gif_download_flag_id);
        RoundProgressView roundProgressView = holder.getView(ViewIds.progress_download);
        View layoutChoose = holder.getView(ViewIds.layout_choose);
        // The existence check runs at bind time and the result is kept in the click listener, so a
        // finished download follows the local-path branch only after the item is bound again.
        File file = new File(MediaFileUtils2.getLocalPath(templateItem.gifUrl));
        boolean exists = file.exists();
        if (exists) {
            ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorx_ico_trans_bg, MediaFileUtils2.getLocalPath(templateItem.gifUrl), ivShowImage);
            ivDowloadFlag.setVisibility(View.GONE);
        } else {
            ImageLoader.loadUrl(templateItem.gifUrl, ivShowImage);
            ivDowloadFlag.setVisibility(View.VISIBLE);
        }
        // A progress of -1 hides the ring, and it is also hidden once the file exists.
        if (!exists && templateItem.downloadProgress != -1) {
            roundProgressView.setVisibility(View.VISIBLE);
            roundProgressView.setProgress(templateItem.downloadProgress);
        } else {
            roundProgressView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is set on every tap, before the network check and before any
                // listener call.
                setPageKeyword(templateItem.gifUrl);
                if (exists) {
                    if (listener != null) {
                        effectHelper.setSelectedCode(templateItem.gifUrl);
                        listener.onPathReady(file.getAbsolutePath());
                        // The selected code and position are updated only when a listener is set.
                        setPosition(holder.getAdapterPosition());
                    }
                } else {
                    if (!NetworkUtils.isNetworkAvailable(mContext, true)) {
                        return;
                    }
                    if (listener != null) {
                        // The download flag is hidden at once and returns on the next bind if the
                        // file still does not exist.
                        ivDowloadFlag.setVisibility(View.GONE);
                        listener.onItemClick(holder.getAdapterPosition(), templateItem);
                    }
                }
            }
        });

        // selectedPosition is recorded through indexOf, so it points to the first equal item.
        if (effectHelper.getSelectedCode().equals(templateItem.gifUrl)) {
            selectedPosition = mData.indexOf(templateItem);
        }
        layoutChoose.setBackgroundResource(effectHelper.getSelectedCode().equals(templateItem.gifUrl) ?
                EditorDrawableIds.editorx_shape_effect_item_bg_trans_choose : EditorDrawableIds.editorx_shape_effect_item_bg_trans_unchoose);
    }

    public void setListener(StickerGifListener listener) {
        this.listener = listener;
    }

    public void appendItems(List<TemplateItem> list) {
        if(list==null) {
            return;
        }
        // On the local tab, only non-empty lists are appended; on the cloud tab, any list is
        // appended; any other tabType appends nothing.
        if (tabType == 1001 ? list.size() > 0 : tabType == 1002) {
            mData.addAll(list);
            // The inserted range starts at the old size: with 9 items and 3 appended, the range is
            // from 9 for 3 items.
            notifyItemRangeInserted(mData.size() - list.size(), list.size());
        }

    }

    /**
     * Replaces cloudList, and mData too when the cloud tab is shown.
     */
    public void setCloudItems(List<TemplateItem> cloudItems) {
        if (cloudItems != null) {
            this.cloudList = cloudItems;
            if (tabType == 1002) {
                // The base data is replaced only while the cloud tab is shown, but the view is
                // refreshed either way.
                mData = cloudItems;
            }
            notifyDataSetChanged();
        }
    }

    public void switchTab(int tabIndex) {
        // Returns early when the local tab is already shown; values other than 1001 and 1002 are
        // ignored.
        if (tabIndex == 1001) {
            if (tabType == tabIndex) {
                return;
            }
            tabType = 1001;
            mData = localList;
            notifyDataSetChanged();
        } else if (tabIndex == 1002) {
            // This branch only repoints mData and does not notify the adapter.
            tabType = 1002;
            mData = cloudList;
        }
    }

}
