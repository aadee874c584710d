/*
 * Watches an anchor view's window through global-layout passes to detect a soft keyboard, and
 * reports changes through OnKeyboardChangeListener. attach builds one listener that measures the
 * visible display frame, asks NavBarInsetProvider for the bottom inset and compares it with a
 * sixth of the screen height. The height fields and the showNotified and keyboardShown flags carry
 * state between passes, so each direction is reported once per switch. setCallback should be
 * called before layouts happen: with a null callback the report is skipped but the flags still
 * change.
 */
package com.selvanex.teldedex.editorx.e;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.selvanex.teldedex.common.navbar.NavBarInsetProvider;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHeightWatcher {

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int fullHeight;
    private int visibleHeight;
    private int keyboardHeight;
    private boolean showNotified;
    private boolean hideNotified;
    private boolean keyboardShown;
    private OnKeyboardChangeListener callback;

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(
                int keyboardHeight,
                boolean keyboardShown,
                boolean showNotified,
                boolean hideNotified,
                boolean minHeightMeasure
        );
    }

    public final void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    public final void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }

    public final void setVisibleHeight(int visibleHeight) {
        this.visibleHeight = visibleHeight;
    }

    public final void attach(Context context, View anchorView, int screenHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The listener is built only on the first attach and captures that call's context, anchor
        // view and screen height. Later attach calls re-register the same instance, so their other
        // arguments are not used for measuring.
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    Rect rect = new Rect();
                    if (anchorView != null) anchorView.getWindowVisibleDisplayFrame(rect);
                    setFullHeight(rect.height());
                    // The first layout pass only seeds visibleHeight with the frame height and
                    // reports nothing.
                    if (getVisibleHeight() == 0) {
                        setVisibleHeight(getFullHeight());
                        return;
                    }
                    // Each branch below resets visibleHeight to the new frame height, so a later
                    // pass with an unchanged frame height returns here.
                    if (getVisibleHeight() == getFullHeight()) return;

                    int bottomInset = NavBarInsetProvider.getInstance().getBottomInsetFor(context, rect, getVisibleHeight());
                    // Example: with screenHeight 2400 the threshold is 400, so a 900-pixel inset
                    // takes the first branch and a 100-pixel inset the second. An inset of exactly
                    // 400 matches neither branch and leaves visibleHeight unchanged, so the next
                    // pass evaluates it again.
                    int threshold = screenHeight / 6;
                    if (bottomInset > threshold) {
                        setVisibleHeight(getFullHeight());
                        setKeyboardHeight(bottomInset);
                        // The measured height is stored under keyboard_height in AdConfigStore
                        // before any callback runs.
                        AdConfigStore.getInstance().putInt("keyboard_height", KeyboardHeightWatcher.this.getKeyboardHeight());
                        setKeyboardShown(false);
                        // showNotified limits this branch to one report until the small-inset
                        // branch clears it. The callback receives keyboardShown false and
                        // minHeightMeasure true.
                        if (!isShowNotified()) {
                            OnKeyboardChangeListener cb = getCallback();
                            if (cb != null) {
                                cb.onKeyboardChanged(bottomInset, isKeyboardShown(), isShowNotified(), isHideNotified(), true);
                            }
                            setShowNotified(true);
                        }
                    } else if (bottomInset < threshold) {
                        setVisibleHeight(getFullHeight());
                        setShowNotified(false);
                        // Reports only while keyboardShown is false, which is its starting value
                        // and what the large-inset branch sets, and then sets it true. This branch
                        // therefore also fires once per switch and passes minHeightMeasure false.
                        if (!isKeyboardShown()) {
                            OnKeyboardChangeListener cb = getCallback();
                            if (cb != null) {
                                cb.onKeyboardChanged(bottomInset, isKeyboardShown(), isShowNotified(), isHideNotified(), false);
                            }
                            setKeyboardShown(true);
                        }
                    }
                }
            };
        }

        if (anchorView != null && anchorView.getViewTreeObserver() != null) {
            // Removing before adding stops repeated attach calls on the same anchor from
            // registering the listener twice.
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (anchorView != null && anchorView.getViewTreeObserver() != null) {
            anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public final void setShowNotified(boolean showNotified) { this.showNotified = showNotified; }
    public final void setHideNotified(boolean hideNotified) { this.hideNotified = hideNotified; }
    public final void setCallback(OnKeyboardChangeListener callback) { this.callback = callback; }
    public final boolean isShowNotified() { return showNotified; }
    public final boolean isHideNotified() { return hideNotified; }
    public final void setKeyboardShown(boolean keyboardShown) { this.keyboardShown = keyboardShown; }
    public final boolean isKeyboardShown() { return keyboardShown; }
    public final int getKeyboardHeight() { return keyboardHeight; }
    public final OnKeyboardChangeListener getCallback() { return callback; }
    public final int getFullHeight() { return fullHeight; }
    public final int getVisibleHeight() { return visibleHeight; }
}
