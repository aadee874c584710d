package com.selvanex.teldedex.xyui.aexport;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Confirm dialog with a check box, such as "don't show again". Both buttons report the box's
 * state to the callback and close the dialog.
 */
public class CheckDialogBuilder extends ContentDialogBuilder {

    private String title;
    private String checkboxText;
    private boolean checked;
    private String confirmText;
    private String cancelText;
    private CheckCallback callback;
    private CheckBox checkBox;

    public interface CheckCallback {
        void onConfirm(View view, boolean isChecked);

        void onCancel(View view, boolean isChecked);
    }

    public CheckDialogBuilder(FragmentActivity activity) {
        super(activity);
    }

    public CheckDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CheckDialogBuilder setCheckboxText(String checkboxText) {
        this.checkboxText = checkboxText;
        return this;
    }

    public CheckDialogBuilder setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public CheckDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CheckDialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CheckDialogBuilder setCallback(CheckCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.xyuiDialogChbConfirm;
    }

    @Override
    public void populateContent() {
        TextView titleView = getRootView().findViewById(ViewIds.tvDesc);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        checkBox = getRootView().findViewById(ViewIds.comDialogCheckbox);
        if (!TextUtils.isEmpty(checkboxText)) {
            checkBox.setText(checkboxText);
        }
        checkBox.setChecked(checked);
        TextView confirmView = getRootView().findViewById(ViewIds.tvPositive);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        TextView cancelView = getRootView().findViewById(ViewIds.tvNegativeId);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm(view, checkBox.isChecked());
                }
                hide();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCancel(view, checkBox.isChecked());
                }
                hide();
            }
        });
    }
}
