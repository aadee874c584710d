/*
 * Shows a list of MediaFolder entries in a RecyclerView with two view types taken from each
 * folder's getItemType. Type 1 is an add entry built as an AddItemView with the current
 * sourceType; any other type is built as a MediaItemView. Clicks are sent to the
 * FolderActionListener: the add entry calls onBack, while a folder entry first clears its new
 * count and flag, then calls onFolderSelected. setItems and setItemsWithSource replace the list
 * contents and refresh the whole list.
 */
package com.selvanex.teldedex.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.picker.listener.FolderActionListener;
import com.selvanex.teldedex.picker.model.MediaFolder;
import com.selvanex.teldedex.picker.utils.ScreenUtils;
import com.selvanex.teldedex.picker.view.AddItemView;
import com.selvanex.teldedex.picker.view.MediaItemView;

import java.util.ArrayList;
import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list; setters copy entries into it, so later changes to the caller's
     * list are not reflected.
     */
    private List<MediaFolder> items = new ArrayList();
    private FolderActionListener selectListener;
    public static int gridSpanCount = 3;
    /**
     * Static and overwritten by every constructor call with 15dp converted to pixels for that
     * context.
     */
    public static int edgePadding;
    /**
     * Read only when an add view is created, so holders that already exist keep the value they
     * were built with.
     */
    private int sourceType = 1;

    /**
     * Static accessor used by the anonymous click listeners to read the listener at click time.
     */
    public static FolderActionListener getSelectListener(PickerAdapter pickerAdapter) {
        return pickerAdapter.selectListener;
    }

    public void setSelectListener(FolderActionListener folderActionListener) {
        this.selectListener = folderActionListener;
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        AddItemView addView;

        public AddViewHolder(AddItemView addView) {
            super(addView);
            this.addView = addView;
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        MediaItemView mediaView;

        public MediaViewHolder(MediaItemView mediaItemView) {
            super(mediaItemView);
            this.mediaView = mediaItemView;
        }
    }

    public PickerAdapter(Context context) {
        this.mContext = context;
        edgePadding = ScreenUtils.dpToPx(this.mContext, 15);
    }

    /**
     * A null list is ignored and the current items stay; an empty list clears the grid.
     */
    public void setItems(List<MediaFolder> list) {
        if (list != null) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setItemsWithSource(List<MediaFolder> list, int i) {
        if (list != null) {
            // Stored before notifyDataSetChanged so that any add view created by this refresh uses
            // the new source.
            this.sourceType = i;
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item decides its own view type, so the add entry must report 1 to get an
        // AddItemView.
        return this.items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 1 is the "add" entry
        if (viewType == 1) {
            return new AddViewHolder(new AddItemView(this.mContext, this.sourceType));
        }
        return new MediaViewHolder(new MediaItemView(this.mContext));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            // The listener is looked up when the click happens, so one set after binding still
            // receives it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getSelectListener(PickerAdapter.this) != null) {
                        getSelectListener(PickerAdapter.this).onBack();
                    }
                }
            });
            return;
        }
        // The cast holds because onCreateViewHolder builds a MediaViewHolder for every type other
        // than 1.
        final MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        final MediaFolder mediaFolder = this.items.get(position);
        mediaViewHolder.mediaView.bind(mediaFolder);
        mediaViewHolder.mediaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSelectListener(PickerAdapter.this) != null) {
                    // If no listener is set, the click does nothing and the new count is kept;
                    // otherwise the count and flag are cleared before the listener is told.
                    mediaFolder.setNewCount(0);
                    mediaViewHolder.mediaView.setNewFlag(false);
                    getSelectListener(PickerAdapter.this).onFolderSelected(mediaFolder);
                }
            }
        });
    }
}
