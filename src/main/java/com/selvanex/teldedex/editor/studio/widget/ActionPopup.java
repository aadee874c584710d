/*
 * Confirmation popup that inflates a fixed layout holding a dismiss area and two buttons, and
 * routes their taps through ClickBinder. The Context constructor inflates the layout, looks up the
 * three views, sizes the window to its content and then binds the clicks, so the views already
 * exist when bindClicks runs. The dismiss area only closes the popup. Each button closes it and
 * forwards the tap to the ActionCallback given through setCallback. With no callback set, button
 * taps leave the popup open and do nothing.
 */
package com.selvanex.teldedex.editor.studio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class ActionPopup extends PopupWindow {
    private LinearLayout dismissArea;
    private LinearLayout primaryButton;
    private View root;
    private LinearLayout secondaryButton;
    private ActionCallback callback;

    public ActionPopup(Context context) {
        // Delegating to the empty constructor leaves every field null until the lines below fill
        // them.
        this();
        View inflate = LayoutInflater.from(context).inflate(LayoutIds2.editor_back_pop_window_layout, null);
        root = inflate;
        dismissArea = inflate != null ? inflate.findViewById(ViewIds.editor_back_pop_false_layout) : null;
        View view = root;
        this.secondaryButton = view != null ? view.findViewById(ViewIds.editor_back_pop_false_tv) : null;
        View view2 = root;
        this.primaryButton = view2 != null ? view2.findViewById(ViewIds.editor_back_pop_true_tv) : null;
        // The popup sizes itself to the inflated layout.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        // Being focusable and outside-touchable lets a tap outside the content or the back key
        // close the window without reaching the callback.
        setFocusable(true);
        setOutsideTouchable(true);
        bindClicks();
    }

    public ActionPopup() {
    }

    /**
     * Turns a layout size into a measure spec: WRAP_CONTENT (-2) maps to UNSPECIFIED and anything
     * else to EXACTLY, so 300 gives an EXACTLY spec of 300.
     */
    public final int toMeasureSpec(int size) {
        int mode = size == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }

    /**
     * Static accessor the click listeners use to read the callback at tap time, so a callback set
     * after construction still takes effect.
     */
    public static final ActionCallback getCallback(ActionPopup actionPopup) {
        return actionPopup.callback;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public final ActionPopup setCallback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    private final void bindClicks() {
        ActionPopup popup = this;
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object p1) {
                onClick((View) p1);
            }
            public final void onClick(View it) {
                popup.dismiss();
            }
        }, dismissArea);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object p1) {
                onClick((View) p1);
            }
            public final void onClick(View it) {
                // Checked before dismissing, so without a callback the popup stays open; the field
                // is read again after dismiss before it is called.
                if (ActionPopup.getCallback(popup) != null) {
                    popup.dismiss();
                    ActionCallback actionCallback = ActionPopup.getCallback(popup);
                    if (actionCallback != null) {
                        actionCallback.onSecondary();
                    }
                }
            }
        }, secondaryButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object p1) {
                onClick((View) p1);
            }
            public final void onClick(View it) {
                if (ActionPopup.getCallback(popup) != null) {
                    popup.dismiss();
                    ActionCallback actionCallback = ActionPopup.getCallback(popup);
                    if (actionCallback != null) {
                        actionCallback.onPrimary();
                    }
                }
            }
        }, primaryButton);
    }

    public interface ActionCallback {
        void onPrimary();

        void onSecondary();
    }
}
