/*
 * Tile for a template background. It inflates the template layout with a title view and a
 * container, so the base class binds the two image clicks. Binding only applies the base
 * corner-radius rule.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplateBgView extends BgItemView {

    RelativeLayout contentRoot;
    View focusMaskView;
    TextView titleView;

    public TemplateBgView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editor_gallery_layout_background_template_view, this, true);
        contentRoot = findViewById(ViewIds.root_layout);
        focusMaskView = findViewById(ViewIds.focus_mask_view);
        titleView = findViewById(ViewIds.title_view);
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
        // Binding changes only the stored item and the corner radius; the title keeps whatever
        // text it already has.
        super.bindData(data);
    }

}
