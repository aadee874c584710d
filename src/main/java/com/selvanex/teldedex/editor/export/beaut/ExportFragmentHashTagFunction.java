/*
 * The RxJava map step of the fragment's hashtag pipeline: it casts the incoming item to Boolean
 * and returns the fragment's hashtag text, computed on the thread that runs the map.
 */
package com.selvanex.teldedex.editor.export.beaut;

class ExportFragmentHashTagFunction implements io.reactivex.functions.Function {
    private final BeautExportFragment fragment;

    public ExportFragmentHashTagFunction(BeautExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object p1) {
        return BeautExportFragment.requestHashTagText(fragment, (Boolean) p1);
    }
}
