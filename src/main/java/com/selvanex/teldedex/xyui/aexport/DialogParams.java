package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

/**
 * Texts and click listeners a confirm dialog collects before its view is built.
 */
public class DialogParams {
    public String title;
    public String secondaryText;
    public String tertiaryText;
    public View.OnClickListener primaryListener;
    public View.OnClickListener secondaryListener;
    public String positiveText;
    public String negativeText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
}
