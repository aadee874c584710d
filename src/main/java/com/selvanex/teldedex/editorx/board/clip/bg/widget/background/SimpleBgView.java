/*
 * Tile with only a root layout and a focus mask. It never sets container, so the base class binds
 * no image clicks and setFocusState only toggles the mask.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SimpleBgView extends BgItemView {

    RelativeLayout contentRoot;
    View focusMaskView;

    public SimpleBgView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editor_gallery_layout_background_simple_view, this, true);
        // Uses the icon_focus_mask_view id, unlike the focus_mask_view id used by the other tiles.
        focusMaskView = findViewById(ViewIds.icon_focus_mask_view);
        contentRoot = findViewById(ViewIds.root_layout);
    }

    @Override
    public ViewGroup getContentLayout() {
        return contentRoot;
    }

    @Override
    public View getFocusMask() {
        return focusMaskView;
    }
}
