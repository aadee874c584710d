/*
 * Bridges the bottom action bar to the order scene: any bar action, such as tapping done, calls
 * onDragFinished, which confirms the order and closes the board.
 */
package com.selvanex.teldedex.editorx.board.clip.order;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class OrderActionListener implements BaseActionBottomBar.OnActionListener {
    private final OrderSceneView sceneView;

    public OrderActionListener(OrderSceneView sceneView) {
        this.sceneView = sceneView;
    }

    @Override
    public void onAction(View view) {
        sceneView.onDragFinished(view);
    }
}
