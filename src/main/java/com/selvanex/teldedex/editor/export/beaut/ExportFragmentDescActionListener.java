/*
 * Turns the description editor's edit callback into a call that makes the fragment open its
 * description input dialog.
 */
package com.selvanex.teldedex.editor.export.beaut;

class ExportFragmentDescActionListener implements VideoDescEditorView.DescEditorActionListener {
    private final BeautExportFragment fragment;

    public ExportFragmentDescActionListener(BeautExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDescEdited() {
        BeautExportFragment.showDescEditor(fragment);
    }
}
