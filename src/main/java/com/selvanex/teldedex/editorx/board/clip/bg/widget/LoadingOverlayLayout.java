/*
 * Wraps one content view together with a centred loading icon and switches between the two. Each
 * constructor first inflates the loading layout into this view. setContentView then adds the
 * content at child index 1, after what that inflation added. showLoading and showContent switch
 * the visibility of the two views and start or clear the icon's animation. Both do nothing until a
 * content view has been set.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editorx.widget.LoadingImageView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class LoadingOverlayLayout extends RelativeLayout {
    private View contentView;
    private LoadingImageView loadingView;

    public LoadingOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoadingView(context);
    }

    public LoadingOverlayLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoadingView(context);
    }

    private void initLoadingView(Context context) {
        // Because attachToRoot is true, the inflated views become children of this layout and the
        // returned group is this layout itself, so the lookup below searches this view.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(
                LayoutIds2.editorx_layout_widget_resource_loadding, this, true);
        loadingView = viewGroup.findViewById(ViewIds.wrlIcon);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        // The rule is added to the existing params, which are then set back so that the icon is
        // centred in this layout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(params);
    }

    public void setContentView(View contentView) {
        // A null view is ignored and keeps any content view set earlier.
        if (contentView == null) return;

        this.contentView = contentView;
        // Index 1 places the content after the views added by initLoadingView, and MATCH_PARENT
        // makes it fill this layout.
        this.addView(contentView, 1, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        // If setContentView was never called, both show methods return without changing anything.
        if (loadingView != null && contentView != null) {
            loadingView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            loadingView.startRotation();
        }
    }

    public void showContent() {
        if (loadingView != null && contentView != null) {
            loadingView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            loadingView.clearAnimation();
        }
    }
}
