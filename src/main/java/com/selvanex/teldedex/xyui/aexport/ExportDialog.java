/*
 * Builds a confirmation view from the xyuiDialogConfirm layout with a title and up to two text
 * buttons, with no close icon and no background override. Chained setters store values in a
 * DialogParams holder, and initContentView reads them when it inflates the layout. Taps reach the
 * private invoke methods through ExportDialogPrimaryClick, ExportDialogSecondaryClick and the
 * static handle methods. Each invoke method runs the caller's listener, if one is set, and then
 * calls hide().
 */
package com.selvanex.teldedex.xyui.aexport;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ExportDialog extends XYBottomDialog.XYDialogBuilder {

    private XYBottomDialog.DismissListener dismissListener;
    private DialogParams options;

    public ExportDialog(FragmentActivity activity) {
        super(activity);
        this.options = new DialogParams();
    }

    public ExportDialog setTitle(String title) {
        this.options.title = title;
        return this;
    }

    public ExportDialog setSecondaryText(String secondaryText) {
        this.options.secondaryText = secondaryText;
        return this;
    }

    public ExportDialog setPrimaryListener(View.OnClickListener primaryListener) {
        this.options.primaryListener = primaryListener;
        return this;
    }

    public ExportDialog setSecondaryListener(View.OnClickListener secondaryListener) {
        this.options.secondaryListener = secondaryListener;
        return this;
    }

    public ExportDialog setDismissListener(XYBottomDialog.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public ExportDialog setTertiaryText(String tertiaryText) {
        this.options.tertiaryText = tertiaryText;
        return this;
    }

    @Override
    public XYBottomDialog.DismissListener getDismissListener() {
        return this.dismissListener;
    }

    @Override
    public View initContentView() {
        // The layout is inflated with no parent view.
        View contentView = LayoutInflater.from(this.activity).inflate(LayoutIds2.xyuiDialogConfirm, null);
        TextView titleView = contentView.findViewById(ViewIds.tvDesc);
        TextView primaryView = contentView.findViewById(ViewIds.tvPositive);
        TextView secondaryView = contentView.findViewById(ViewIds.tvNegativeId);
        View divider = contentView.findViewById(ViewIds.viewDivider2);

        // Null or empty strings are skipped, so the layout's own text stays in place.
        if (!TextUtils.isEmpty(this.options.title)) {
            titleView.setText(this.options.title);
        }
        // The tvPositive view shows secondaryText and routes taps to primaryListener; when the
        // text is empty, it gets no click handler.
        if (!TextUtils.isEmpty(this.options.secondaryText)) {
            primaryView.setText(this.options.secondaryText);
            primaryView.setOnClickListener(new ExportDialogPrimaryClick(this));
        }
        // Example: setTertiaryText(null) hides both the tvNegativeId view and the divider, so only
        // one button remains.
        if (!TextUtils.isEmpty(this.options.tertiaryText)) {
            secondaryView.setText(this.options.tertiaryText);
            secondaryView.setOnClickListener(new ExportDialogSecondaryClick(this));
        } else {
            secondaryView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        return contentView;
    }

    /**
     * hide() runs after the listener whether or not a secondary listener was set.
     */
    private void invokeSecondary(View view) {
        if (this.options.secondaryListener != null) {
            this.options.secondaryListener.onClick(view);
        }
        hide();
    }

    private void invokePrimary(View view) {
        if (this.options.primaryListener != null) {
            this.options.primaryListener.onClick(view);
        }
        hide();
    }

    /**
     * Static bridge that lets the package-level click classes reach the private invokePrimary.
     */
    public static void handlePrimaryClick(ExportDialog dialog, View view) {
        dialog.invokePrimary(view);
    }

    public static void handleSecondaryClick(ExportDialog dialog, View view) {
        dialog.invokeSecondary(view);
    }
}
