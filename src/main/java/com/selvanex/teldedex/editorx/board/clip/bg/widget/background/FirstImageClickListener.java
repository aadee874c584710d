/*
 * Click handler bound to the first image. It hands the tapped view to onSecondImageTapped, which
 * shows the second image and reports onItemChanged.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.view.View;

import unnamed.ClickBinder;

class FirstImageClickListener implements ClickBinder.ClickListener {
    private final BgItemView owner;

    public FirstImageClickListener(BgItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Object param) {
        BgItemView.onSecondImageTapped(owner, (View) param);
    }
}
