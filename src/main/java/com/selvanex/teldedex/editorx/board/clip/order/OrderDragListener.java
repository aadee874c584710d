/*
 * Adapter-side hooks for drag reordering: swapping two positions and reporting a dragged view's
 * offset.
 */
package com.selvanex.teldedex.editorx.board.clip.order;

import android.view.View;

public interface OrderDragListener {
    void swapPosition(int fromPosition, int toPosition);

    void updateDragPosition(View view, int translateX, int translateY);
}
