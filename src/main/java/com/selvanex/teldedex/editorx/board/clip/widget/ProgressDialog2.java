/*
 * Shows a full-screen, title-less dialog with a progress bar and an optional cancel button over a
 * dimmed background. The progress bar and cancel button are looked up in onCreate, so setProgress
 * calls made before the dialog is first shown are ignored. A cancel click goes through
 * CancelClickListener and dispatchCancelClick to cancel().
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.ColorResources;
import androidx.appcompat.app.AppCompatDialog;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class ProgressDialog2 extends AppCompatDialog {

    private ProgressBar progressBar;

    public ProgressDialog2(Context context) {
        super(context, ResStyle.dialogTheme);
        //去掉标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void dispatchCancelClick(ProgressDialog2 dialog, View view) {
        dialog.onCancelClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.editorx_dialog_reverse_processing);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(VideoMasterBaseApplication.getBaseApplication().getResources().getColor(ColorResources.black_p80)));
            // Matching the parent in both directions makes the window cover the whole screen
            // instead of wrapping the dialog content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        progressBar = (ProgressBar) findViewById(ViewIds.progressBarId);
        ImageView btnCancel = findViewById(ViewIds.btnCancelId);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new CancelClickListener(this));
        }
    }

    private void onCancelClick(View view) {
        // cancel() dismisses the dialog and notifies any cancel listener.
        cancel();
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
