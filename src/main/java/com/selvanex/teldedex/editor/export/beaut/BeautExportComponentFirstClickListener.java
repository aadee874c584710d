/*
 * Forwards each click, together with the clicked view, to the held export component's
 * hideCloudBadge method. It keeps no other state.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class BeautExportComponentFirstClickListener implements View.OnClickListener {
    private final BeautExportComponent component;

    public BeautExportComponentFirstClickListener(BeautExportComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        component.hideCloudBadge(v);
    }
}
