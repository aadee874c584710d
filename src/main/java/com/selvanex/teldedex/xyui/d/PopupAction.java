package com.selvanex.teldedex.xyui.d;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One row of the action popup; only text is always applied.
 */
public class PopupAction {
    public String text;
    // can be null
    public Drawable icon;
    // can be null
    public View.OnClickListener listener;
}
