/*
 * Shows a full-screen, untitled progress dialog whose bar and percentage label are updated through
 * setProgress. It has a back control that only dismisses, and an underlined cancel control that
 * dismisses and then notifies a registered CancelListener. The constructor sets up the window and
 * binds the views right away, so setProgress can be called any time after construction.
 */
package com.selvanex.teldedex.app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class DownloadProgressDialog extends Dialog implements View.OnClickListener {
    private ImageView backButton;
    private TextView progressText;
    private TextView cancelButton;
    private ProgressBar progressBar;
    private CancelListener cancelListener;

    /**
     * Must run after setContentView in initWindow, because findViewById searches the inflated
     * layout. The dialog itself handles both clicks and routes them by view id in onClick.
     */
    private void initViews() {
        backButton = findViewById(ViewIds.backBtn);
        progressText = findViewById(ViewIds.progress_text);
        progressBar = findViewById(ViewIds.progressbar);
        cancelButton = findViewById(ViewIds.cancel_save_btn);
        cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * The number goes into the localized format resource and a percent sign is appended
     * afterwards; for example, 42 gives the formatted string followed by "%".
     */
    private String formatProgressText(int progress) {
        String progressStr = getContext().getString(AppStringIds.xiaoying_str_viva_download_dialog_progress_text, progress);
        return progressStr + "%";
    }

    /**
     * With no listener set, cancel does nothing at all, not even dismiss; otherwise the dialog is
     * dismissed before the listener runs.
     */
    private void performCancel() {
        if(cancelListener != null) {
            dismiss();
            cancelListener.onCancel();
        }
    }

    /**
     * The value is passed unchanged to both the bar and the label; nothing here clamps it to the
     * bar's range.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(formatProgressText(progress));
    }

    /**
     * requestWindowFeature has to come before setContentView, or the framework throws. The context
     * must be an Activity, or the cast below throws ClassCastException. The window attributes are
     * then stretched to fill both dimensions.
     */
    private void initWindow(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds2.app_dialog_download_source);
        setCanceledOnTouchOutside(false);

        ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);

        initViews();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public DownloadProgressDialog(Context context, int styleId) {
        super(context, styleId);
        initWindow(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.backBtn) {
            dismiss();
        } else if(id == ViewIds.cancel_save_btn) {
            performCancel();
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
