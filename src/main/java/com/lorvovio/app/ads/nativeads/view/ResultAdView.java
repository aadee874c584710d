/*
 * Lays out a result-screen native ad inside this `LinearLayout`. The constructor builds an empty
 * `RelativeLayout` container, makes it the only child, and asks `NativeAdManager` to preload the
 * `NT_RESULT` placement. It also registers a callback that later draws the ad into that container.
 * The container is created before the callback, so the callback always has a target view.
 */
package com.lorvovio.app.ads.nativeads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.SafeRunner;
import unnamed.NativeAdManager;

public final class ResultAdView extends LinearLayout {

    public ResultAdView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.addAdLayout();
    }

    /**
     * Any views declared inside this layout in XML are removed, leaving the ad container as the
     * only child.
     */
    public final void addAdLayout() {
        RelativeLayout adView = new RelativeLayout(this.getContext());
        // The 16 margins are raw pixels, not dp.
        ViewGroup.MarginLayoutParams parent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.setMargins(16, 0, 16, 0);
        adView.setLayoutParams(parent);
        ResultAdView container = this;
        SafeRunner.run(() -> loadResultAd(this, adView));
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Preload is requested before the callback is set; the callback fills `adView` with the
     * `NT_RESULT` ad when `NativeAdManager` invokes it.
     */
    public static final void loadResultAd(ResultAdView resultAdView, RelativeLayout adView) {
        NativeAdManager.getInstance().preload(resultAdView.getContext(), "NT_RESULT");

        // Shows the ad in the container once it has loaded
        final class ShowAdCallback extends Lambda<Unit> implements Function0<Unit> {
            ShowAdCallback() {
                // The 0 is the function's arity, matching `Function0`.
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeSuper();
                return Unit.INSTANCE;
            }

            public final void invokeSuper() {
                NativeAdManager.getInstance().showNativeAd("NT_RESULT", adView, false);
            }
        }
        NativeAdManager.getInstance().setCallback("NT_RESULT", new ShowAdCallback());
    }
}
