/*
 * Shared click listener for the speed root view; each click goes to ClipTrimBoard.onPreviewClick,
 * whose body is empty.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    public static final PreviewClickListener INSTANCE = new PreviewClickListener();

    public PreviewClickListener() {

    }

    @Override
    public void onClick(View v) {
        ClipTrimBoard.onPreviewClick(v);
    }
}
