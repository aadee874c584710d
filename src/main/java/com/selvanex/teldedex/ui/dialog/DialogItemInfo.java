/*
 * Plain data holder grouping a count, a text and an icon, with no behaviour.
 */
package com.selvanex.teldedex.ui.dialog;

import android.graphics.drawable.Drawable;

public class DialogItemInfo {
    public int count;
    public CharSequence text;
    public Drawable icon;
}
