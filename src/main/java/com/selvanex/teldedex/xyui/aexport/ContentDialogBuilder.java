package com.selvanex.teldedex.xyui.aexport;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Bottom dialog whose content is inflated from a layout resource; subclasses fill it in
 * populateContent and wire their buttons in bindClickListeners.
 */
public abstract class ContentDialogBuilder extends XYBottomDialog.XYDialogBuilder {
    private View contentView;
    private ContentClickCallback clickCallback;

    public ContentDialogBuilder(FragmentActivity activity) {
        super(activity);
    }

    public abstract int getDialogLayoutResource();

    public abstract void populateContent();

    /** Hook for subclasses that wire their own buttons after populateContent. */
    public void bindClickListeners() {
    }

    @Override
    public View initContentView() {
        this.contentView = LayoutInflater.from(activity).inflate(getDialogLayoutResource(), null);
        populateContent();
        bindClickListeners();
        return this.contentView;
    }

    /** The inflated content, or null before the dialog is shown. */
    public View getRootView() {
        return this.contentView;
    }

    public Context getContext() {
        return activity;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public ContentDialogBuilder setClickCallback(ContentClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (clickCallback != null && view != rootView) {
            clickCallback.onClick(view);
        }
    }
}
