/*
 * A dialog with a progress bar and a cancel button. initViews inflates the layout, wires the
 * button to this dialog's onClick, and sets progress to 0, so the dialog opens unable to be
 * cancelled. Each later setProgress call decides again whether cancelling is allowed.
 */
package com.selvanex.teldedex.editor.preview.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.ui.view.ProgressBarWithIndicator;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class ProgressDialog2 extends Dialog implements View.OnClickListener {
    private View contentView = null;
    private ProgressBarWithIndicator progressBar;
    private TextView cancelButton = null;
    private TextView messageText = null;
    private boolean allowCancel = false;

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorDialogReverseProgress, null);
        progressBar = (ProgressBarWithIndicator) contentView.findViewById(ViewIds.xiaoyingVeBasicToolProgressbarId);
        progressBar.setProgress(0);
        cancelButton = (TextView) contentView.findViewById(ViewIds.xiaoyingVeBasicToolDialogCandelButtonId);
        cancelButton.setOnClickListener(this);
        messageText = (TextView) contentView.findViewById(ViewIds.xiaoyingVeBasicToolDescription);
        setContentView(contentView);
        // Runs after cancelButton is found, because setProgress dereferences it.
        setProgress(0);
    }

    /**
     * Cancelling is allowed once progress exceeds zero or allowCancel is true. For example,
     * setProgress(0) disables both the button and back-key cancel, and setProgress(1) enables
     * both.
     */
    public void setProgress(int progress) {
        boolean canCancel = true;
        if ((progress > 0 || this.allowCancel)) {
            this.cancelButton.setEnabled(true);
        } else {
            this.cancelButton.setEnabled(false);
            canCancel = false;
        }
        setCancelable(canCancel);
        progressBar.setProgress(progress);
    }

    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(cancelButton)) {
            // Uses cancel() rather than dismiss(), so any cancel listener set on the dialog also
            // runs.
            cancel();
        }
    }

    public ProgressDialog2(Context context) {
        super(context, ResStyle.progressDialog);
        initViews();
    }
}
