package com.selvanex.teldedex.ui.view.drag;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag of the items of a horizontal or vertical list. The adapter moves its items
 * while dragging; the drag listener hears the long press and, on drop, where the item went.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    /** The adapter side: moves or removes an item. */
    public interface ItemDragListener {
        void moveItem(int fromPosition, int toPosition);

        void removeItem(int position);
    }

    /**
     * The screen side: the long press that starts a drag and the drop. Sortable list adapters
     * (music, clip sort) implement it too and take the move and remove of their items.
     */
    public interface ItemDragRemoveListener {
        default void onItemMoved(int oldPos, int newPos) {
        }

        default void onItemLongPress(View view, int position) {
        }

        default void onItemMove(int srcPosition, int targetPosition) {
        }

        default void onItemRemove(int position) {
        }
    }

    private final ItemDragListener adapter;
    private final boolean canDrag;
    private ItemDragRemoveListener dragListener;
    private int dragFrom = -1;
    private int dragTo = -1;

    public ItemDragCallback(ItemDragListener adapter, boolean canDrag) {
        this.adapter = adapter;
        this.canDrag = canDrag;
    }

    public void setDragListener(ItemDragRemoveListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(canDrag ? dragFlags : 0, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return canDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        adapter.moveItem(from, to);
        dragTo = to;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.removeItem(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragFrom = viewHolder.getAdapterPosition();
            dragTo = dragFrom;
            if (dragListener != null) {
                dragListener.onItemLongPress(viewHolder.itemView, dragFrom);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragFrom >= 0 && dragListener != null) {
            dragListener.onItemMoved(dragFrom, dragTo);
        }
        dragFrom = -1;
        dragTo = -1;
    }
}
