/*
 * Inflates a layout into this LinearLayout and keeps references to one image and one text from it;
 * a MoreSourceViewCallback, an interface with no methods, can be stored.
 */
package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MoreSourceView extends LinearLayout {
    private ImageView iconView;
    private MoreSourceViewCallback callback;
    private TextView titleText;

    public MoreSourceView(Context context) {
        super(context);
        initViews(context);
    }

    public void setMoreSourceViewCallback(MoreSourceViewCallback callback) {
        this.callback = callback;
    }

    private void initViews(Context context) {
        // With attachToRoot true the inflater returns this layout itself, so the lookups search
        // the freshly attached children.
        View view = LayoutInflater.from(context).inflate(LayoutIds2.editorxMoreSourceViewLayout, this, true);
        this.iconView = view.findViewById(ViewIds.msvResetImg);
        this.titleText = view.findViewById(ViewIds.msvMoreTxt);
    }

    public interface MoreSourceViewCallback {
    }
}
