/*
 * Shows a full-screen popup over a semi-transparent black backdrop, listing up to two tappable
 * actions at the anchor view's screen height. showActionPopup inflates the menu layout and passes
 * it to bindActions. bindActions moves the action rows down to the anchor's screen Y and fills
 * each row through bindAction from the builder's list. Tapping an action or the backdrop closes
 * the window, and an action's own listener runs after that.
 */
package com.selvanex.teldedex.xyui.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selvanex.teldedex.xyui.RoundedTextView;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PopupHelper {

    /**
     * Returns the shown window so callers can dismiss it. actionsBuilder must have had setItems
     * called with a non-null list, because bindActions reads its size.
     */
    public static PopupWindow showActionPopup(Context context, View anchorView, boolean isRightAligned, ActionsBuilder actionsBuilder) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final LinearLayout layoutPopup = (LinearLayout) layoutInflater.inflate(LayoutIds2.xyuiPopupMenu, null);
        final PopupWindow popupWindow = new PopupWindow(layoutPopup, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#99000000"));
        popupWindow.setBackgroundDrawable(colorDrawable);


        // Only index 1, the y coordinate, is used: an anchor 300 px from the screen top puts the
        // first action 300 px down.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        bindActions(popupWindow, layoutPopup, location[1],isRightAligned, actionsBuilder);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        // Focus and outside touch are set after showing, so the following update call is what
        // applies them to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // Clicks on the root layout, outside any action view, close the popup.
        layoutPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    private static void bindActions(final PopupWindow window, LinearLayout layout, int actionViewLocationY, boolean isRightAligned, ActionsBuilder actionsBuilder) {
        View topGap = layout.findViewById(ViewIds.topGapViewId);
        RoundedTextView view1 = (RoundedTextView) layout.findViewById(ViewIds.menu1Id);
        RoundedTextView view2 = (RoundedTextView) layout.findViewById(ViewIds.menu2Id);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topGap.getLayoutParams();
        layoutParams.topMargin = actionViewLocationY;
        topGap.setLayoutParams(layoutParams);

        if (isRightAligned) {
            layout.setGravity(Gravity.RIGHT);
        }
        // Only the first two items are bound and any later entries are ignored; with one item the
        // second row is hidden.
        if (ActionsBuilder.getItems(actionsBuilder).size() > 0) {
            bindAction(window, view1, (PopupAction) ActionsBuilder.getItems(actionsBuilder).get(0));
        } else {
            view1.setVisibility(View.GONE);
        }
        if (ActionsBuilder.getItems(actionsBuilder).size() > 1) {
            bindAction(window, view2, (PopupAction) ActionsBuilder.getItems(actionsBuilder).get(1));
        } else {
            view2.setVisibility(View.GONE);
        }
    }

    private static void bindAction(final PopupWindow window, RoundedTextView textView, final PopupAction action) {
        textView.setText(action.text);
        Drawable icon = action.icon;
        if (icon != null) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic size first.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            textView.setCompoundDrawables(icon, null, null, null);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs; with a null listener the tap only
                // closes it.
                window.dismiss();
                if (action.listener != null) {
                    action.listener.onClick(v);
                }
            }
        });
    }

    public static class ActionsBuilder {

        private List<PopupAction> items;

        public ActionsBuilder() {
        }

        public ActionsBuilder setItems(List<PopupAction> items) {
            this.items = items;
            return this;
        }

        /**
         * Returns a raw List, which is why bindActions casts each element to PopupAction.
         */
        public static List getItems(ActionsBuilder builder) {
            return builder.items;
        }
    }
}
