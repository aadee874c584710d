/*
 * Shows gallery videos in a RecyclerView, each cell with a thumbnail, a duration label and a check
 * icon for its selection state. The adapter keeps its own copy of the items. Taps go to the
 * listener with the position and item, and selection changes can arrive as payload updates that
 * redraw only the check icon.
 */
package com.selvanex.mobile.component.videoring.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.component.videoring.media.VideoItem;
import com.selvanex.mobile.component.videoring.util.DurationFormatter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.EditorDrawableIds;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ItemHolder> {
    private Context context;
    private GalleryListener listener;
    /**
     * A copy-on-write list, so reads during binding see a stable snapshot while setItems replaces
     * the contents.
     */
    public List<GalleryItem> items = new CopyOnWriteArrayList<>();

    public GalleryAdapter(Context context, GalleryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list show only
     * after another setItems call.
     */
    public void setItems(List<GalleryItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds2.q_ring_item_gallery, parent, false));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ItemHolder holder, final int position) {
        final GalleryItem item = items.get(position);
        // A null item or video returns early without touching the holder, so a recycled cell keeps
        // whatever it showed before.
        if (item == null) {
            return;
        }
        final VideoItem videoItem = item.getVideo();
        if (videoItem == null) {
            return;
        }

        holder.timeText.setText(DurationFormatter.format(videoItem.duration, 1000L));
        holder.checkIcon.setImageResource(item.isSelected() ? EditorDrawableIds.qRingGalleryItemChecked : EditorDrawableIds.qRingGalleryItemUnchecked);
        // The listener captures the position and item from this bind; a payload-only update does
        // not replace it.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryAdapter.this.listener.onItemClick(position, item);
            }
        });


        // Glide loads the thumbnail from the video file path; this is the step that payload
        // updates avoid repeating.
        Glide.with(context).load(videoItem.path).into(holder.thumbnailView);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView checkIcon;
        public ImageView thumbnailView;
        public ConstraintLayout itemLayout;

        public ItemHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(ViewIds.q_ring_gallery_item_time);
            checkIcon = itemView.findViewById(ViewIds.q_ring_gallery_item_check);
            thumbnailView = itemView.findViewById(ViewIds.q_ring_gallery_item_thumbnail);
            itemLayout = itemView.findViewById(ViewIds.q_ring_gallery_item);
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position, List<Object> payloads) {
        bindPayloads(holder, position, payloads);
    }

    public void bindPayloads(ItemHolder holder, final int position, List<Object> payloads) {
        // With no payloads a full bind is needed. Otherwise only GalleryItem payloads are used,
        // the icon follows the payload's own selected state rather than the entry in items, and
        // other payload types are ignored.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof GalleryItem) {
                    final GalleryItem item = (GalleryItem) payload;
                    holder.checkIcon.setImageResource(item.isSelected() ? EditorDrawableIds.qRingGalleryItemChecked : EditorDrawableIds.qRingGalleryItemUnchecked);
                }
            }
        }
    }
}
