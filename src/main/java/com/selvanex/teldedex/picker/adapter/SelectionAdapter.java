/*
 * Shows MediaItem entries as square grid cells and tracks which paths are selected and which one
 * is focused, together with the PickerSelection singleton. Taps call OnSelectListener.onSelect
 * with an action code: 0 for a tap on an unselected item or on an unavailable remote item's status
 * button, 1 for selecting, 2 for deselecting, and 3 for a repeat tap on the focused selected item.
 * The listener's boolean result decides whether local state changes. Cell updates go through
 * notifyItemChanged with ChangePayload, so bindItemWithPayloads redraws only the selected, focused
 * or order state instead of the whole cell.
 */
package com.selvanex.teldedex.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.explorer.instagram.FileStatusChecker;
import com.selvanex.teldedex.picker.PickerSelection;
import com.selvanex.teldedex.picker.model.MediaItem;
import com.selvanex.teldedex.picker.utils.PickerUtils;
import com.selvanex.teldedex.picker.utils.ScreenUtils;
import com.selvanex.teldedex.picker.view.SelectItemView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter {
    /**
     * Static; the constructor divides the screen width by this to size cells.
     */
    public static int columnCount = 4;
    /**
     * Static, in pixels, and overwritten by each constructor call.
     */
    public static int itemSpacing;
    private List<MediaItem> items = new ArrayList();
    private Context mContext;
    private OnSelectListener listener;
    /**
     * Paths selected through this adapter; every add is guarded by contains, so the list holds no
     * duplicates.
     */
    private LinkedList<String> selectedItems = new LinkedList<>();
    private int itemSize;
    /**
     * Null until the first setFocusItem call and changed only there.
     */
    private String focusItem;


    public static String getFocusItem(SelectionAdapter selectionAdapter) {
        return selectionAdapter.focusItem;
    }

    public interface OnSelectListener {
        boolean onSelect(int mediaType, int action, String path);
    }

    public static class SelectionViewHolder extends RecyclerView.ViewHolder {
        SelectItemView selectView;

        public SelectionViewHolder(SelectItemView selectItemView) {
            super(selectItemView);
            this.selectView = selectItemView;
        }
    }

    public void setSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }

    public SelectionAdapter(Context context) {
        this.mContext = context;
        itemSpacing = ScreenUtils.dpToPx(this.mContext, 2);
        // The width loses three spacings, one per gap between four columns. Example: width 1080
        // with a 6px spacing gives (1080 - 18) / 4 = 265 after integer division.
        this.itemSize = (ScreenUtils.getDisplayMetrics(this.mContext).widthPixels - (itemSpacing * 3)) / columnCount;
    }

    public void setItems(List<MediaItem> list) {
        if (list != null) {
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
        // Returns the default type, so every cell uses the same holder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public SelectionViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new SelectionViewHolder(new SelectItemView(this.mContext));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((SelectionViewHolder) holder, position, (List<Object>) payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectionViewHolder) holder, position);
    }

    public void bindItem(final SelectionViewHolder holder, int position) {
        // WRAP_CONTENT is replaced at once by the square itemSize.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = this.itemSize;
        layoutParams.height = this.itemSize;
        holder.selectView.setLayoutParams(layoutParams);

        final MediaItem itemAtPosition = this.items.get(position);
        // Both listeners are set again on each full bind and capture this position's item.
        holder.selectView.bind(itemAtPosition);

        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = itemAtPosition.getPath();
                int type = itemAtPosition.getMediaType();
                // Selection is read from PickerSelection when the click happens, not at bind time.
                boolean isSelected = PickerSelection.getInstance().isSelected(path);

                // tapping the already focused and selected item again
                if (!TextUtils.isEmpty(path) && type == 0 && path.equals(getFocusItem(SelectionAdapter.this)) && isSelected) {
                    if (getSelectListener(SelectionAdapter.this) != null) {
                        // Only type 0 items reach here. The cell shows the next order with the
                        // true flag, the listener gets action 3, and focus does not change.
                        int order = PickerSelection.getInstance().getNextOrder(path);
                        holder.selectView.updateOrder(order, true);
                        getSelectListener(SelectionAdapter.this).onSelect(type, 3, path);
                        return;
                    }
                    return;
                }

                // Fast clicks are dropped before the listener runs. The action is 1 for an already
                // selected item and 0 otherwise, and focus moves only if the listener returns
                // true.
                if (!PickerUtils.isFastClick()
                        && getSelectListener(SelectionAdapter.this) != null
                        && getSelectListener(SelectionAdapter.this).onSelect(type, isSelected ? 1 : 0, path)) {
                    setFocusItem(path);
                }
            }
        });

        holder.selectView.setStatusBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PickerUtils.isFastClick()) {
                    return;
                }

                String path = itemAtPosition.getPath();
                int type = itemAtPosition.getMediaType();

                // A remote item that FileStatusChecker reports as unavailable only gets focus and
                // action 0; its selection is not toggled.
                if (itemAtPosition.isRemote() && !FileStatusChecker.getInstance(getContext(SelectionAdapter.this)).isAvailable(path, type)) {
                    setFocusItem(path);
                    if (getSelectListener(SelectionAdapter.this) != null) {
                        getSelectListener(SelectionAdapter.this).onSelect(type, 0, path);
                        return;
                    }
                    return;
                }

                if (getSelectListener(SelectionAdapter.this) != null) {
                    // toggleSelection flips the view first and returns the new state, so the
                    // listener gets 1 for a new selection or 2 for a deselection.
                    boolean isSelected = holder.selectView.toggleSelection(type, path);
                    LinkedList selectedItems;

                    if (getSelectListener(SelectionAdapter.this).onSelect(type, isSelected ? 1 : 2, path)) {
                        selectedItems = getSelectedItems(SelectionAdapter.this);
                        // When the change is accepted, the path is added and focused on selection,
                        // or removed on deselection.
                        if (isSelected) {
                            if (!selectedItems.contains(path)) {
                                getSelectedItems(SelectionAdapter.this).add(path);
                            }
                            setFocusItem(itemAtPosition.getPath());
                        } else {
                            selectedItems.remove(path);
                        }
                    } else {
                        // listener rejected the change, toggle back
                        holder.selectView.toggleSelection(type, path);
                        // The second toggle puts the view back; if the rejected change was a
                        // selection, the path is also removed locally.
                        if (isSelected) {
                            getSelectedItems(SelectionAdapter.this).remove(path);
                        }
                    }
                }
            }
        });
    }

    public void bindItemWithPayloads(SelectionViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind was requested, so the whole cell is bound
        // again.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            List<ChangePayload> changes = new ArrayList<>();
            // Payloads that are not ChangePayload are ignored.
            for (Object payload : payloads) {
                if (payload instanceof ChangePayload) {
                    changes.add((ChangePayload) payload);
                }
            }
            applyPayloadChanges(holder, changes);
        }
    }

    private void applyPayloadChanges(SelectionViewHolder holder, List<ChangePayload> changePayloads) {
        Boolean selected = null;
        Boolean focused = null;
        Boolean status = null;

        // Only whether each flag is non-null matters. For example, {selected:true} followed by
        // {status:true} runs refreshSelected and updateOrder but not refreshFocused.
        for (ChangePayload changePayload : changePayloads) {
            if (changePayload.getSelected() != null) {
                selected = changePayload.getSelected();
            }
            if (changePayload.getFocused() != null) {
                focused = changePayload.getFocused();
            }
            if (changePayload.getStatus() != null) {
                status = changePayload.getStatus();
            }
        }

        // The adapter position is checked because it can be outside the list, for example -1 when
        // the holder is no longer tied to a position.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition >= 0 && adapterPosition < this.items.size()) {
            String path = this.items.get(adapterPosition).getPath();

            if (selected != null) {
                holder.selectView.refreshSelected(path);
            }
            if (focused != null) {
                holder.selectView.refreshFocused(path);
            }
            if (status != null) {
                // The current order is shown with the false flag, unlike the repeat-tap branch,
                // which uses the next order with true.
                int order = PickerSelection.getInstance().getOrder(path);
                holder.selectView.updateOrder(order, false);
            }
        }
    }

    /**
     * Refreshes only the first item with this path. path must not be null.
     */
    private void refreshItem(String path) {
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            } else if (path.equals(this.items.get(i).getPath())) {
                // Both flags are set so the cell redraws its selected and focused state together.
                notifyItemChanged(i, new ChangePayload.Builder().withSelected(true).withFocused(true).build());
                break;
            } else {
                i++;
            }
        }
    }

    public static OnSelectListener getSelectListener(SelectionAdapter selectionAdapter) {
        return selectionAdapter.listener;
    }

    public static Context getContext(SelectionAdapter selectionAdapter) {
        return selectionAdapter.mContext;
    }

    /**
     * Returns the live list, so a caller's changes alter this adapter's state.
     */
    public static LinkedList getSelectedItems(SelectionAdapter selectionAdapter) {
        return selectionAdapter.selectedItems;
    }

    /**
     * For each shown item whose path is in the list, PickerSelection decides the outcome: a
     * selected path is added locally; otherwise the listener gets action 2 and the path is
     * removed. Every matching cell then gets a partial refresh, and a null or empty list does
     * nothing.
     */
    private void updateSelection(List<String> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < this.items.size(); i++) {
                MediaItem mediaItem = this.items.get(i);
                if (list.contains(mediaItem.getPath())) {
                    if (PickerSelection.getInstance().isSelected(mediaItem.getPath())) {
                        if (!this.selectedItems.contains(mediaItem.getPath())) {
                            this.selectedItems.add(mediaItem.getPath());
                        }
                    } else {
                        if (this.listener != null) {
                            this.listener.onSelect(mediaItem.getMediaType(), 2, mediaItem.getPath());
                        }
                        this.selectedItems.remove(mediaItem.getPath());
                    }
                    notifyItemChanged(i, new ChangePayload.Builder().withSelected(true).withFocused(true).build());
                }
            }
        }
    }

    public void refreshSelection() {
        // Whatever paths PickerUtils.getDiff reports between the global and the local selection
        // are reconciled by updateSelection.
        updateSelection(PickerUtils.getDiff(PickerSelection.getInstance().getSelectedPaths(), this.selectedItems));
    }

    public void setFocusItem(String path) {
        // An empty path or the current focus is ignored. The old cell is refreshed before
        // focusItem is overwritten, because refreshItem reads the old value.
        if (!TextUtils.isEmpty(path) && !path.equals(this.focusItem)) {
            PickerSelection.getInstance().setFocus(path);
            if (!TextUtils.isEmpty(this.focusItem)) {
                refreshItem(this.focusItem);
            }
            refreshItem(path);
            this.focusItem = path;
        }
    }

    public void notifyItemFocused(String path) {
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            }
            MediaItem mediaItem = this.items.get(i);
            // Only type 0 items match, and path must not be null. The first match gets a status
            // payload, which redraws its order.
            if (mediaItem.getMediaType() == 0 && path.equals(mediaItem.getPath())) {
                notifyItemChanged(i, new ChangePayload.Builder().withStatus(true).build());
                break;
            }
            i++;
        }
    }

    public void deselectItem(String path) {
        // The path is removed from both PickerSelection and the local list, then the first
        // matching cell is redrawn; the listener is not called.
        PickerSelection.getInstance().remove(path);
        this.selectedItems.remove(path);
        refreshItem(path);
    }
}
