package com.selvanex.teldedex.router.sns;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * One app of the video share popup: the resolved activity with its label and icon as the item
 * shows them.
 */
public class MyResolveInfo {
    public ResolveInfo resolveInfo;
    public CharSequence label;
    public Drawable icon;
}
