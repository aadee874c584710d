/*
 * Shared click listener for the trim timeline; each click goes to ClipTrimBoard.onCutClick, whose
 * body is empty.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import android.view.View;

class CutClickListener implements View.OnClickListener {
    public static final CutClickListener INSTANCE = new CutClickListener();

    public CutClickListener() {

    }

    @Override
    public void onClick(View v) {
        ClipTrimBoard.onCutClick(v);
    }
}
