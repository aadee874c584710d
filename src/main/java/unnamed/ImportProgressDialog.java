package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the download of the picked remote media: how many items are being fetched and the
 * overall percentage. Cancelable; every dismissal tells the dismiss listener.
 */
public class ImportProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressText;
    private int count;

    public ImportProgressDialog(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(LayoutIds2.galleryDownloadProgressDialogLayout, null, false);
        progressBar = root.findViewById(ViewIds.progressBarId);
        progressText = root.findViewById(ViewIds.tvProgress);
        progressBar.setMax(100);
        setContentView(root);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /** Shows the dialog for a download of count items, from 0 %. */
    public void start(int count) {
        this.count = count;
        progressBar.setProgress(0);
        updateText(0);
        if (!isShowing()) {
            show();
        }
    }

    public void setProgress(int progress) {
        int value = Math.max(0, Math.min(100, progress));
        progressBar.setProgress(value);
        updateText(value);
    }

    private void updateText(int progress) {
        progressText.setText("Downloading " + count + (count == 1 ? " file" : " files") + "… " + progress + "%");
    }
}
