package com.selvanex.teldedex.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/** A list of apps to pick from, with a title and one button. */
public class AppChooserDialog {
    private final Activity activity;
    private final List<DialogItemInfo> items;
    private final OnItemClickListener listener;
    private int buttonText;
    private Integer titleRes;

    public AppChooserDialog(Activity activity, List<DialogItemInfo> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void setButtonText(int resId) {
        this.buttonText = resId;
    }

    public void setTitleRes(Integer resId) {
        this.titleRes = resId;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).text;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> listener.onItemClick(which));
        if (titleRes != null) {
            builder.setTitle(titleRes);
        }
        if (buttonText != 0) {
            builder.setNegativeButton(buttonText, (dialog, which) -> listener.onButtonClick(which));
        }
        builder.show();
    }

    public interface OnItemClickListener {
        void onButtonClick(int which);

        void onItemClick(int position);
    }
}
