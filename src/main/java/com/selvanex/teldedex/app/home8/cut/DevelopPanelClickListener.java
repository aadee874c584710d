/*
 * Stateless click listener, shared through one static instance, that passes each clicked view to
 * the fragment's static develop-panel opener.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.view.View;

class DevelopPanelClickListener implements View.OnClickListener {
    public static final DevelopPanelClickListener INSTANCE = new DevelopPanelClickListener();

    public DevelopPanelClickListener() {}

    @Override
    public void onClick(View view) { CutHomeFragment.openDevelopPanelStatic(view); }
}
