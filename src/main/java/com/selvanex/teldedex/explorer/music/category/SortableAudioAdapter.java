/*
 * Wraps a CustomRecyclerViewAdapter so its rows can be dragged into a new order or removed, while
 * view creation, binding, view types and counts stay with the inner adapter. The constructor hands
 * the same list to both, so edits made by onItemMove and onItemRemove show up in the counts the
 * inner adapter reports. Each bound row sends touches on its move handle to a listener set from
 * outside, which can start a drag. Stable ids let the recycler view follow a row as it moves.
 */
package com.selvanex.teldedex.explorer.music.category;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.CustomRecyclerViewAdapter;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;
import com.selvanex.teldedex.ui.view.drag.ItemDragCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.HashUtils;
import unnamed.ViewIds;

class SortableAudioAdapter extends RecyclerView.Adapter<SortableAudioAdapter.AudioViewHolder> implements ItemDragCallback.ItemDragRemoveListener {

    /**
     * The constructor replaces this starting list with the caller's list, which is also the list
     * given to the inner adapter.
     */
    private List<EffectItem> items = new ArrayList<>();
    private CustomRecyclerViewAdapter adapter = new CustomRecyclerViewAdapter();
    private OnHolderTouchListener listener;

    /**
     * Pairs the inner adapter's holder with this adapter's holder type and finds the move handle
     * inside the row.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        private BaseHolder baseHolder;

        View contentView;

        public AudioViewHolder(BaseHolder holder) {
            super(holder.itemView);
            this.baseHolder = holder;
            this.contentView = holder.itemView.findViewById(ViewIds.musicItemMove);
        }

        public BaseHolder getBaseHolder(AudioViewHolder viewHolder) {
            return viewHolder.baseHolder;
        }
    }

    public void setListener(OnHolderTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor used by the touch callback; it reads the listener when a touch happens, so a
     * listener set after binding still receives events.
     */
    public static OnHolderTouchListener getListener(SortableAudioAdapter sortableAudioAdapter) {
        return sortableAudioAdapter.listener;
    }

    public interface OnHolderTouchListener {
        void onHolderTouched(RecyclerView.ViewHolder holder);
    }

    public SortableAudioAdapter(List<EffectItem> list) {
        this.items = list;
        adapter.setDataSameRef(list);
        // Requires getItemId to return the same id for a row wherever it moves.
        setHasStableIds(true);
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final AudioViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void onItemRemove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemMove(int srcPosition, int targetPosition) {
        // Shifts the item one step at a time through adjacent swaps; moving 1 to 4 swaps (1,2),
        // (2,3), then (3,4), so the item ends at 4 and rows 2 to 4 each move up one.
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public int getItemCount() {
        // The count comes from the inner adapter, which holds the same list that moves and
        // removals edit.
        return adapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        // Audio items get a stable id derived from their index; other items use their position
        if (items == null || items.get(position) == null ||
                items.get(position).getItemData() == null ||
                !(items.get(position).getItemData() instanceof DBTemplateAudioInfo)) {
            // Falls back to the position, which stays stable only while non-audio rows do not
            // move.
            return position;
        }
        return HashUtils.parseLong(((DBTemplateAudioInfo) items.get(position).getItemData()).index);
    }

    public AudioViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        BaseHolder baseHolder = adapter.onCreateViewHolder(viewGroup, viewType);
        return new AudioViewHolder(baseHolder);
    }

    public void bindHolder(final AudioViewHolder audioViewHolder, int position) {
        // The inner adapter fills the row first, then the handle gets a new touch listener that
        // replaces any listener from an earlier bind.
        adapter.onBindViewHolder(audioViewHolder.getBaseHolder(audioViewHolder), position);
        if (audioViewHolder != null && audioViewHolder.contentView != null) {
            audioViewHolder.contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (getListener(SortableAudioAdapter.this) != null) {
                        getListener(SortableAudioAdapter.this).onHolderTouched(audioViewHolder);
                    }
                    // Returns true whether or not a listener is set, so the handle consumes every
                    // touch and it never reaches the row underneath.
                    return true;
                }
            });
        }
    }
}
