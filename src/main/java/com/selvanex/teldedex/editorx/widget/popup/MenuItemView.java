/*
 * One row of the popup menu: an icon and a label, inflated from one of two layouts chosen by
 * leftGravity, with setters that PopupMenuView calls while building rows.
 */
package com.selvanex.teldedex.editorx.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MenuItemView extends LinearLayout {
    private ImageView icon;
    private TextView label;

    public MenuItemView(Context context, boolean leftGravity) {
        super(context);
        initView(context, leftGravity);
    }

    private void initView(Context context, boolean leftGravity) {
        // The gravity is fixed at construction, so changing alignment later needs a new view.
        View root = LayoutInflater.from(context).inflate(leftGravity ? LayoutIds2.editorx_layout_trim_item_left : LayoutIds2.editorx_layout_trim_item_right, this, true);
        icon = root.findViewById(ViewIds.applovin_imageview_id);
        label = root.findViewById(ViewIds.textView);
    }

    public void setText(String text){
        label.setText(text);
    }

    public void setImageRes(int imageRes){
        icon.setImageResource(imageRes);
    }

    public void setEnable(boolean enable){
        // Disabled rows stay visible at 20% opacity and enabling restores full opacity. This only
        // changes the look; PopupMenuView does the click filtering.
        float alpha = enable ? 1.0f : 0.2f;
        icon.setAlpha(alpha);
        label.setAlpha(alpha);
    }
}
