/*
 * Tile that draws a vertical gradient. After the base bindData, it builds a GradientDrawable from
 * the item's color array and sets it as the background of the color block.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class GradientBgView extends BgItemView {

    RelativeLayout contentRoot;
    View focusMaskView;
    View gradientView;

    public GradientBgView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editor_gallery_layout_background_gradient_view, this, true);
        focusMaskView = findViewById(ViewIds.focus_mask_view);
        gradientView = findViewById(ViewIds.color_block_view);
        contentRoot = findViewById(ViewIds.root_layout);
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
        if (data == null) {
            return;
        }
        // A null array leaves the previous background in place.
        int[] colors = data.getColors();
        if (colors != null) {
            // The drawable gets its own copy of the colors, so later changes to the item's array
            // do not alter it. With colors {A, B}, A is drawn at the top and blends into B at the
            // bottom.
            int[] gradientColors = new int[colors.length];
            System.arraycopy(colors, 0, gradientColors, 0, colors.length);
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
            gradientView.setBackground(drawable);
        }
    }
}
