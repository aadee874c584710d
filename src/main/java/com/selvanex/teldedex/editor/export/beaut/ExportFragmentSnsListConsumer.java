/*
 * Receives the share-channel list on the main thread, casts it to List, and hands it to the
 * fragment, which shows it in the share view.
 */
package com.selvanex.teldedex.editor.export.beaut;

import java.util.List;

class ExportFragmentSnsListConsumer implements io.reactivex.functions.Consumer {
    private final BeautExportFragment fragment;

    public ExportFragmentSnsListConsumer(BeautExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object p1) {
        BeautExportFragment.deliverSnsList(fragment, (List) p1);
    }
}
