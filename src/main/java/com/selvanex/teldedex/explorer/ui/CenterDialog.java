/*
 * Shows a dialog in ResStyle.dialogStyle whose content is inflated from a fixed layout, stretched
 * to match its parent and centred in its window.
 */
package com.selvanex.teldedex.explorer.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.LayoutIds2;
import unnamed.ResStyle;

public class CenterDialog extends Dialog {
    public CenterDialog(Context context) {
        super(context, ResStyle.dialogStyle);
        layoutContent();
    }

    private void layoutContent() {
        // Inflating with a null parent drops the layout root's own params, so the explicit
        // MATCH_PARENT params passed here decide the content size.
        setContentView(LayoutInflater.from(getContext()).inflate(LayoutIds2.musicExtractLoadingProgressbarDialog, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }
}
