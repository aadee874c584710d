/*
 * Shows a full-screen progress dialog that can't be cancelled until progress moves above zero. The
 * constructor inflates the layout, then setupWindow sizes the window and binds the progress bar
 * and cancel button, so those views exist only after construction. setProgress only moves the bar
 * forward, and dismiss puts it back to zero so a reused dialog starts empty.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import unnamed.ClickBinder;

public class FullScreenProgressDialog extends Dialog {

    public ProgressBar progressBar;
    public ImageButton cancelButton;

    public FullScreenProgressDialog(Context context) {
        super(context, ResStyle.fullScreenDialog);

        setContentView(LayoutIds2.galleryTranscodeDialogLayout);
        // Must follow setContentView, since setupWindow looks up the progress bar and cancel
        // button in the inflated layout.
        setupWindow();
    }

    public final void setupWindow() {
        Window window = getWindow();

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // A ColorDrawable made with no color is transparent, so only the layout's own views are
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        // Reports the edited attributes so the centred, match-parent size takes effect on the
        // window.
        onWindowAttributesChanged(params);

        progressBar = findViewById(ViewIds.progressBarId);
        cancelButton = findViewById(ViewIds.btnCancel);
        progressBar.setProgress(0);

        // The back key and outside taps can't close the dialog until setProgress gets a positive
        // value.
        setCancelable(false);
        ClickBinder.bindClick(view -> {
            onCancelClick(view);
        }, cancelButton);
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // Values not above the current progress are dropped, so the bar never moves back; at 40,
        // calls with 40 or 30 change nothing while 41 advances it.
        if (progress <= progressBar.getProgress()) {
            return;
        }
        if (progress > 0) {
            cancelButton.setEnabled(true);
            setCancelable(true);
        }
        progressBar.setProgress(progress);
    }

    public final void onCancelClick(View view) {
        cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Returning to zero lets the next show accept progress again from 1.
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }
}
