/*
 * Listener for the second button of the export options dialog: a click sends the stored activity
 * and intent model to ExportLauncher.exportFromFragment, which opens the export page at type 0
 * with no GIF parameters.
 */
package com.selvanex.teldedex.editor.export.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;

class ExportEntryClickListener implements View.OnClickListener {
    private final FragmentActivity activity;
    private final ExportActIntentModel exportIntentModel;

    public ExportEntryClickListener(FragmentActivity activity, ExportActIntentModel exportIntentModel) {
        this.activity = activity;
        this.exportIntentModel = exportIntentModel;
    }

    @Override
    public void onClick(View view) {
        ExportLauncher.exportFromFragment(activity, exportIntentModel, view);
    }
}
