/*
 * Forwards each adapter selection, index and entry unchanged, to
 * TransitionRecyclerView.handleItemSelected together with the view that owns the list.
 */
package com.selvanex.teldedex.editor.clipedit.transition.recycler;

import com.selvanex.teldedex.editor.clipedit.transition.TransitionInfo;

class TransitionSelectionBridge implements TransitionAdapter.OnItemSelectListener {
    private final TransitionRecyclerView owner;

    public TransitionSelectionBridge(TransitionRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index, TransitionInfo info) {
        TransitionRecyclerView.handleItemSelected(this.owner, index, info);
    }
}
