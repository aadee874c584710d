package com.selvanex.teldedex.editor.widget.title;

/** The buttons of EditorTitle. */
public interface TitleListener {

    void onSaveClick();

    void onBackClick();

    void onDraftClick();
}
