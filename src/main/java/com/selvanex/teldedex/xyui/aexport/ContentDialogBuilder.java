package com.selvanex.teldedex.xyui.aexport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * XYBottomDialog builder whose content comes from a layout resource. The layout is inflated once,
 * on the first show, then populateContent and bindClickListeners run on it.
 */
public abstract class ContentDialogBuilder extends XYBottomDialog.XYDialogBuilder implements View.OnClickListener {

    private View rootView;
    private ContentClickCallback clickCallback;

    public ContentDialogBuilder(FragmentActivity activity) {
        super(activity);
    }

    public abstract int getDialogLayoutResource();

    public abstract void populateContent();

    public void bindClickListeners() {
        // Subclasses attach their own listeners; the base has none.
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return activity;
    }

    public ContentDialogBuilder setClickCallback(ContentClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    @Override
    public View initContentView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(getDialogLayoutResource(), null);
            populateContent();
            bindClickListeners();
        }
        return rootView;
    }

    /**
     * Forwards the click to the callback set with setClickCallback, if any.
     */
    @Override
    public void onClick(View view) {
        if (clickCallback != null) {
            clickCallback.onClick(view);
        }
    }
}
