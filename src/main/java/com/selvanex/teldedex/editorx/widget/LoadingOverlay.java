/*
 * Shows a full-size loading view over a RelativeLayout and removes it again, inflating that view
 * once on the first show and loading its image with Glide; showing records the state that hide and
 * isShowing read.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.EditorDrawableIds;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class LoadingOverlay {
    private RelativeLayout parent;
    private View loadingView;
    private ImageView loadingImage;
    private TextView loadingText;
    private volatile boolean showing = false;

    public LoadingOverlay(RelativeLayout container) {
        this.parent = container;
    }

    private void inflateView() {
        if (loadingView == null) {
            // Inflated with a null root, so the XML layout params are dropped; show supplies
            // MATCH_PARENT params itself.
            loadingView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxDialogLoading, null);
            loadingImage = (ImageView) loadingView.findViewById(ViewIds.loadingIv);
            loadingText = (TextView) loadingView.findViewById(ViewIds.loadingTitleId);
            Glide.with(loadingImage).load(EditorDrawableIds.editorxLoading).into(loadingImage);
        }
    }

    public void hide() {
        // Acts only when showing, so a second hide or a hide before any show does nothing.
        if (isShowing()) {
            showing = false;
            if (parent != null) {
                this.parent.removeView(loadingView);
            }
        }
    }

    public boolean isShowing() {
        return this.showing;
    }

    public void show() {
        // showing becomes true even when parent is null and nothing is added, so isShowing can
        // report true without a visible view.
        showing = true;
        if (this.parent != null && this.parent.getContext() != null) {
            inflateView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Removing first means a repeated show does not add a view that already has this
            // parent, which addView would reject.
            this.parent.removeView(loadingView);
            this.parent.addView(loadingView, params);
            loadingView.bringToFront();
            // A clickable full-size view consumes touches, so taps do not reach the views beneath
            // while loading.
            loadingView.setClickable(true);
        }
    }
}
