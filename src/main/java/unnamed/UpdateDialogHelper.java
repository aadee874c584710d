/*
 * Checks the Play Store for an app update and offers it in a dialog that cannot be cancelled.
 * checkForUpdate returns at once when there is no connection. Otherwise it asks AppUpdateManager
 * for update info and, on success with availability 2, passes the activity, manager and info as a
 * Triple to showUpdateDialog. The update button there starts the update flow with that same
 * manager and info.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.resouce.provider.ResUtils;
import com.galribex.videomaker.databinding.DialogUpdateBinding;

import kotlin.Triple;

public final class UpdateDialogHelper {
    /**
     * Falls back to the given default when the package lookup throws, for example
     * NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        return SafeCalls.getOrDefault(() -> context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName, "");
    }

    public static void showUpdateDialog(Triple<Activity, AppUpdateManager, AppUpdateInfo> params) {
        Activity activity = params.getFirst();
        AppUpdateManager manager = params.getSecond();
        AppUpdateInfo update = params.getThird();

        DialogUpdateBinding binding = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        Dialog updateDialog = DialogUtils.createDialog(activity);
        // Not cancelable, so Back or tapping outside cannot close it. The user must press one of
        // the buttons.
        updateDialog.setCancelable(false);
        updateDialog.setContentView(binding.getRoot());
        // The later button shows only when update type 1 is allowed. Type 1 is also the type the
        // update button starts, so when it is hidden the dialog can only be left through the
        // update button.
        binding.laterButton.setVisibility(!update.isUpdateTypeAllowed(1) ? View.GONE : View.VISIBLE);

        // Dismisses before starting the flow, so the dialog is not left over the update screen.
        DialogUtils.onClick(binding.updateButton, () -> {
            updateDialog.dismiss();
            manager.startUpdateFlow(update, activity, AppUpdateOptions.defaultOptions(1));
        });

        DialogUtils.onClick(binding.laterButton, updateDialog::dismiss);
        DialogUtils.show(updateDialog);
    }

    public static void checkForUpdate(Activity activity) {
        if (!ResUtils.isConnected(activity)) {
            return;
        }

        AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
        // Only a successful lookup is handled. A failed task shows nothing.
        updateManager.getAppUpdateInfo().addOnSuccessListener(updateInfo -> {
            if (updateInfo.updateAvailability() == 2) {
                UpdateDialogHelper.showUpdateDialog(new Triple<>(activity, updateManager, updateInfo));
            }
        });
    }
}
