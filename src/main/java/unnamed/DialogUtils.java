package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helpers for the app's custom-content dialogs: a plain dialog without a title, click binding and
 * a show that skips finished activities.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public static void onClick(View view, Runnable action) {
        view.setOnClickListener(v -> action.run());
    }

    /**
     * Shows the dialog full width with a transparent background, unless its activity is finishing.
     */
    public static void show(Dialog dialog) {
        Activity owner = dialog.getOwnerActivity();
        if (owner == null && dialog.getContext() instanceof Activity) {
            owner = (Activity) dialog.getContext();
        }
        if (owner != null && owner.isFinishing()) {
            return;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
