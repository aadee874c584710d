/*
 * Forwards each click, together with the clicked view, to the held export component's
 * cancelProgress method. It keeps no other state.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class BeautExportComponentSecondClickListener implements View.OnClickListener {
    private final BeautExportComponent component;

    public BeautExportComponentSecondClickListener(BeautExportComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        component.cancelProgress(v);
    }
}
