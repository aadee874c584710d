/*
 * Keeps the ordered list of clip items for the preview list, tracks which item has focus, and
 * switches between MODE_PIP and MODE_CLIP, the multi-select edit mode. Public calls change
 * `clips`, `focusIndex` and each item's state, focus and selected flags, then notify RecyclerView.
 * Most partial redraws are sent as PreviewInfo payloads, which applyPayloads turns into
 * ClipItemView setter calls. Focus changes are also written to EditorCommonConfig, and row clicks
 * go to the ClipActionListener. Several updates are posted to the main-thread handler, so they run
 * after the call that queued them returns.
 */
package com.selvanex.teldedex.editor.preview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.preview.model.ClipItemInfo;
import com.selvanex.teldedex.editor.preview.observer.PreviewDataObserver;
import com.selvanex.teldedex.editor.preview.widget.ClipItemView;
import com.selvanex.teldedex.ui.view.drag.ItemDragCallback;
import com.selvanex.teldedex.utils.ClickGuard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.ViewIds;

/**
 * Adapter for the clip items of the preview list.
 * Also receives item moves and removals from drag handling.
 */

public class PreviewClipAdapter extends RecyclerView.Adapter<PreviewClipAdapter.ClipViewHolder> implements ItemDragCallback.ItemDragRemoveListener {
    /**
     * These values are stored in ClipItemInfo.state and also sent as the position field of
     * payloads; tapItem treats a state of -1 the same as STATE_NORMAL.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_ADD_ITEM = 3;

    /**
     * In MODE_CLIP items are picked by their selected flag and transition clicks are ignored; in
     * MODE_PIP the focused item counts as the pick and rows are drawn dimmed.
     */
    private static final int MODE_PIP = 0;
    private static final int MODE_CLIP = 1;

    private static final String TAG = "PreviewClipAdapter";

    private Context mContext;
    private List<ClipItemInfo> clips = new ArrayList<>();
    /**
     * removeItem sets this to -1 for a moment, and removeItems leaves it at -1 when it removes the
     * only remaining item.
     */
    private int focusIndex = 0;
    private boolean indexVisible;
    private int editMode = MODE_PIP;
    private ThumbnailLoader itemListener;
    private ClipActionListener listener;
    /**
     * Each observer is also registered as a RecyclerView data observer, so it gets the standard
     * notifications as well as the onPositionChanged, onRangeChanged and onRefresh calls made
     * here.
     */
    private List<PreviewDataObserver> observers = new ArrayList<>();

    /**
     * Runnables posted here run on the UI thread in the order they were queued, after the current
     * call returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PreviewClipAdapter(Context context) {
        mContext = context;
    }

    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        ClipItemView clipView;

        public ClipViewHolder(ClipItemView clip) {
            super(clip);
            clipView = clip;
        }
    }

    public interface ClipActionListener {
        void onEditModeEntered();

        void onItemClick(int position);

        void onItemSelected(int position, boolean selected);

        void onItemDelete(int position);

        void onTransitionClick(int position);
    }

    public void setListener(ClipActionListener clipActionListener) {
        this.listener = clipActionListener;
    }

    public void setItemListener(ThumbnailLoader itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A new last item changes which row is last, and bindItem draws the audio icon differently for
     * the last row, so a full refresh redraws the old last row too. idx must be between 0 and
     * size, or List.add throws IndexOutOfBoundsException.
     */
    public void insertItem(int idx, ClipItemInfo item) {
        clips.add(idx, item);
        if (idx == clips.size() - 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(idx);
        }
    }

    /**
     * The new item takes over the old item's focus, state and selected flags so the row keeps its
     * look. An out-of-range idx is ignored without notifying anyone.
     */
    public void updateItem(int idx, ClipItemInfo item) {
        if (idx < clips.size() && idx >= 0) {
            item.bFocus = clips.get(idx).bFocus;
            item.state = clips.get(idx).state;
            item.bSelected = clips.get(idx).bSelected;
            clips.set(idx, item);
            notifyItemChanged(idx);
            for (PreviewDataObserver observer : observers) {
                if (observer != null) {
                    observer.onPositionChanged(idx);
                }
            }
        }
    }

    /**
     * Positions are expected in ascending order. The focus index moves down once for each removed
     * item before it. Example: focus 3, remove [1, 2] gives focus 1. If the focused item is also
     * the last one, focus goes to the one before it. When focus ends unchanged, only the list is
     * refreshed.
     */
    public void removeItems(List<Integer> positions) {
        // Out-of-range positions are skipped. Because the loop runs backwards, a repeated position
        // removes two neighbouring items: with [2, 2] the second pass removes the item that moved
        // into slot 2. The last-item check uses the count at the moment of each removal.
        int newIndex = focusIndex;
        // walk backwards so the remaining indexes stay valid while removing
        for (int i = positions.size() - 1; i >= 0; i--) {
            int position = positions.get(i).intValue();
            if (position >= 0 && position < clips.size()) {
                if (position < focusIndex) {
                    newIndex--;
                } else if (position == focusIndex && position == getItemCount() - 1) {
                    newIndex = position - 1;
                }
                clips.remove(position);
            }
        }
        if (focusIndex == newIndex) {
            notifyDataSetChanged();
            return;
        }
        focusIndex = newIndex;
        // Guards the case where newIndex ended at -1 or the list is now empty.
        if (newIndex >= 0 && newIndex < clips.size()) {
            clips.get(focusIndex).bFocus = true;
        }
        EditorCommonConfig.getInstance().setFocusIndex(newIndex);
        notifyDataSetChanged();
    }

    private boolean hasMultipleItems() {
        return clips.size() > 1;
    }

    /**
     * Does nothing outside edit mode. Both branches put every item into STATE_ADD_ITEM and differ
     * only in the selected flag. In applyPayloads the position field reaches updateControls and
     * the enabled field reaches setItemSelected.
     */
    public void setAllSelected(boolean allSelected) {
        if (isEditMode()) {
            if (allSelected) {
                for (int i = 0; i < clips.size(); i++) {
                    clips.get(i).state = STATE_ADD_ITEM;
                    clips.get(i).bSelected = true;
                    notifyItemChanged(i, new PreviewInfo.Builder()
                        .setPosition(Integer.valueOf(STATE_ADD_ITEM))
                        .setEnabled(Boolean.valueOf(true))
                        .build());
                }
            } else {
                for (int i = 0; i < clips.size(); i++) {
                    clips.get(i).state = STATE_ADD_ITEM;
                    clips.get(i).bSelected = false;
                    notifyItemChanged(i, new PreviewInfo.Builder()
                        .setPosition(Integer.valueOf(STATE_ADD_ITEM))
                        .setEnabled(Boolean.valueOf(false))
                        .build());
                }
            }
        }
    }

    /**
     * Acts only when the visibility changes. The posted refresh reads clips.size() when it runs,
     * not when it is queued. The selected field redraws the index number on every row. If either
     * other item is the last index, the highlighted field also redraws the audio icon and dimming.
     */
    public void setIndexVisible(final boolean show, final int otherItem1, final int otherItem2) {
        if (indexVisible != show) {
            indexVisible = show;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final PreviewInfo.Builder builder = new PreviewInfo.Builder().setSelected(Boolean.valueOf(show));
                    if (otherItem1 == clips.size() - 1 || otherItem2 == clips.size() - 1) {
                        builder.setHighlighted(Boolean.valueOf(true));
                    }
                    notifyItemRangeChanged(0, getItemCount(), builder.build());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ClipViewHolder holder, int pos) {
        bindItem(holder, pos);
    }

    @Override
    public void onBindViewHolder(ClipViewHolder holder, int position, List<Object> payloads) {
        bindItemWithPayloads(holder, position, payloads);
    }

    /**
     * A full bind sets the clip data, then the audio icon, whose first argument is false only for
     * the last row and whose second argument depends on a positive transition duration. It then
     * sets dimming outside edit mode and a 1-based index. Click listeners are attached again on
     * every bind. Each one reads the holder's adapter position at click time, because the row may
     * have moved since it was bound. A position of -1 means the holder is no longer bound.
     */
    public void bindItem(final ClipViewHolder holder, int position) {
        final ClipItemInfo item = clips.get(position);
        if (item == null) {
            return;
        }
        holder.clipView.bind(position, item, itemListener);

        if (position < clips.size()) {
            holder.clipView.setAudioIcon(position != clips.size() - 1, item.lTransDuration > 0);
        }

        holder.clipView.setDimmed(editMode != MODE_CLIP);
        holder.clipView.setIndex(indexVisible, position + 1);
        final PreviewClipAdapter adapter = this;

        // The delete button only reports the position; removing the data is left to the listener.
        holder.clipView.findViewById(ViewIds.itemDeleteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick(300)) {
                    return;
                }
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }

                if (listener != null) {
                    listener.onItemDelete(position);
                }
            }
        });

        holder.clipView.findViewById(ViewIds.itemSelectBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }

                // The selected flag on the captured item is toggled, then selectItem moves focus
                // to this row without forcing a redraw.
                holder.clipView.setItemSelected(!item.bSelected);
                item.bSelected = !item.bSelected;
                selectItem(position, false);
                if (listener != null) {
                    listener.onItemSelected(position, item.bSelected);
                }
            }
        });

        holder.clipView.findViewById(ViewIds.itemComtent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }

                adapter.tapItem(position);
            }
        });

        holder.clipView.findViewById(ViewIds.transitionEntranceLayoutId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }

                // In edit mode, transition taps are dropped before the click animation and before
                // the listener is called.
                if (adapter.editMode == MODE_CLIP) {
                    return;
                }

                AnimUtils.animateClick(v);
                if (listener != null) {
                    listener.onTransitionClick(position);
                }
            }
        });
    }

    /**
     * An empty payload list means a full rebind. Payloads that are not PreviewInfo are dropped,
     * and if none remain the row is left as it was.
     */
    public void bindItemWithPayloads(final ClipViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            List<PreviewInfo> infos = new ArrayList<>();
            for (Object payload : payloads) {
                if (payload instanceof PreviewInfo) {
                    infos.add((PreviewInfo) payload);
                }
            }
            applyPayloads(holder, infos);
        }
    }

    /**
     * RecyclerView can merge several payloads for one row, so each field takes the last non-null
     * value. Example: {visible=false} followed by {visible=true, position=0} gives
     * setFocused(true) and updateControls(0). A field that is never set causes no call.
     */
    private void applyPayloads(final ClipViewHolder holder, List<PreviewInfo> infos) {
        if (infos == null || infos.size() == 0) {
            return;
        }
        Integer position = null;
        Bitmap thumbnail = null;
        Boolean isVisible = null;
        Boolean isEnabled = null;
        Boolean isSelected = null;
        Boolean isHighlighted = null;

        for (PreviewInfo info : infos) {
            if (info.getPosition() != null) {
                position = info.getPosition();
            }

            if (info.getThumbnail() != null) {
                thumbnail = info.getThumbnail();
            }

            if (info.isVisible() != null) {
                isVisible = info.isVisible();
            }

            if (info.isEnabled() != null) {
                isEnabled = info.isEnabled();
            }

            if (info.isSelected() != null) {
                isSelected = info.isSelected();
            }

            if (info.isHighlighted() != null) {
                isHighlighted = info.isHighlighted();
            }
        }

        // The position field carries an item state, STATE_NORMAL or STATE_ADD_ITEM, which is
        // passed to updateControls.
        if (position != null) {
            holder.clipView.updateControls(position);
        }

        if (thumbnail != null) {
            holder.clipView.setThumbnail(thumbnail);
        }

        if (isVisible != null) {
            holder.clipView.setFocused(isVisible);
        }

        if (isEnabled != null) {
            holder.clipView.setItemSelected(isEnabled);
        }

        // Only whether the field is set matters; its value is ignored. The index is shown
        // according to indexVisible, which setIndexVisible updates before it posts.
        if (isSelected != null) {
            holder.clipView.setIndex(indexVisible, holder.getAdapterPosition() + 1);
        }

        // Re-runs the parts of bindItem that depend on being the last row. The bounds check covers
        // a holder that is no longer bound.
        if (isHighlighted != null) {
            ClipItemInfo item;
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < clips.size()) {
                item = clips.get(pos);
                holder.clipView.setAudioIcon(pos != clips.size() - 1, item.lTransDuration > 0);
            }

            holder.clipView.setDimmed(editMode != MODE_CLIP);
        }
    }

    /**
     * Out-of-range positions are clamped, for example 7 becomes 3 when there are 4 items. The
     * config is updated before the early return, so it changes even when focus stays the same.
     * force redraws a row that is already focused. Row updates are posted, but focusIndex is set
     * at the end of this call, so code that runs next sees the new focus before the rows redraw.
     */
    public void selectItem(int position, final boolean force) {
        if (clips == null || clips.size() == 0) {
            return;
        }

        if (position < 0) {
            position = 0;
        } else if (position >= clips.size()) {
            position = clips.size() - 1;
        }

        EditorCommonConfig.getInstance().setFocusIndex(position);

        if (position == focusIndex && !force) {
            return;
        }

        if (editMode == MODE_CLIP) {
            // The old row is cleared only if it still exists. The posted code checks the size
            // again because the list can shrink before it runs.
            if (focusIndex >= 0 && focusIndex != position && clips.size() > focusIndex) {
                final int old = focusIndex;
                final PreviewClipAdapter adapter = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (old < clips.size()) {
                            clips.get(old).bFocus = false;
                            adapter.notifyItemChanged(old, new PreviewInfo.Builder().setVisible(false).build());
                        }
                    }
                });
            }

            final PreviewClipAdapter adapter = this;
            final int target = position;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (target < clips.size()) {
                        clips.get(target).bFocus = true;
                        adapter.notifyItemChanged(target, new PreviewInfo.Builder().setVisible(true).build());
                    }
                }
            });
        } else {
            if (focusIndex >= 0 && focusIndex != position && clips.size() > focusIndex) {
                final int old = focusIndex;
                final PreviewClipAdapter adapter = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (old < clips.size()) {
                            clips.get(old).state = STATE_NORMAL;
                            clips.get(old).bFocus = false;
                            adapter.notifyItemChanged(old, new PreviewInfo.Builder().setPosition(Integer.valueOf(STATE_NORMAL)).setVisible(false).build());
                        }
                    }
                });
            }

            if (clips.size() == 1 || clips.size() > 1) {
                clips.get(position).state = STATE_NORMAL;
            }
            // In normal mode the target's state and focus are set at once, while edit mode sets
            // the focus flag only inside the posted runnable.
            clips.get(position).bFocus = true;

            final PreviewClipAdapter adapter = this;
            final int target = position;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (target < clips.size()) {
                        final PreviewInfo.Builder builder = new PreviewInfo.Builder()
                            .setPosition(Integer.valueOf(clips.get(target).state))
                            .setVisible(true);
                        // The last row also gets the highlighted field, so its audio icon and
                        // dimming are redrawn.
                        if (target == clips.size() - 1) {
                            builder.setHighlighted(true);
                        }
                        adapter.notifyItemChanged(target, builder.build());
                    }
                }
            });
        }

        focusIndex = position;
    }

    /**
     * A single item never changes focus; the tap only resets the mode and calls the listener. Edit
     * mode gives every item STATE_ADD_ITEM, so the mode is reset to MODE_PIP only for an item in
     * STATE_NORMAL or -1. A position past the end throws from clips.get.
     */
    private void tapItem(int position) {
        if (position < 0 || clips == null) {
            return;
        }
        ClipItemInfo item = clips.get(position);
        boolean doSelect = hasMultipleItems();
        int state = item.state;

        if (doSelect) {
            if (state == -1 || state == STATE_NORMAL) {
                editMode = MODE_PIP;
            }
            selectItem(position, false);
        } else {
            if (state == -1 || state == STATE_NORMAL) {
                editMode = MODE_PIP;
            }
        }

        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ClipViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ClipViewHolder(new ClipItemView(mContext));
    }

    /**
     * Called from drag handling. The position is not checked, and neither focusIndex nor the
     * config is adjusted.
     */
    @Override
    public void onItemRemove(int pos) {
        clips.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * The chain of swaps moves one item and shifts the rest by one: moving 1 to 3 in [A,B,C,D]
     * gives [A,C,D,B]. If the moved item was focused, focus follows it to toPosition. If focus was
     * at toPosition, it is set to fromPosition.
     */
    @Override
    public void onItemMove(int fromPosition, final int toPosition) {
        if (fromPosition >= clips.size() || toPosition >= clips.size()) {
            return;
        }

        LogUtils2.log(TAG, "Adapter Item move: from " + fromPosition + " to " + toPosition);

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(clips, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(clips, i, i - 1);
            }
        }

        if (fromPosition == focusIndex) {
            focusIndex = toPosition;
        } else if (toPosition == focusIndex) {
            focusIndex = fromPosition;
        }

        EditorCommonConfig.getInstance().setFocusIndex(focusIndex);
        notifyItemMoved(fromPosition, toPosition);
    }

    public boolean isEditMode() {
        return editMode == MODE_CLIP;
    }

    /**
     * focusIndex must be a valid index here; -1 makes clips.get throw.
     */
    public void selectFocusedAndEdit() {
        clips.get(focusIndex).bSelected = true;
        setEditMode(true);
    }

    /**
     * With several items, MODE_PIP returns the focused indexes and edit mode returns the selected
     * ones. A single item is always returned as [0] whatever its flags are, and an empty list
     * gives an empty result.
     */
    public List<Integer> getSelectedIndexes() {
        List<Integer> selectedIndexes = new ArrayList<>();
        int count = clips.size();

        if (count > 1) {
            if (editMode == MODE_PIP) {
                for (int i = 0; i < clips.size(); i++) {
                    if (clips.get(i).bFocus) {
                        selectedIndexes.add(Integer.valueOf(i));
                    }
                }
            } else {
                for (int i = 0; i < clips.size(); i++) {
                    if (clips.get(i).bSelected) {
                        selectedIndexes.add(Integer.valueOf(i));
                    }
                }
            }
        } else if (clips.size() == 1) {
            selectedIndexes.add(Integer.valueOf(0));
        }

        return selectedIndexes;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to newClips do not reach
     * the adapter. focusIndex is left as it is.
     */
    public void setClips(List<ClipItemInfo> newClips) {
        clips.clear();
        clips.addAll(newClips);
        notifyDataSetChanged();
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    /**
     * No null check is needed because registerObserver never adds null.
     */
    public void notifyObserversMoved(int from, int to) {
        for (PreviewDataObserver observer : observers) {
            observer.onRangeChanged(from, to);
        }
    }

    /**
     * Redraws every row with the highlighted field only when either end is the last index.
     * Example: with 5 items, 4 to 1 refreshes all rows and 1 to 2 refreshes none.
     */
    public void refreshLastItem(int from, int to) {
        if (from == clips.size() - 1 || to == clips.size() - 1) {
            PreviewInfo.Builder builder = new PreviewInfo.Builder();
            builder.setHighlighted(Boolean.valueOf(true));
            notifyItemRangeChanged(0, getItemCount(), builder.build());
        }
    }

    /**
     * Null and duplicate observers are ignored, so each observer is registered with RecyclerView
     * at most once.
     */
    public void registerObserver(PreviewDataObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
            registerAdapterDataObserver(observer);
        }
    }

    public void refreshObservers() {
        for (PreviewDataObserver observer : observers) {
            observer.onRefresh();
        }
    }

    /**
     * Entering edit mode puts every item into STATE_ADD_ITEM and keeps the selected flags, then
     * calls onEditModeEntered. Leaving edit mode resets every item to STATE_NORMAL and clears
     * every selected flag, and the listener is not called.
     */
    public void setEditMode(boolean enableEdit) {
        ClipItemInfo item;

        if (enableEdit) {
            editMode = MODE_CLIP;
            for (int i = 0; i < clips.size(); i++) {
                item = clips.get(i);
                item.state = STATE_ADD_ITEM;
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onEditModeEntered();
            }
        } else {
            editMode = MODE_PIP;
            for (int i = 0; i < clips.size(); i++) {
                item = clips.get(i);
                item.state = STATE_NORMAL;
                clips.get(i).bSelected = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Undoes the RecyclerView registrations made by registerObserver; the observer list itself is
     * kept.
     */
    public void release() {
        for (PreviewDataObserver observer : observers) {
            if (observer != null) {
                unregisterAdapterDataObserver(observer);
            }
        }
    }

    @Override
    public int getItemCount() {
        return clips.size();
    }

    /**
     * Example: 4 items with focus 3, remove 3: newIndex becomes 2, focusIndex is set to -1, and
     * selectItem(2, true) refocuses. Remove 1 while focus is 3: newIndex becomes 2, and selectItem
     * moves focus down; the old index 3 is skipped because it is now out of range. Removing a row
     * after the focus leaves newIndex equal to focusIndex.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < clips.size()) {
            boolean shouldSelectNext = false;
            boolean isLastItem = position == clips.size() - 1;
            int newIndex = focusIndex;

            if (focusIndex == position) {
                shouldSelectNext = true;
                if (position == getItemCount() - 1) {
                    newIndex = position - 1;
                }
                focusIndex = -1;
            } else if (position < focusIndex) {
                shouldSelectNext = true;
                newIndex = focusIndex - 1;
            }

            clips.remove(position);
            notifyItemRemoved(position);

            // Runs when focus is unchanged and one item remains. Example: [A, B] with focus 0,
            // remove 1: A is updated at once with normal state, focus and a payload that sets
            // every affected field. Other cases with unchanged focus reach selectItem without
            // force, which only updates the config.
            if (newIndex == focusIndex && clips.size() == 1) {
                clips.get(focusIndex).state = STATE_NORMAL;
                clips.get(focusIndex).bFocus = true;
                EditorCommonConfig.getInstance().setFocusIndex(newIndex);
                final PreviewInfo.Builder builder = new PreviewInfo.Builder()
                    .setPosition(Integer.valueOf(STATE_NORMAL))
                    .setHighlighted(Boolean.valueOf(true))
                    .setVisible(Boolean.valueOf(true));
                notifyItemChanged(focusIndex, builder.build());
            } else {
                // The removed row was last, so the row that is now last is redrawn with the
                // highlighted field.
                if (isLastItem) {
                    PreviewInfo.Builder lastItemBuilder = new PreviewInfo.Builder();
                    lastItemBuilder.setHighlighted(Boolean.valueOf(true));
                    notifyItemChanged(clips.size() - 1, lastItemBuilder.build());
                }
                selectItem(newIndex, shouldSelectNext);
            }
        }
    }
}
