/*
 * A full-screen dialog with a title, message, optional icon and two text buttons, built from a
 * fixed layout in the constructor. Either button dismisses the dialog and then reports 0 or 1 to
 * the optional ButtonClickListener. The text setters skip views that were not found in the layout.
 */
package com.selvanex.teldedex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class PromptDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;
    private ImageView iconView;
    private ButtonClickListener listener;

    /**
     * Both buttons get the medium sans-serif face; any exception is printed and swallowed so
     * construction continues with the layout's own font.
     */
    private void applyMediumTypeface() {
        try {
            Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            if (this.positiveButton != null) {
                this.positiveButton.setTypeface(mediumTypeface);
            }
            if (this.negativeButton != null) {
                this.negativeButton.setTypeface(mediumTypeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only positive ids show the icon; 0 or a negative id leaves it at the layout's initial
     * visibility. The drawable is set as the view's background, not its image.
     */
    public void setIconResource(int resourceId) {
        if (resourceId > 0) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setBackgroundResource(resourceId);
        }
    }

    public void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public void setButtonTexts(String confirmText, String cancelText) {
        if (this.positiveButton != null) {
            this.positiveButton.setText(confirmText);
        }
        if (this.negativeButton != null) {
            this.negativeButton.setText(cancelText);
        }
    }

    public PromptDialog(Context context, ButtonClickListener listener) {
        super(context, ResStyle.promptDialogTheme);
        this.listener = listener;
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(LayoutIds2.dialogAutoExport);
        if (getWindow() != null) {
            // The window fills the screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        this.titleView = (TextView) findViewById(ViewIds.exportTitle);
        this.messageView = (TextView) findViewById(ViewIds.exportContent);
        this.positiveButton = (TextView) findViewById(ViewIds.exportDialogNegative);
        this.negativeButton = (TextView) findViewById(ViewIds.exportDialogPositive);
        this.iconView = (ImageView) findViewById(ViewIds.imgviewIconId);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
        applyMediumTypeface();
    }

    public void setMessage(String message) {
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(message);
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens before the callback, so the listener runs while the dialog is already
        // closing. 0 is reported for positiveButton and 1 for negativeButton, and taps on other
        // views are ignored.
        if (view == this.positiveButton) {
            dismiss();
            if (this.listener != null) {
                this.listener.onButtonClicked(0);
            }
        } else if (view == this.negativeButton) {
            dismiss();
            if (this.listener != null) {
                this.listener.onButtonClicked(1);
            }
        }
    }

    public interface ButtonClickListener {
        void onButtonClicked(int which);
    }
}
