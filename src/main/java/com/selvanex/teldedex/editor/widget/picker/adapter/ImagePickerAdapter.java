/*
 * Backs a grid of square picker cells of three kinds: type 1 is a camera header, type 2 an album
 * entry, and type 0 an image loaded from its path. setData rebuilds the list as an optional header
 * at index 0, then the album cell, then the supplied items. At most one cell is selected:
 * selectedPosition and the items' selected flags are changed together in selectItem, which rebinds
 * both the old and the new cell. setKeyword preselects the cell whose path matches, and taps on
 * cells go to a PickerListener.
 */
package com.selvanex.teldedex.editor.widget.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.editor.widget.picker.PickerItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ImagePickerAdapter extends RecyclerView.Adapter {
    private boolean hasHeader;
    private PickerListener listener;
    private Context mContext;
    /**
     * Index into items of the selected cell, or -1 when none is selected.
     */
    private int selectedPosition;
    private boolean selectable;
    private int itemWidth;
    /**
     * Path to preselect; compared for exact equality with each item's path.
     */
    private String keyword = "";
    private List<PickerItem> items = new ArrayList();
    private boolean showHint = true;

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView checkView;
        ImageView coverView;
        ImageView hintView;
        TextView titleView;

        public GridViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(ViewIds.collagePicItemOtherAlbumId);
            this.coverView = (ImageView) view.findViewById(ViewIds.collagePicItemCover);
            this.checkView = (ImageView) view.findViewById(ViewIds.picItemFocusBgId);
            this.hintView = (ImageView) view.findViewById(ViewIds.picItemNone);
        }
    }

    /**
     * The flags are hasHeader for the camera header, selectable for whether cells can be selected,
     * and showHint for whether the focus drawable is shown.
     */
    public ImagePickerAdapter(Context context, boolean hasHeader, boolean selectable, boolean showHint) {
        this.selectedPosition = -1;
        this.mContext = context;
        this.hasHeader = hasHeader;
        this.selectable = selectable;
        this.showHint = showHint;
        // five square cells per row with four gaps between them
        this.itemWidth = ScreenMetrics.getScreenSize().width - (context.getResources().getDimensionPixelSize(DimenIds.gridItemSpacing) * 4);
        this.itemWidth /= 5;
    }

    private void selectMatchingKeyword() {
        if (!this.selectable) {
            return;
        }
        // An empty or null keyword selects the header, but only if one exists; otherwise the first
        // item whose path equals the keyword is selected. When nothing matches, the current
        // selection stays.
        if (TextUtils.isEmpty(this.keyword) && this.hasHeader) {
            selectItem(0);
        } else if (this.keyword != null && this.items != null && this.items.size() > 0) {
            for (int i = 0; i < this.items.size(); i++) {
                PickerItem pickerItem = this.items.get(i);
                if (pickerItem != null && this.keyword.equals(pickerItem.path)) {
                    selectItem(i);
                    return;
                }
            }
        }
    }

    public GridViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new GridViewHolder(LayoutInflater.from(this.mContext).inflate(LayoutIds2.editorGalleryPicItemLayout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        List<PickerItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setData(List<PickerItem> list) {
        // A null list leaves the items unchanged but still triggers a full rebind.
        if (list != null) {
            this.items.clear();
            // Selection is cleared with the old list, so a matching keyword has to be applied
            // again through setKeyword.
            this.selectedPosition = -1;
            if (this.hasHeader) {
                this.items.add(new PickerItem(1, null, false));
            }
            this.items.add(new PickerItem(2, null, false));
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setHintVisible(boolean visible) {
        this.showHint = visible;
        // Only the selected cell shows the check drawable, so that is the only cell rebound.
        notifyItemChanged(this.selectedPosition);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        selectMatchingKeyword();
    }

    public void setListener(PickerListener pickerListener) {
        this.listener = pickerListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GridViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public void selectItem(int position) {
        int previous;
        // Taps outside the list, on the cell already selected, or in a non-selectable picker
        // change nothing.
        if (position < 0 || position >= this.items.size() || position == (previous = this.selectedPosition) || !this.selectable) {
            return;
        }
        // The previous cell is unflagged and rebound first, so two cells never show as selected.
        if (previous != -1) {
            this.items.get(previous).selected = false;
            notifyItemChanged(this.selectedPosition);
        }
        this.items.get(position).selected = true;
        notifyItemChanged(position);
        this.selectedPosition = position;
    }

    public void bindItem(final GridViewHolder gridViewHolder, int position) {
        // Expects a GridLayoutManager; width and height are both itemWidth, which keeps cells
        // square.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) gridViewHolder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemWidth;
        gridViewHolder.itemView.setLayoutParams(layoutParams);
        final PickerItem pickerItem = this.items.get(position);
        int type = pickerItem.type;
        // Dispatch on type: 0 falls through to the image branch at the bottom, 1 is the camera
        // header and 2 the album cell. Any other type returns and leaves the recycled views as
        // they were.
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    gridViewHolder.hintView.setVisibility(View.GONE);
                    gridViewHolder.titleView.setVisibility(View.VISIBLE);
                    gridViewHolder.coverView.setVisibility(View.GONE);
                    gridViewHolder.checkView.setVisibility(View.GONE);
                    gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ImagePickerAdapter.this.listener != null) {
                                ImagePickerAdapter.this.listener.onAlbumClick();
                            }
                        }
                    });
                    return;
                }
                return;
            }
            gridViewHolder.hintView.setVisibility(View.VISIBLE);
            gridViewHolder.titleView.setVisibility(View.GONE);
            gridViewHolder.coverView.setVisibility(View.GONE);
            // The header never shows the focus drawable; when selected, only the empty check view
            // becomes visible.
            gridViewHolder.checkView.setImageResource(0);
            gridViewHolder.checkView.setVisibility((!this.selectable || !pickerItem.selected) ? View.GONE : View.VISIBLE);
            gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it stays correct after the list shifts;
                    // the cell is selected before the listener hears of the tap.
                    ImagePickerAdapter.this.selectItem(gridViewHolder.getAdapterPosition());
                    if (ImagePickerAdapter.this.listener != null) {
                        ImagePickerAdapter.this.listener.onCameraClick();
                    }
                }
            });
            return;
        }
        gridViewHolder.hintView.setVisibility(View.GONE);
        gridViewHolder.titleView.setVisibility(View.GONE);
        gridViewHolder.coverView.setVisibility(View.VISIBLE);
        // showHint decides only which drawable the check view carries; its visibility still
        // follows the selected flag.
        if (this.showHint) {
            gridViewHolder.checkView.setImageResource(EditorDrawableIds.editorIconGalleryBoardItemFocus);
        } else {
            gridViewHolder.checkView.setImageResource(0);
        }
        gridViewHolder.checkView.setVisibility((!this.selectable || !pickerItem.selected) ? View.GONE : View.VISIBLE);
        // The default picture stays in the cover until the image at the path has loaded.
        ImageLoader.loadWithPlaceholder(this.mContext, EditorDrawableIds.comDefaultPicBg, pickerItem.path, gridViewHolder.coverView, ImageLoader.ImageType.IMAGE);
        gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePickerAdapter.this.selectItem(gridViewHolder.getAdapterPosition());
                if (ImagePickerAdapter.this.listener != null) {
                    ImagePickerAdapter.this.listener.onItemSelected(pickerItem.path);
                }
            }
        });
    }
}
