/*
 * A full-size overlay that shows a vertical list of menu rows. It removes itself from its root
 * view on a click outside any row, or after an enabled row's listener runs. Set leftGravity first,
 * then call setMenuItems to build rows, then updatePosition to place the list, since placement
 * uses the item count recorded by setMenuItems.
 */
package com.selvanex.teldedex.editorx.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvanex.teldedex.ui.view.TextSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PopupMenuView extends FrameLayout {
    private LinearLayout container;
    private List<MenuItemView> items = new ArrayList<>();
    /**
     * The size of the list passed to setMenuItems, with null entries included; updatePosition
     * lifts the menu by 48 dp for each one.
     */
    private int itemCount;
    /**
     * Read only while rows are built, so it must be set before setMenuItems.
     */
    private boolean leftGravity;

    public PopupMenuView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds2.editorx_effect_trim_dialog, this, true);
        container = findViewById(ViewIds.layoutContent);
        PopupMenuView popup = this;

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the root view is a FrameLayout that holds this popup; otherwise the cast
                // throws.
                ViewGroup parent = (FrameLayout) popup.getRootView();
                parent.removeView(popup);
            }
        });
    }

    public void setMenuItems(final List<MenuItem> menuItems) {
        // Null input leaves the current rows and itemCount untouched.
        if (menuItems == null) {
            return;
        }
        // Clearing first makes repeated calls replace the rows rather than append to them.
        items.clear();
        container.removeAllViews();
        final PopupMenuView popup = this;
        for (final MenuItem item : menuItems) {
            if (item == null) {
                continue;
            }
            MenuItemView menuItemView = new MenuItemView(getContext(), leftGravity);
            menuItemView.setText(item.getText());
            menuItemView.setImageRes(item.getImageRes());
            menuItemView.setEnable(item.isEnabled());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, TextSeekBar.dpToPx(getContext(), 8.0F));
            container.addView(menuItemView, params);

            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A disabled item, or one without a listener, swallows the click and keeps the
                    // popup open.
                    if (item.isEnabled()) {
                        if (item.getListener() != null) {
                            // The index is the position in the caller's list, counting nulls. If
                            // the same item object appears twice, indexOf reports the first one.
                            item.getListener().onItemClick(menuItems.indexOf(item), item);
                            //Dismiss the popup after handling the click
                            ViewGroup parent = (FrameLayout) popup.getRootView();
                            parent.removeView(popup);
                        }
                    }
                }
            });
            items.add(menuItemView);
        }
        itemCount = menuItems.size();
    }

    public void updatePosition(boolean isLeftDirection, float x, float y) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The menu is taken to be 134 dp wide. When not opening leftwards, the left margin is x
        // minus that width, so the right edge sits at x.
        final int layoutWidth = TextSeekBar.dpToPx(getContext(), 134.0F);
        int offsetX = isLeftDirection ? (int) x : (int) x - layoutWidth;
        // Top margin is y minus itemCount times 48 dp. Example: 3 items, y = 600 px, density 2
        // gives 600 - 288 = 312 px, which places the menu above the point.
        params.setMargins(offsetX, (int) y - itemCount * TextSeekBar.dpToPx(getContext(), 48.0F), 0, 0);
        container.setLayoutParams(params);
    }

    public void setLeftGravity(boolean leftGravity) {
        this.leftGravity = leftGravity;
    }

    public interface ItemClickListener {
        void onItemClick(int index, MenuItem item);
    }
}
