/*
 * Backs a two-column staggered grid of template thumbnails fed from two lists: mode 1001 shows
 * items and mode 1002 shows alternateItems. Each bound item that has a gif URL is scaled to the
 * column width keeping its aspect ratio, and a download overlay appears when no local file exists
 * for that URL. A tap then either asks the ThumbnailListener to download the item, switching the
 * cell to a spinner, or passes it the local file path. Repeated fast taps are ignored.
 */
package com.selvanex.teldedex.editor.widget.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.template.search.TemplateItem;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PickerAdapter extends RecyclerView.Adapter {
    private List<TemplateItem> alternateItems;
    private List<TemplateItem> items;
    private Context mContext;
    /**
     * 1001 selects items and 1002 selects alternateItems; setMode ignores any other value.
     */
    private int mode;
    private ThumbnailListener listener;

    public static class PickerViewHolder extends RecyclerView.ViewHolder {
        ImageView badgeView;
        RelativeLayout loadingLayout;
        DynamicLoadingImageView thumbView;
        ImageView overlayView;

        public PickerViewHolder(View view) {
            super(view);
            this.badgeView = (ImageView) view.findViewById(ViewIds.collageGifThumbId);
            this.loadingLayout = (RelativeLayout) view.findViewById(ViewIds.collageGifDownloadLayoutId);
            this.thumbView = (DynamicLoadingImageView) view.findViewById(ViewIds.collageGifDownloadLoadingId);
            this.overlayView = (ImageView) view.findViewById(ViewIds.collageGifDownloadFlagId);
        }
    }

    private int itemWidth;

    public PickerAdapter(Context context) {
        this.mode = 1001;
        this.items = new ArrayList();
        this.alternateItems = new ArrayList();
        this.mContext = context;
        // two columns across the screen width
        this.itemWidth = ScreenMetrics.getScreenSize().width / 2;
    }

    public PickerViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new PickerViewHolder(LayoutInflater.from(this.mContext).inflate(LayoutIds2.editorCollageGifItemLayout, viewGroup, false));
    }

    public void appendItems(List<TemplateItem> list) {
        int size;
        if (list == null) {
            return;
        }
        // Appends to the list of the current mode and announces only the new range: with 10 items
        // present, appending 4 inserts at 10 with a count of 4. In mode 1001 an empty list returns
        // early, and in mode 1002 it announces an empty range.
        int i = this.mode;
        if (i != 1001) {
            if (i != 1002) {
                return;
            }
            this.alternateItems.addAll(list);
            size = this.alternateItems.size() - list.size();
            i = list.size();
        } else if (list.size() <= 0) {
            return;
        } else {
            this.items.addAll(list);
            size = this.items.size() - list.size();
            i = list.size();
        }
        notifyItemRangeInserted(size, i);
    }

    public void setItems(List<TemplateItem> list) {
        if (list != null) {
            // Stores the caller's list object itself and rebinds, even when mode 1001 is showing
            // the other list.
            this.alternateItems = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Any mode other than 1001 counts alternateItems.
        return (this.mode == 1001 ? this.items : this.alternateItems).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PickerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public void bindItem(PickerViewHolder pickerViewHolder, int position) {
        // Expects a StaggeredGridLayoutManager, whose cells may differ in height.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) pickerViewHolder.itemView.getLayoutParams();
        TemplateItem templateItem = null;
        int currentMode = this.mode;
        if (currentMode != 1001) {
            if (currentMode == 1002) {
                templateItem = this.alternateItems.get(position);
            }
        } else {
            templateItem = this.items.get(position);
        }
        if (templateItem == null) {
            return;
        }
        if (templateItem.gifUrl != null) {
            // Keeps the aspect ratio: a 270x480 template in a 540-pixel column gives a factor of
            // 2.0 and a height of 960.
            float scaleFactor = (this.itemWidth * 1.0f) / (templateItem.width * 1.0f);
            layoutParams.width = this.itemWidth;
            layoutParams.height = (int) (templateItem.height * scaleFactor);
            pickerViewHolder.itemView.setLayoutParams(layoutParams);
            pickerViewHolder.itemView.invalidate();
            ImageLoader.loadImage(this.mContext, templateItem.gifUrl, pickerViewHolder.badgeView);
            // Existence is checked once at bind time and captured by the click listener, so a
            // finished download changes the tap behaviour only after the cell is rebound.
            final File file = new File(MediaFileUtils2.getLocalPath(templateItem.gifUrl));
            final boolean exists = file.exists();
            // The spinner is hidden, and the overlay shows
            // only when no local file exists yet.
            pickerViewHolder.loadingLayout.setVisibility(View.GONE);
            pickerViewHolder.thumbView.clearAnimation();
            pickerViewHolder.overlayView.setVisibility(exists ? View.GONE : View.VISIBLE);
            final TemplateItem clickedItem = templateItem;
            pickerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    if (!exists) {
                        // With no network or no listener the tap does nothing; otherwise the
                        // overlay gives way to the loading animation and the listener gets the
                        // current adapter position and the item.
                        if (NetworkUtils.isNetworkAvailable(PickerAdapter.this.mContext, true) && PickerAdapter.this.listener != null) {
                            pickerViewHolder.overlayView.setVisibility(View.GONE);
                            pickerViewHolder.loadingLayout.setVisibility(View.VISIBLE);
                            ImageLoader.loadAnimation(EditorDrawableIds.camFilterDownloadLoading, pickerViewHolder.thumbView);
                            PickerAdapter.this.listener.onDownloadRequested(pickerViewHolder.getAdapterPosition(), clickedItem);
                            return;
                        }
                        return;
                    }
                    if (PickerAdapter.this.listener != null) {
                        PickerAdapter.this.listener.onFileSelected(file.getAbsolutePath());
                    }
                }
            });
        } else {
            // Items without a gif URL keep their recycled size and image but lose any old click
            // handler.
            pickerViewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Switching to 1001 from another mode rebinds; switching to 1002 only sets the mode, and
     * setItems is the call that rebinds for that list.
     */
    public void setMode(int mode) {
        if (mode != 1001) {
            if (mode == 1002) {
                this.mode = 1002;
            }
        } else if (this.mode == mode) {
        } else {
            this.mode = 1001;
            notifyDataSetChanged();
        }
    }

    public void setListener(ThumbnailListener thumbnailListener) {
        this.listener = thumbnailListener;
    }
}
