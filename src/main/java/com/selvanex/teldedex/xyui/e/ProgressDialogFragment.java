/*
 * Shows a dialog fragment that the user cannot cancel, with a message, a progress bar and a
 * percentage label. Callers set the message and key listener before the view is created, because
 * onCreateView reads both only once. setProgress then updates the bar and label. Every dismiss
 * method closes the dialog while allowing state loss, so it also works after state has been saved.
 */
package com.selvanex.teldedex.xyui.e;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ProgressDialogFragment extends DialogFragment {
    private TextView messageView;
    private TextView percentView;
    private ProgressBar progressBar;
    private String message;
    private DialogInterface.OnKeyListener keyListener;

    public ProgressDialogFragment() {
    }

    public void setMessage(String msg) {
        message = msg;
    }

    public void onDialogReady() {
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public void dismissOnCancel() {
        dismissAllowingStateLoss();
    }

    public void dismissOnFinish() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title, no cancel on outside touch and not cancelable, so only the key listener or
        // code can close it.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (keyListener != null) {
            getDialog().setOnKeyListener(keyListener);
        }
        View contentView = inflater.inflate(LayoutIds2.xyuiDialogProcess, container, false);
        progressBar = contentView.findViewById(ViewIds.progressBarId);
        percentView = contentView.findViewById(ViewIds.tvProgress);
        messageView = contentView.findViewById(ViewIds.tvHint);
        // A null or empty message leaves the layout's own hint text in place.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        return contentView;
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        this.keyListener = listener;
    }

    /**
     * Needs onCreateView to have run, since the views are null before that; a progress of 42 shows
     * "42%".
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        percentView.setText(progress + "%");
    }

    private String exportTag;

    /** The export this dialog shows the progress of (its tag, as the export page names it). */
    public void setExportTag(String tag) {
        exportTag = tag;
    }
}
