/*
 * Shows UploadFileItem entries with single selection: each row loads its cover through Glide,
 * shows its title and displays the selection mark only on the selected row. A click first moves
 * the selection, redrawing the old and new rows, then reaches the listener the caller set.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class UploaderFileListAdapter extends BaseQuickAdapter<UploadFileItem, BaseViewHolder> {
    /**
     * -1 means nothing is selected; it stays -1 until the first click, and nothing here resets it.
     */
    private int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder baseViewHolder, UploadFileItem uploadFileItem) {
        bind(baseViewHolder, uploadFileItem);
    }

    public UploaderFileListAdapter(List<UploadFileItem> list) {
        super(LayoutIds2.qv_fbk_view_draft_list_item, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    /**
     * Returns the item at the last clicked position; before any click the position passed is -1.
     */
    public final UploadFileItem getSelectedItem() {
        UploadFileItem item = getItem(this.selectedPosition);
        return item;
    }

    @Override
    public void setOnItemClickListener(final BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        final UploaderFileListAdapter uploaderFileListAdapter = this;
        // Marks the clicked row as selected before forwarding the click.
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                UploaderFileListAdapter.access$selectPosition(uploaderFileListAdapter, i);
                BaseQuickAdapter.OnItemClickListener onItemClickListener2 = onItemClickListener;
                if (onItemClickListener2 != null) {
                    onItemClickListener2.onItemClick(baseQuickAdapter, view, i);
                }
            }
        });
    }

    public static final void access$selectPosition(UploaderFileListAdapter uploaderFileListAdapter, int i) {
        uploaderFileListAdapter.selectPosition(i);
    }

    /**
     * Clicking the selected row again does nothing. Otherwise, going from 2 to 5 redraws row 2 to
     * hide its mark and row 5 to show it, since bind reads selectedPosition.
     */
    private final void selectPosition(int i) {
        int i2 = this.selectedPosition;
        if (i2 == i) {
            return;
        }
        if (i2 >= 0) {
            notifyItemChanged(i2);
        }
        this.selectedPosition = i;
        notifyItemChanged(i);
    }

    public void bind(BaseViewHolder baseViewHolder, UploadFileItem uploadFileItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        // A null item leaves the row's views as they were.
        if (uploadFileItem == null) {
            return;
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) baseViewHolder.getView(ViewIds.ivCover);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivCover");
        Glide.with(appCompatImageView.getContext()).load(uploadFileItem.getCoverUrl()).into(appCompatImageView);
        baseViewHolder.setText(ViewIds.tvTitle, uploadFileItem.getTitle());
        // The mark follows the row index rather than the item, as it compares selectedPosition
        // with the holder's adapter position.
        baseViewHolder.setVisible(ViewIds.ivSel, this.selectedPosition == baseViewHolder.getAdapterPosition());
    }
}
