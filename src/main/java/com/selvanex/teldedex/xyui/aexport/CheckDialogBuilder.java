package com.selvanex.teldedex.xyui.aexport;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Bottom confirm dialog with a message, a check box and confirm/cancel buttons. Both buttons
 * report the check box state to the callback and then hide the dialog.
 */
public class CheckDialogBuilder extends XYBottomDialog.XYDialogBuilder {

    public interface CheckCallback {
        void onCancel(View view, boolean isChecked);

        void onConfirm(View view, boolean isChecked);
    }

    private String title;
    private String checkboxText;
    private String confirmText;
    private String cancelText;
    private boolean checked;
    private CheckCallback callback;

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
    public View initContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.xyui_dialog_chb_confirm, null);
        TextView titleView = content.findViewById(R.id.tvDesc);
        final CheckBox checkBox = content.findViewById(R.id.chb);
        TextView confirmView = content.findViewById(R.id.tvPositive);
        TextView cancelView = content.findViewById(R.id.tvNegative);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(checkboxText)) {
            checkBox.setText(checkboxText);
        }
        checkBox.setChecked(checked);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        confirmView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(v, checkBox.isChecked());
            }
            hide();
        });
        cancelView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel(v, checkBox.isChecked());
            }
            hide();
        });
        return content;
    }
}
