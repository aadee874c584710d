/*
 * Forwards taps on the create tile to DraftAdapter's join handling through its static dispatch
 * bridge.
 */
package com.selvanex.teldedex.editor.studio;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    private final DraftAdapter adapter;

    public FooterClickListener(DraftAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DraftAdapter.dispatchJoinClick(adapter, v);
    }
}
