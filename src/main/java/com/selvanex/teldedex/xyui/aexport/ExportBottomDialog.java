/*
 * Builds a bottom-sheet confirmation view with a title, up to two text buttons and an optional
 * close icon, on a transparent background. Callers chain the setters, which only store values in a
 * DialogParams holder or in fields. Nothing touches views until initContentView inflates the
 * layout and applies those values, so the values take effect only when it runs. Button taps pass
 * through small listener classes into the static handle methods, then into the private invoke
 * methods, which run the caller's listener and then call hide().
 */
package com.selvanex.teldedex.xyui.aexport;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ExportBottomDialog extends XYBottomDialog.XYDialogBuilder {

    private XYBottomDialog.DismissListener dismissListener;
    private DialogParams options;
    /**
     * Set to false in the constructor, so the close icon stays hidden unless
     * setCloseButtonVisible(true) is called before the view is built.
     */
    private boolean closeButtonVisible;

    public ExportBottomDialog(FragmentActivity activity) {
        super(activity);
        this.closeButtonVisible = false;
        this.options = new DialogParams();
    }

    public ExportBottomDialog setTitle(String title) {
        this.options.title = title;
        return this;
    }

    public ExportBottomDialog setSecondaryText(String secondaryText) {
        this.options.secondaryText = secondaryText;
        return this;
    }

    public ExportBottomDialog setPrimaryListener(View.OnClickListener primaryListener) {
        this.options.primaryListener = primaryListener;
        return this;
    }

    public ExportBottomDialog setSecondaryListener(View.OnClickListener secondaryListener) {
        this.options.secondaryListener = secondaryListener;
        return this;
    }

    public ExportBottomDialog setDismissListener(XYBottomDialog.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public int getBackgroundColor() {
        return ColorResources.transparent;
    }

    public ExportBottomDialog setTertiaryText(String tertiaryText) {
        this.options.tertiaryText = tertiaryText;
        return this;
    }

    @Override
    public XYBottomDialog.DismissListener getDismissListener() {
        return this.dismissListener;
    }

    @Override
    public View initContentView() {
        // The layout is inflated with no parent, and the detached view is what initContentView
        // returns.
        View contentView = LayoutInflater.from(this.activity).inflate(LayoutIds2.xyuiDialogConfirm2, null);
        TextView titleView = contentView.findViewById(ViewIds.tvDesc);
        TextView primaryView = contentView.findViewById(ViewIds.tvPositive);
        TextView secondaryView = contentView.findViewById(ViewIds.tvNegativeId);
        View divider = contentView.findViewById(ViewIds.viewDivider2);
        ImageView close = contentView.findViewById(ViewIds.ivClose);
        // The close icon only calls hide(); unlike the two buttons, it runs no caller listener.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        close.setVisibility(this.closeButtonVisible? View.VISIBLE : View.GONE);
        // A null or empty title leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(this.options.title)) {
            titleView.setText(this.options.title);
        }
        // secondaryText labels the tvPositive view, whose tap runs primaryListener. If
        // secondaryText is empty, the view keeps its layout text and gets no click listener, so
        // tapping it does nothing here.
        if (!TextUtils.isEmpty(this.options.secondaryText)) {
            primaryView.setText(this.options.secondaryText);
            primaryView.setOnClickListener(new ExportBottomDialogPrimaryClick(this));
        }
        // Without tertiaryText, the second button and the divider are both set to GONE, which
        // leaves a single-button dialog.
        if (!TextUtils.isEmpty(this.options.tertiaryText)) {
            secondaryView.setText(this.options.tertiaryText);
            secondaryView.setOnClickListener(new ExportBottomDialogSecondaryClick(this));
        } else {
            secondaryView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        return contentView;
    }

    private void invokeSecondary(View view) {
        if (this.options.secondaryListener != null) {
            this.options.secondaryListener.onClick(view);
        }
        hide();
    }

    public ExportBottomDialog setCloseButtonVisible(boolean closeButtonVisible) {
        this.closeButtonVisible = closeButtonVisible;
        return this;
    }

    /**
     * Runs the caller's listener first and then hides, so the listener runs while the dialog is
     * still shown; with a null listener it only hides.
     */
    private void invokePrimary(View view) {
        if (this.options.primaryListener != null) {
            this.options.primaryListener.onClick(view);
        }
        hide();
    }

    /**
     * Static entry point that ExportBottomDialogPrimaryClick uses to reach the private
     * invokePrimary.
     */
    public static void handlePrimaryClick(ExportBottomDialog dialog, View view) {
        dialog.invokePrimary(view);
    }

    public static void handleSecondaryClick(ExportBottomDialog dialog, View view) {
        dialog.invokeSecondary(view);
    }
}
