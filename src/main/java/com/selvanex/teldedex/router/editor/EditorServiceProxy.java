package com.selvanex.teldedex.router.editor;

import android.app.Activity;
import android.content.Intent;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.vip.VipExportDialog;
import com.selvanex.teldedex.router.editor.export.VMSExportRouter;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The editor's way to its export (share) page: the VIP functions the project uses are checked
 * first, and only a project whose functions are all usable (or bought on the way) goes on.
 */
public final class EditorServiceProxy {
    /** The purchase page opened from the VIP check answers under this request code. */
    private static final int REQUEST_VIP_EXPORT = 5000;

    /** The export waiting for a purchase made on the membership page. */
    private static ExportActIntentModel pendingModel;
    private static boolean pendingFinish;

    private EditorServiceProxy() {
    }

    /**
     * Checks the project's VIP functions and then opens the export page for projectUrl. The
     * calling activity's intent says whether the project is saved as a template
     * (INTENT_KEY_IS_TEMPLATE_SOURCE, INTENT_KEY_TTID, MODULE_TYPE). finishCaller closes the
     * calling activity once the export page is opened.
     */
    public static void checkIsShared(final Activity activity, String projectUrl, IEditorService.VipCheckCallback callback,
                                     final boolean finishCaller) {
        if (activity == null || activity.isFinishing() || projectUrl == null) {
            return;
        }
        final ExportActIntentModel model = new ExportActIntentModel();
        Intent intent = activity.getIntent();
        model.prjUrl = projectUrl;
        model.magicCode = intent.getLongExtra("IntentMagicCode", 0L);
        model.isTemplateSource = intent.getBooleanExtra("INTENT_KEY_IS_TEMPLATE_SOURCE", false);
        model.ttid = intent.getStringExtra("INTENT_KEY_TTID");
        model.moduleType = intent.getIntExtra("MODULE_TYPE", 0);
        List<Integer> vipFuncs = callback == null ? null : callback.getVipFuncs();
        if (vipFuncs == null) {
            vipFuncs = new ArrayList<>();
        }
        pendingModel = model;
        pendingFinish = finishCaller;
        final Runnable goOn = new Runnable() {
            @Override
            public void run() {
                openExport(activity, model, finishCaller);
            }
        };
        IapManager3.getInstance().checkVipPurchase(activity, vipFuncs, new ArrayList<String>(), goOn,
                new VipExportDialog.Callback() {
                    @Override
                    public void onWatchAd() {
                        // The watermark-free export is not unlocked by an ad here; the dialog
                        // simply closes and the project stays in the editor.
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean dialogShown) {
                // false: every function is usable, so the export opens at once.
                if (!dialogShown) {
                    goOn.run();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                pendingModel = null;
            }
        });
    }

    /**
     * Takes the membership page's answer to the VIP check: a purchase that reports "vip_export"
     * opens the waiting export. Returns true when the result was the VIP check's.
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_VIP_EXPORT) {
            return false;
        }
        ExportActIntentModel model = pendingModel;
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("vip_export", false)
                && model != null && activity != null && !activity.isFinishing()) {
            openExport(activity, model, pendingFinish);
        }
        return true;
    }

    private static void openExport(Activity activity, ExportActIntentModel model, boolean finishCaller) {
        pendingModel = null;
        if (activity.isFinishing()) {
            return;
        }
        VMSExportRouter.gotoExportActivity(activity, model, null);
        if (finishCaller) {
            activity.finish();
        }
    }
}
