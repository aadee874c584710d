/*
 * Shows a message with an optional title and one or two text buttons, configured through fragment
 * arguments. onAttach reads the arguments into fields before the view exists. createContentView
 * then inflates the layout, picks which message view is visible, fills the texts and wires clicks
 * to the button listeners. The outer LinearLayout is returned as the container, so the base class
 * scales it in and out.
 */
package com.selvanex.teldedex.xyui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MessageDialog extends BaseDialog {
    private String title;

    private String message;

    private boolean hasTitle;

    private boolean hasLeftButton;

    private String leftButtonText;

    private String rightButtonText;

    private DialogControl.OnButtonClickListener leftButtonListener;

    private DialogControl.OnButtonClickListener rightButtonListener;
    private LinearLayout llDialog;

    private TextView tv1ContentDialog;

    private TextView tv2ContentDialog;

    private TextView tv2TitleDialogId;

    private TextView tvLeftDialog;

    private TextView tvRightDialogId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // With a null parent, layout parameters on the layout's root element are not applied.
        View contentView = inflater.inflate(LayoutIds2.xyuiDialog2Sample, null);
        llDialog = contentView.findViewById(ViewIds.llDialog);
        tv1ContentDialog = contentView.findViewById(ViewIds.tv1ContentDialog);
        tv2TitleDialogId = contentView.findViewById(ViewIds.tv2TitleDialogId);
        tv2ContentDialog = contentView.findViewById(ViewIds.tv2ContentDialog);
        tvLeftDialog = contentView.findViewById(ViewIds.tvLeftDialog);
        tvRightDialogId = contentView.findViewById(ViewIds.tvRightDialogId);
        // With a title, the title and message are shown in separate views; otherwise only the single message view.
        if (hasTitle) {
            tv1ContentDialog.setVisibility(View.GONE);
            tv2TitleDialogId.setVisibility(View.VISIBLE);
            tv2ContentDialog.setVisibility(View.VISIBLE);
        } else {
            tv1ContentDialog.setVisibility(View.VISIBLE);
            tv2TitleDialogId.setVisibility(View.GONE);
            tv2ContentDialog.setVisibility(View.GONE);
        }
        tv2TitleDialogId.setText(title);
        tv2ContentDialog.setText(message);
        tv1ContentDialog.setText(message);
        if (hasLeftButton) {
            tvLeftDialog.setVisibility(View.VISIBLE);
        } else {
            tvLeftDialog.setVisibility(View.GONE);
        }
        // The right button is always shown; only the left one can be hidden.
        tvLeftDialog.setText(leftButtonText);
        tvRightDialogId.setText(rightButtonText);
        final MessageDialog dialog = this;
        // Clicks do not dismiss the dialog by themselves. A listener must call dismiss on the
        // DialogControl it receives, and with no listener set a click does nothing.
        tvLeftDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MessageDialog.getLeftListener(dialog) != null) {
                    MessageDialog.getLeftListener(dialog).onButtonClick(dialog);
                }
            }
        });
        tvRightDialogId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MessageDialog.getRightListener(dialog) != null) {
                    MessageDialog.getRightListener(dialog).onButtonClick(dialog);
                }
            }
        });
        return contentView;
    }

    /**
     * Static accessors used from the click handlers.
     */
    public static DialogControl.OnButtonClickListener getLeftListener(MessageDialog messageDialog) {
        return messageDialog.leftButtonListener;
    }

    public static DialogControl.OnButtonClickListener getRightListener(MessageDialog messageDialog) {
        return messageDialog.rightButtonListener;
    }

    public void setLeftButtonListener(DialogControl.OnButtonClickListener listener) {
        leftButtonListener = listener;
    }

    public void setRightButtonListener(DialogControl.OnButtonClickListener listener) {
        rightButtonListener = listener;
    }

    /**
     * Holds a view only after createContentView has run; before that it returns null.
     */
    @Override
    public View getContainerLayout() {
        return llDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, every field keeps its Java default: the single-view layout, no left
        // button and null texts.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title", "");
            message = arguments.getString("message", "");
            // Defaults when a key is missing: a title is shown, the left button is hidden and the
            // right button reads OK.
            hasTitle = arguments.getBoolean("hasTitle", true);
            hasLeftButton = arguments.getBoolean("hasLeftButton", false);
            leftButtonText = arguments.getString("leftButtonText", "");
            rightButtonText = arguments.getString("rightButtonText", "OK");
        }
    }
}
