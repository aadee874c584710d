/*
 * Status overlay with three panels (empty, error, loading). setState first resets every panel
 * through hideAllViews and then shows at most one of them, or hides the whole overlay. A tap on
 * the retry text forwards to the EmptyCallback that is set at that moment.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ClickBinder;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryEmptyView extends FrameLayout {

    public static final GalleryEmptyView.Companion companion = new GalleryEmptyView.Companion(null);
    public GalleryEmptyView.EmptyCallback callback;
    public View emptyView;
    public View errorView;
    public View loadingView;
    public TextView retryText;

    public GalleryEmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View root = LayoutInflater.from(this.getContext()).inflate(LayoutIds2.galleryEmptyView, this, true);
        this.emptyView = root.findViewById(ViewIds.viewEmpty);
        this.errorView = root.findViewById(ViewIds.viewError);
        this.loadingView = root.findViewById(ViewIds.viewLoadingId);
        this.retryText = (TextView) root.findViewById(ViewIds.tvErrorRetry);
        final GalleryEmptyView owner = this;
        // The callback is fetched when the tap happens, so a callback set after construction still
        // receives onRetry; with none set, the tap does nothing.
        ClickBinder.bind(new ClickBinder.ClickCallback() {
            @Override
            public void onClicked(Object clicked) {
                this.onClick((View) clicked);
            }

            public final void onClick(View it) {
                GalleryEmptyView.EmptyCallback mCallback = owner.getMCallback();
                if (mCallback != null) {
                    mCallback.onRetry();
                }

            }
        }, this.retryText);
    }

    /**
     * Leaves the overlay itself VISIBLE with all panels GONE. Each panel is null-checked because
     * findViewById gives null when the inflated layout lacks that id.
     */
    public final void hideAllViews() {
        this.setVisibility(View.VISIBLE);
        View view = this.emptyView;
        if (this.emptyView != null) {
            view.setVisibility(View.GONE);
        }

        view = this.errorView;
        if (this.errorView != null) {
            view.setVisibility(View.GONE);
        }

        view = this.loadingView;
        if (this.loadingView != null) {
            view.setVisibility(View.GONE);
        }

    }

    public final EmptyCallback getMCallback() {
        return this.callback;
    }

    public final void setMCallback(EmptyCallback callback) {
        this.callback = callback;
    }

    /**
     * States: 0 hides the whole overlay, 1 shows the error panel, 2 the empty panel, 3 the loading
     * panel. Any other value leaves the overlay visible but blank, because of the reset done
     * first.
     */
    public final void setState(int state) {
        this.hideAllViews();
        switch (state) {
            case 0:
                this.setVisibility(View.GONE);
                return;
            case 1:
                if (this.errorView != null) {
                    this.errorView.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            case 3:
                if (this.loadingView != null) {
                    this.loadingView.setVisibility(View.VISIBLE);
                    return;
                }

                return;
            default:
                return;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public interface EmptyCallback {
        void onRetry();
    }
}
