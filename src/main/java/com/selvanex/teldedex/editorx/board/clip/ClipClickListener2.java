/*
 * Builds the click listener that the clip-delete confirm dialog attaches as its primary action.
 */
package com.selvanex.teldedex.editorx.board.clip;

import android.view.View;

import com.selvanex.mobile.engine.project.EngineProject;

class ClipClickListener2 implements View.OnClickListener {
    private final EngineProject project;
    private final ClipLocator.ClipLocation clipSelection;

    public ClipClickListener2(EngineProject project, ClipLocator.ClipLocation clipLocation) {
        this.project = project;
        this.clipSelection = clipLocation;
    }

    @Override
    public void onClick(View view) {
        // Runs the restore step on the project and location captured at construction.
        ClipModelUtils.onLensCropClick(this.project, this.clipSelection, view);
    }
}
