/*
 * Run on the io scheduler by the fragment's share-channel load, it returns the channel list the
 * fragment builds for that load.
 */
package com.selvanex.teldedex.editor.export.beaut;

import java.util.concurrent.Callable;

class ExportFragmentSnsListCallable implements Callable {
    private final BeautExportFragment fragment;

    public ExportFragmentSnsListCallable(BeautExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        return BeautExportFragment.buildSnsList(fragment);
    }
}
