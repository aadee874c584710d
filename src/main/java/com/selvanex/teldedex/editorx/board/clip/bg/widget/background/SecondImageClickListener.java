/*
 * Click handler bound to the second image. It hands the tapped view to onFirstImageTapped, which
 * shows the first image and reports onItemSelected.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.view.View;

import unnamed.ClickBinder;

class SecondImageClickListener implements ClickBinder.ClickListener {
    private final BgItemView owner;

    public SecondImageClickListener(BgItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Object param) {
        BgItemView.onFirstImageTapped(owner, (View) param);
    }
}
