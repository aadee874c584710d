/*
 * Drives drag reordering for the clip grid: items may move in four directions in grid layouts and
 * only vertically otherwise, and swiping is off. Each swap goes to the RecyclerView's current
 * adapter, while the dragged view's live offset goes to the adapter given through setAdapter, so
 * both must be OrderDragListeners for full reporting.
 */
package com.selvanex.teldedex.editorx.board.clip.order;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Drag-only ItemTouchHelper callback. Swaps go to the adapter when it is an OrderDragListener, and
 * drag start and end go to the PressFeedback holder.
 */
public class OrderDragCallback extends ItemTouchHelper.Callback {

    /**
     * Used only for offset reports; until setAdapter is called those reports are skipped.
     */
    private RecyclerView.Adapter adapter;

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A grid cell has neighbours on all sides, while a linear list only moves up and down; the
        // swipe flags are zero.
        return makeMovementFlags(recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager ? ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT : ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items of different view types never trade places, so no swap happens.
        if (source.getItemViewType() != target.getItemViewType()) return false;
        if (recyclerView.getAdapter() instanceof OrderDragListener) {
            ((OrderDragListener) recyclerView.getAdapter()).swapPosition(source.getAdapterPosition(), target.getAdapterPosition());
            Log.d("测试item", "item:translateX-" + source.itemView.getTranslationX() + ",translateY-" + source.itemView.getTranslationY()
                    + "\nX-" + source.itemView.getX() + ",Y-" + source.itemView.getY()
                    + "\nscrollX-" + source.itemView.getScrollX() + ",scrollY-" + source.itemView.getScrollY());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {

    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper asks for the move threshold while an item is being dragged, so this
        // override also reports the item's current translation, cut to whole pixels, before
        // returning the default.
        if (adapter instanceof OrderDragListener) {
            OrderDragListener listener = (OrderDragListener) adapter;
            listener.updateDragPosition(viewHolder.itemView, (int) viewHolder.itemView.getTranslationX(), (int) viewHolder.itemView.getTranslationY());
            Log.d("测试item", "item:translateX-" + viewHolder.itemView.getTranslationX() + ",translateY-" + viewHolder.itemView.getTranslationY());
        }
        return super.getMoveThreshold(viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off here; OrderSceneView uses a subclass that returns true to enable long-press drags.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView ends a drag, so the pressed look set in onSelectedChanged is removed here.
        if (viewHolder instanceof PressFeedback) {
            ((PressFeedback) viewHolder).clearPressed(viewHolder.itemView);
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state means a holder was just picked up, so it takes its pressed look.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof PressFeedback){
                ((PressFeedback) viewHolder).showPressed(viewHolder.itemView);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
