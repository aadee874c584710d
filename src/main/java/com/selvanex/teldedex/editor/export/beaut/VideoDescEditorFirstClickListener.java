/*
 * A click listener built around a description editor view; it forwards each click and the clicked
 * view to that view's static hashtag-click handler.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class VideoDescEditorFirstClickListener implements View.OnClickListener {

    private final VideoDescEditorView descEditorView;

    public VideoDescEditorFirstClickListener(VideoDescEditorView descEditorView) {
        this.descEditorView = descEditorView;
    }

    @Override
    public void onClick(View v) {
        VideoDescEditorView.onHashTagClicked(descEditorView, v);
    }
}
