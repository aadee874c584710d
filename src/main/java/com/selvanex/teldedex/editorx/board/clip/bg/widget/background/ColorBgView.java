/*
 * Tile that shows a single solid color. It inflates the color layout, keeps the root as its
 * content layout and, after the base bindData, paints the color block with the item's color.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ColorBgView extends BgItemView {

    RelativeLayout contentRoot;
    View focusMaskView;
    View colorView;

    public ColorBgView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editor_gallery_layout_background_color_view, this, true);
        focusMaskView = findViewById(ViewIds.focus_mask_view);
        colorView = findViewById(ViewIds.color_block_view);
        contentRoot = findViewById(ViewIds.root_layout);
        // Assigning container lets the base constructor bind the two image click handlers.
        container = findViewById(ViewIds.container);
    }

    @Override
    public ViewGroup getContentLayout() {
        return contentRoot;
    }

    @Override
    public View getFocusMask() {
        return focusMaskView;
    }

    @Override
    public void bindData(BackgroundItem data) {
        super.bindData(data);
        // A null item still goes through the base call, so the corner radius is applied, but the
        // color block keeps whatever color it already had.
        if (data == null) {
            return;
        }
        colorView.setBackgroundColor(data.getColor());
    }
}
