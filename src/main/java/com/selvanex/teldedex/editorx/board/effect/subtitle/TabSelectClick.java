/*
 * Pairs a tab icon with the subtitle style editor so that a click selects that specific tab. The
 * editor's static handler receives the stored tab and the clicked element, which is cast to View.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconView;

import unnamed.ClickBinder;

class TabSelectClick implements ClickBinder.ClickListener {
    private final SubtitleStyleEditView editView;
    private final SimpleIconView tabView;

    public TabSelectClick(SubtitleStyleEditView subtitleStyleEditView, SimpleIconView tab) {
        editView = subtitleStyleEditView;
        tabView = tab;
    }

    @Override
    public void onClick(Object element) {
        SubtitleStyleEditView.onTabClick(editView, tabView, (View) element);
    }
}
