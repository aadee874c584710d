/*
 * Fills a message-style dialog with a title, an optional message and up to four text buttons; each
 * button and the message are shown only when their text is non-empty. Chained setters store values
 * in fields, and populateContent applies them to views it finds on getRootView(), so that root
 * view must exist before populateContent runs. The first and third buttons call back through
 * ExportOptionsFirstClick and ExportOptionsThirdClick into the static handle methods and then the
 * private invoke methods. The first-button path calls hide() after the listener, while the
 * third-button path does not. The second and fourth buttons hand their clicks to
 * PositiveClickListener and NegativeClickListener.
 */
package com.selvanex.teldedex.xyui.aexport;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ExportOptionsDialog extends ContentDialogBuilder {

    private String title;
    private String message;
    private String firstButtonText;
    private String secondButtonText;
    private String thirdButtonText;
    private String fourthButtonText;
    /**
     * Holds a color resource id, not a color value, because it is resolved through
     * getResources().getColor; a value of 0 keeps the layout's color.
     */
    private int fourthButtonTextColor;
    /**
     * Run by invokeCloseButton before hide(); handleCloseClick is the static way in.
     */
    private View.OnClickListener closeListener;
    private View.OnClickListener firstButtonListener;
    private View.OnClickListener secondButtonListener;
    private View.OnClickListener thirdButtonListener;

    public ExportOptionsDialog(FragmentActivity activity) {
        super(activity);
    }

    public ExportOptionsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ExportOptionsDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ExportOptionsDialog setFirstButtonText(String firstButtonText) {
        this.firstButtonText = firstButtonText;
        return this;
    }

    public ExportOptionsDialog setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
        return this;
    }

    public ExportOptionsDialog setThirdButtonText(String thirdButtonText) {
        this.thirdButtonText = thirdButtonText;
        return this;
    }

    public ExportOptionsDialog setFourthButtonText(String fourthButtonText) {
        this.fourthButtonText = fourthButtonText;
        return this;
    }

    public ExportOptionsDialog setFirstButtonListener(View.OnClickListener firstButtonListener) {
        this.firstButtonListener = firstButtonListener;
        return this;
    }

    public ExportOptionsDialog setSecondButtonListener(View.OnClickListener secondButtonListener) {
        this.secondButtonListener = secondButtonListener;
        return this;
    }

    public ExportOptionsDialog setThirdButtonListener(View.OnClickListener thirdButtonListener) {
        this.thirdButtonListener = thirdButtonListener;
        return this;
    }

    public ExportOptionsDialog setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.xyuiDialogMsg;
    }

    @Override
    public void populateContent() {
        // The title view stays visible even when the title is empty; only the setText call is
        // skipped.
        TextView titleView = getRootView().findViewById(ViewIds.tvTitle3);
        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(this.title);
        }
        // Unlike the title, the message view is set to GONE when there is no message, so it takes
        // no space in the layout.
        TextView messageView = getRootView().findViewById(ViewIds.tvDesc);
        if (!TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        // The tvExtra view is the third button; its click handler is attached even when the view
        // is hidden, but a GONE view receives no taps.
        TextView thirdButton = getRootView().findViewById(ViewIds.tvExtra);
        if (!TextUtils.isEmpty(this.thirdButtonText)) {
            thirdButton.setText(this.thirdButtonText);
            thirdButton.setVisibility(View.VISIBLE);
        } else {
            thirdButton.setVisibility(View.GONE);
        }
        thirdButton.setOnClickListener(new ExportOptionsThirdClick(this));
        // btnMain is the first button; a tap runs firstButtonListener and then calls hide().
        TextView firstButton = getRootView().findViewById(ViewIds.btnMain);
        if (!TextUtils.isEmpty(this.firstButtonText)) {
            firstButton.setText(this.firstButtonText);
            firstButton.setVisibility(View.VISIBLE);
        } else {
            firstButton.setVisibility(View.GONE);
        }
        firstButton.setOnClickListener(new ExportOptionsFirstClick(this));
        // btnSubId is the second button; its taps go to PositiveClickListener.
        TextView secondButton = getRootView().findViewById(ViewIds.btnSubId);
        if (!TextUtils.isEmpty(this.secondButtonText)) {
            secondButton.setText(this.secondButtonText);
            secondButton.setVisibility(View.VISIBLE);
        } else {
            secondButton.setVisibility(View.GONE);
        }
        secondButton.setOnClickListener(new PositiveClickListener(this));
        TextView fourthButton = getRootView().findViewById(ViewIds.btnCancelId);
        if (!TextUtils.isEmpty(this.fourthButtonText)) {
            fourthButton.setText(this.fourthButtonText);
            // Example: with fourthButtonTextColor left at 0, the layout's text color stays, while
            // any non-zero value is looked up as a color resource.
            if (this.fourthButtonTextColor != 0) {
                fourthButton.setTextColor(getResources().getColor(this.fourthButtonTextColor));
            }
            fourthButton.setVisibility(View.VISIBLE);
        } else {
            fourthButton.setVisibility(View.GONE);
        }
        // btnCancelId, the fourth button, passes its taps to NegativeClickListener.
        fourthButton.setOnClickListener(new NegativeClickListener(this));
    }

    /**
     * Calls the listener first and then hide(), so the callback runs while the dialog is still
     * shown.
     */
    private void invokeSecondButton(View view) {
        if (this.secondButtonListener != null) {
            this.secondButtonListener.onClick(view);
        }
        hide();
    }

    private void invokeFirstButton(View view) {
        if (this.firstButtonListener != null) {
            this.firstButtonListener.onClick(view);
        }
        hide();
    }

    // Leaves the dialog open after the click.
    private void invokeThirdButton(View view) {
        if (this.thirdButtonListener != null) {
            this.thirdButtonListener.onClick(view);
        }
    }

    /**
     * Same order as the other closing paths: closeListener runs if it is set, then hide() is
     * called.
     */
    private void invokeCloseButton(View view) {
        if (this.closeListener != null) {
            this.closeListener.onClick(view);
        }
        hide();
    }

    public static void handleSecondButtonClick(ExportOptionsDialog dialog, View view) {
        dialog.invokeSecondButton(view);
    }

    public static void handleFirstButtonClick(ExportOptionsDialog dialog, View view) {
        dialog.invokeFirstButton(view);
    }

    /**
     * Static bridge that ExportOptionsThirdClick uses to reach the private invokeThirdButton.
     */
    public static void handleThirdButtonClick(ExportOptionsDialog dialog, View view) {
        dialog.invokeThirdButton(view);
    }

    public static void handleCloseClick(ExportOptionsDialog dialog, View view) {
        dialog.invokeCloseButton(view);
    }
}
