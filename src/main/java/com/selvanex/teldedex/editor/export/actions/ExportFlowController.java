/*
 * Drives the editor's export flow from the export button to the export screen. handleExportFlow
 * first checks the duration limit, the hardware-encode state and VIP rights. It then either
 * exports at the default resolution or shows ExportResolutionDialog. A chosen option goes through
 * PurchaseCheck, checkVipForResolution, exportWithResolution and checkVipAndExport, which either
 * opens a purchase page or hands an engine resolution code to an IExportTpyeChoose callback.
 * Purchase and GIF-editor results come back through onActivityResult, which resumes the export
 * saved in the two static pending fields, so checkVipForResolution must run before a purchase page
 * returns with vip_export set.
 */
package com.selvanex.teldedex.editor.export.actions;

import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.app.ActivityTracker;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.ExportSession;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.prefs.PrefsStore;
import com.selvanex.teldedex.editor.advance.AdvanceEditorGif;
import com.selvanex.teldedex.editor.analytics.EditorAnalytics;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.export.ExportPageKeys;
import com.selvanex.teldedex.editor.export.ExportResolutionDialog;
import com.selvanex.teldedex.editor.export.ExportTracker;
import com.selvanex.teldedex.editor.export.listener.ExportResolutionCallback;
import com.selvanex.teldedex.editor.export2.ExportParamsFactory;
import com.selvanex.teldedex.editor.export2.VipFeatureCheck;
import com.selvanex.teldedex.editor.util.ExportTypeHelper;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vip.RewardAdDialog;
import com.selvanex.teldedex.module.iap.business.vip.VipExportChecker;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.router.editor.export.VMSExportRouter;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.utils.TimeUtils;
import com.selvanex.teldedex.sdk.utils.bitrate.BitrateConfig;
import com.selvanex.teldedex.xyui.aexport.ExportOptionsDialog;
import com.selvanex.mobile.engine.clip.util.ClipInfoUtil;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.mobile.engine.config.EngineFlags;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.export.ExportSizeEstimator;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.teldedex.template.manager.TemplateManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppStringIds;
import unnamed.PurchaseCheck;
import unnamed.UiUtils;

public class ExportFlowController {
    // Export request remembered until the VIP purchase page returns
    private static ExportActIntentModel pendingExportModel;
    /**
     * Engine resolution code that goes with pendingExportModel; dialog options 5 and 6 are stored
     * here as 4 and 5.
     */
    private static int pendingExportType;

    /**
     * Builds default export parameters from the project URL and duration. A null project yields
     * null, and needsReExport treats null parameters as needing a fresh export. The int is the
     * engine resolution code, such as 1 for 720p.
     */
    public static VideoExportParamsModel subprocessSetup(Context context, boolean z, DataItemProject dataItemProject, boolean z2, int i) {
        if (dataItemProject == null) {
            return null;
        }
        return ExportParamsFactory.createDefaultExportParams(context, z, dataItemProject.strPrjURL, i, null, z2, dataItemProject.iPrjDuration);
    }

    /**
     * Gathers the paths PurchaseCheck inspects in three runs. First come all non-empty clip paths
     * in clip order, duplicates kept, with scene element clips after the top-level clips. Next
     * come the background image paths of those clips, deduplicated through a HashSet, so their
     * order is not fixed. Last come the effect paths of effect groups 20 and 50, in that order.
     */
    private static List<String> collectExportFilePaths(EngineProject engineProject) {
        List<ClipModelV2> clipModelLists = ClipModelV2.cloneClipModelLists(engineProject.getClipApi().getClipList());
        // A null clip list becomes empty so scene element clips can still be appended.
        if (clipModelLists == null) {
            clipModelLists = new ArrayList<>();
        }
        clipModelLists.addAll(getSceneElementClips(engineProject));
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        for (ClipModelV2 ClipModelV2 : clipModelLists) {
            if (!TextUtils.isEmpty(ClipModelV2.getClipFilePath())) {
                arrayList.add(ClipModelV2.getClipFilePath());
                // Background paths are taken only from clips that have a file path.
                hashSet.add(ClipModelV2.getClipImgBgPath());
            }
        }
        arrayList.addAll(hashSet);
        // Effect lists are read per group; a null list for a group adds nothing.
        List<EffectDataModel> cloneEffectDataLists = EffectDataModel.cloneEffectDataLists(engineProject.getEffectApi().getEffectList(20));
        if (cloneEffectDataLists != null) {
            for (EffectDataModel str : cloneEffectDataLists) {
                arrayList.add(str.getEffectPath());
            }
        }
        cloneEffectDataLists = EffectDataModel.cloneEffectDataLists(engineProject.getEffectApi().getEffectList(50));
        if (cloneEffectDataLists != null) {
            for (EffectDataModel str2 : cloneEffectDataLists) {
                arrayList.add(str2.getEffectPath());
            }
        }
        return arrayList;
    }

    // Clips contained in the elements of a scene clip placed first on the storyboard
    private static List<ClipModelV2> getSceneElementClips(EngineProject engineProject) {
        // Only the first storyboard clip is checked; a project whose first clip is not a scene
        // clip contributes no element clips.
        QStoryboard storyboard = engineProject.getStoryboard();
        List<ClipModelV2> arrayList = new ArrayList<>();
        if (!(storyboard.getClip(0) instanceof QSceneClip)) {
            return arrayList;
        }
        QSceneClip qSceneClip = (QSceneClip) storyboard.getClip(0);
        int elementCount = qSceneClip.getElementCount();
        for (int i = 0; i < elementCount; i++) {
            // Each element source is loaded into its own fresh storyboard, and that storyboard's
            // first clip is built into a model against the main storyboard.
            QStoryboard qStoryboard = new QStoryboard();
            qSceneClip.getElementSource(i, qStoryboard);
            arrayList.add(ClipUtils.buildClipModel(storyboard, qStoryboard.getClip(0), 0));
        }
        return arrayList;
    }

    /**
     * Stores the export type on the model before routing, then finishes the calling activity, so
     * callers must not use that activity afterwards.
     */
    private static void gotoExportActivity(Activity activity, ExportActIntentModel exportActIntentModel, int i, GifExpModel gifExpModel) {
        exportActIntentModel.exportType = i;
        VMSExportRouter.gotoExportActivity(activity, exportActIntentModel, gifExpModel);
        activity.finish();
    }

    public static void gotoExport(Activity activity, ExportActIntentModel exportActIntentModel, int i, GifExpModel gifExpModel) {
        gotoExportActivity(activity, exportActIntentModel, i, gifExpModel);
    }

    /**
     * Unlike gotoExport, this plays ad slot 51 first and leaves the export to
     * ExportRewardCallback.
     */
    public static void gotoExportFromFragment(FragmentActivity fragmentActivity, ExportActIntentModel exportActIntentModel, int i, GifExpModel gifExpModel) {
        showAdThenExport(fragmentActivity, exportActIntentModel, i, gifExpModel);
    }

    /**
     * Maps a dialog option to an engine resolution code and label: 1 becomes 1 (720p), 2 becomes 2
     * (1080P), 5 becomes 4 (QHD) and 6 becomes 5 (UHD). Option 4 opens the GIF editor instead, and
     * any other value becomes 0 (480p). z4 asks checkVipAndExport to gate the size behind a
     * purchase. It stays true for 1080P, QHD and UHD and is false for 480p. For 720p it is true
     * only when the trial flag z2 is false.
     */
    private static void exportWithResolution(Activity activity, boolean z, DataItemProject dataItemProject, int i, IExportTpyeChoose iExportTpyeChoose, boolean z2, List<Integer> list, List<String> list2, String str) {
        String str2;
        boolean z4 = true;
        int i2;
        if (i == 1) {
            z4 = !z2;
            i2 = 1;
            str2 = "720p";
        } else if (i == 2) {
            i2 = 2;
            str2 = "1080P";
        } else if (i == 5) {
            i2 = 4;
            str2 = "QHD";
        } else if (i == 6) {
            i2 = 5;
            str2 = "UHD";
        } else if (i == 4) {
            // GIF export goes through the GIF editor first
            ExportTracker.logExportEntry(activity, null);
            Intent intent = new Intent(activity, AdvanceEditorGif.class);
            intent.putExtra("bundle_key_prjdata", dataItemProject);
            intent.putExtra("new_editor_prj_url", dataItemProject.strPrjURL);
            // VIP feature codes, locked template ids and the background ttid are put on the intent
            // only when present.
            if (!(list == null || list.isEmpty())) {
                intent.putIntegerArrayListExtra("vip_funcs", (ArrayList) list);
            }
            if (list2 != null) {
                intent.putStringArrayListExtra("vip_ttid", (ArrayList) list2);
            }
            if (str != null) {
                intent.putExtra("bgTTid", str);
            }
            // Request 8448 is the code onActivityResult matches to resume this export as type 3.
            activity.startActivityForResult(intent, 8448);
            return;
        } else {
            z4 = false;
            str2 = "480p";
            i2 = 0;
        }
        // Always passes true for the z2 and z4 parameters of checkVipAndExport, so canStartExport
        // returns false on this path and the callback gets false.
        checkVipAndExport(activity, z, dataItemProject, true, str2, i2, z4, true, iExportTpyeChoose, list, list2, str);
    }

    /**
     * Does nothing when ad slot 51 has no ad available.
     */
    public static void gotoExportWithAd(FragmentActivity fragmentActivity, ExportActIntentModel exportActIntentModel, int i) {
        showRewardDialogIfAdReady(fragmentActivity, exportActIntentModel, i);
    }

    /**
     * Either opens the purchase page for an HD size or reports the engine code to
     * iExportTpyeChoose. The purchase page opens only when z3 is true, the user is not a VIP still
     * needing the first export mark, the code is an HD size type, beta HD is off and software 720
     * is off. Example: code 2 with z3 true for a non-VIP adds the 1080 product code to list and
     * launches purchase with request 5000; the callback is not called.
     */
    public static void checkVipAndExport(Activity activity, boolean z, DataItemProject dataItemProject, boolean z2, String str, int i, boolean z3, boolean z4, IExportTpyeChoose iExportTpyeChoose, List<Integer> list, List<String> list2, String str2) {
        int i2 = 0;
        // i2 set to 1 lets a VIP user who still needs the first export mark skip the purchase
        // page.
        if (VipExportChecker.isVipUser() && VipExportChecker.needsFirstExportMark()) {
            i2 = 1;
        }
        ExportTracker.logExportStart(activity, str);
        VideoExportParamsModel subprocessSetup = subprocessSetup(activity, z, dataItemProject, z2, i);
        // Runs before the gate, so the bitrate scale is written into the parameters even when a
        // purchase page opens instead.
        boolean canStartExport = canStartExport(dataItemProject, subprocessSetup, z2, i, z4);
        boolean isSw720Enabled = ExportTypeHelper.isSw720Enabled();
        if (z3 && i2 == 0 && ExportTypeHelper.isHdSizeType(i) && !ThemeConfig.isBetaHd() && !isSw720Enabled) {
            ExportTracker.logExportPage(activity, ExportPageKeys.getPageKey());
            ExportTracker.logVipClick(activity, String.valueOf(VipFuncStatusCache.getStatusType(IapProductType.HD_720p.getId())), String.valueOf(AppConfig.getInstance().isTrialEnabled()));
            // Purchase source label: engine code 4 (QHD) is reported as 2k, code 5 (UHD) as 4k,
            // and all others as HD export.
            String str3 = i == 4 ? "2k" : i == 5 ? "4k" : "HD export";
            if (i != 1) {
                if (i != 2) {
                    if (i != 4) {
                        if (i == 5) {
                            EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 17).title;
                            EventState.setItemType(17);
                            // Appends to the caller's list, so the product code stays in that list
                            // after this call.
                            list.add(Integer.valueOf(IapProduct.VIP_4K.code));
                        }
                    } else {
                        EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 16).title;
                        EventState.setItemType(16);
                        list.add(Integer.valueOf(IapProduct.VIP_2K.code));
                    }
                } else {
                    EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 15).title;
                    EventState.setItemType(15);
                    list.add(Integer.valueOf(IapProduct.VIP_1080HD.code));
                }
            } else {
                EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 14).title;
                EventState.setItemType(14);
                list.add(Integer.valueOf(IapProduct.VIP_720HD.code));
            }
            // Request code 5000 is handled by onActivityResult, which resumes the pending export
            // when the result carries vip_export.
            IapManager3.getInstance().launchPurchase(activity, list, list2, str3, 5000);
            return;
        }
        iExportTpyeChoose.onExportTypeChoose(i, canStartExport);
        // The background ttid is logged only after the callback has run, and only on the
        // non-purchase path.
        trackTemplateBg(str2);
    }

    private static void showAdThenExport(FragmentActivity activity, ExportActIntentModel exportActIntentModel, int i, GifExpModel gifExpModel) {
        AdManager.getInstance().showAd(activity, 51, new ExportRewardCallback(exportActIntentModel, activity, i, gifExpModel));
    }

    /**
     * z enables the HD option and z2 the option at flag index 4. z5 means z is set and the theme
     * HD switch is on. When neither z nor z2 is set, no dialog appears and the callback gets
     * option 0 at once with z3. A null or finishing activity gets nothing at all.
     */
    public static void showExportDialog(Activity activity, boolean z, boolean z2, boolean z3, boolean z4, ExportResolutionCallback exportResolutionCallback) {
        if (activity != null && !activity.isFinishing()) {
            boolean z5 = false;
            if (z && ThemeConfig.isHdEnabled()) {
                z5 = true;
            }
            if (z || z5 || z2) {
                boolean isHD2KSupport = ThemeConfig.isHD2KSupport();
                boolean isHD4KSupport = ThemeConfig.isHD4KSupport();
                try {
                    // The seven visibility flags are positional: index 0 is always shown, index 3
                    // is always hidden, and indexes 5 and 6 follow the 2K and 4K support flags. A
                    // failed cast or show is only logged, and the analytics below still run.
                    new ExportResolutionDialog((FragmentActivity) activity).withFirstOption(z4).withSecondOption(z4).setVisibleFlags(new boolean[]{true, z, z5, false, z2, isHD2KSupport, isHD4KSupport}).setChoiceListener(exportResolutionCallback).show();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                // Beta HD logs its own event instead of the regular dialog event.
                if (ThemeConfig.isBetaHd()) {
                    EditorAnalytics.logBetaDialogShow(activity, "HD_Export_Dialog_Show_Beta");
                } else {
                    EditorAnalytics.logExportDialogShow(activity, z, z2, z3);
                }
            } else if (exportResolutionCallback != null) {
                // No choice to offer: export in the default resolution
                exportResolutionCallback.onResolutionChosen(0, z3);
            }
        }
    }

    /**
     * Whatever the chosen code, this always routes to the export page and ignores the flag from
     * canStartExport.
     */
    private static void startExportToExportPage(final FragmentActivity fragmentActivity, final ExportActIntentModel exportActIntentModel, DataItemProject dataItemProject, EngineProject engineProject, boolean z, boolean z2, IEditorService.VipCheckCallback vipCheckCallback) {
        handleExportFlow(fragmentActivity, exportActIntentModel, dataItemProject, engineProject, z, z2, new IExportTpyeChoose() {
            @Override
            public void onExportTypeChoose(int i, boolean z3) {
                ExportFlowController.gotoExport(fragmentActivity, exportActIntentModel, i, null);
            }
        }, vipCheckCallback);
    }

    private static void showRewardDialogIfAdReady(FragmentActivity fragmentActivity, ExportActIntentModel exportActIntentModel, int i) {
        // No dialog and no export start when the ad is not ready.
        if (AdManager.getInstance().isAdAvailable(51)) {
            showRewardDialog(fragmentActivity, exportActIntentModel, i, null);
        }
    }

    /**
     * Same flow as handleExportClick, but the caller supplies the choice callback and the flags
     * are passed unchanged.
     */
    public static void startExport(FragmentActivity fragmentActivity, ExportActIntentModel exportActIntentModel, DataItemProject dataItemProject, EngineProject engineProject, boolean z, boolean z2, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback) {
        handleExportFlow(fragmentActivity, exportActIntentModel, dataItemProject, engineProject, z, z2, iExportTpyeChoose, vipCheckCallback);
    }

    private static void showRewardDialog(FragmentActivity fragmentActivity, ExportActIntentModel exportActIntentModel, int i, GifExpModel gifExpModel) {
        RewardAdDialog rewardAdDialog = new RewardAdDialog(fragmentActivity);
        // The callback gets the same model, type and GIF parameters, so a rewarded result can
        // continue the same export.
        rewardAdDialog.setRewardCallback(new ExportGifPurchaseCallback(fragmentActivity, exportActIntentModel, i, gifExpModel));
        rewardAdDialog.show();
    }

    public static void continueExport(FragmentActivity fragmentActivity, EngineProject engineProject, List list, ExportActIntentModel exportActIntentModel, View view) {
        continueExportInternal(fragmentActivity, engineProject, list, exportActIntentModel, view);
    }

    /**
     * The flags reach handleExportFlow swapped: this method's z becomes its duration-check flag,
     * and z2 becomes its dialog flag.
     */
    public static void handleExportClick(FragmentActivity fragmentActivity, ExportActIntentModel exportActIntentModel, DataItemProject dataItemProject, EngineProject engineProject, boolean z, boolean z2, IEditorService.VipCheckCallback vipCheckCallback) {
        if (dataItemProject == null) {
            logDebug("handleExportClick", "projectDataItem is null");
            return;
        }
        startExportToExportPage(fragmentActivity, exportActIntentModel, dataItemProject, engineProject, z2, z, vipCheckCallback);
    }

    public static void checkPaymentAndExport(FragmentActivity fragmentActivity, EngineProject engineProject, boolean z, DataItemProject dataItemProject, ExportActIntentModel exportActIntentModel, int i, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback) {
        checkPaymentAndExportInternal(fragmentActivity, engineProject, z, dataItemProject, exportActIntentModel, i, iExportTpyeChoose, vipCheckCallback);
    }

    /**
     * Steps run in a fixed order, and each may end the flow. Over the duration limit opens the
     * duration purchase page. Hardware export disabled shows the hardware-encode dialog with the
     * VIP codes already collected. A user with neither VIP status nor VIP export right, when z is
     * false, exports the default size after the VIP feature check. Everyone else picks a size in
     * the resolution dialog.
     */
    private static void handleExportFlow(final FragmentActivity fragmentActivity, final ExportActIntentModel exportActIntentModel, final DataItemProject dataItemProject, final EngineProject engineProject, boolean z, boolean z2, final IExportTpyeChoose iExportTpyeChoose, final IEditorService.VipCheckCallback vipCheckCallback) {
        if (dataItemProject == null) {
            return;
        }
        if (ExportTypeHelper.needsDurationCheck(fragmentActivity, dataItemProject, z2, false)) {
            showDurationLimitDialog(fragmentActivity);
            return;
        }
        boolean isHwExportEnabled = EngineFlags.isHwExportEnabled();
        // VIP codes come from vipCheckCallback when it is given, otherwise from the storyboard, so
        // engineProject must be non-null when the callback is null.
        List<Integer> list = vipCheckCallback == null ? VipFeatureCheck.getVipCodesInUse(engineProject.getStoryboard()) : vipCheckCallback.getVipFuncs();
        if (!isHwExportEnabled) {
            showHwEncodeDialog(fragmentActivity, exportActIntentModel, dataItemProject, engineProject, z, z2, iExportTpyeChoose, vipCheckCallback, list);
            return;
        }
        boolean z3;
        if (!ExportTypeHelper.isVipUser() && !ExportTypeHelper.hasVipExportRight()) {
            z3 = false;
        } else {
            z3 = true;
        }
        boolean isSw720Enabled = ExportTypeHelper.isSw720Enabled();
        if (isSw720Enabled) {
            // The event is logged each time the flow reaches this point with software 720 enabled.
            Analytics.logEvent(fragmentActivity, "Event_SW_720_SHOW", new HashMap<String, String>());
        }
        if (!z3 && !z) {
            // Only the default resolution is available: export it straight after the VIP check
            VipExportChecker.checkAndExport(fragmentActivity, list, VipFeatureCheck.getLockedTemplatesForCodes(engineProject.getStoryboard(), list), new Runnable() {
                @Override
                public void run() {
                    // Parameters for code 0 are built only after the VIP check runs the Runnable.
                    // canStartExport gets true as its last argument here, so the flag passed on is
                    // false.
                    VideoExportParamsModel paramsModel = ExportFlowController.subprocessSetup(fragmentActivity, exportActIntentModel.isSlideshowVideo, dataItemProject, true, 0);
                    boolean canStartExport = ExportFlowController.canStartExport(dataItemProject, paramsModel, true, 0, true);
                    iExportTpyeChoose.onExportTypeChoose(0, canStartExport);
                }
            }, null);
            return;
        }
        // The upsell options show only while software 720 is off and the upsell switch is on; the
        // third flag is always true.
        showExportDialog(fragmentActivity, z3, z, true, !isSw720Enabled && ExportTypeHelper.isSw720Upsell(), new ExportResolutionCallback() {
            @Override
            public void onResolutionChosen(int i, boolean z4) {
                // Slideshow mode is read from the model and treated as false when the model is
                // null.
                ExportFlowController.checkPaymentAndExport(fragmentActivity, engineProject, exportActIntentModel != null && exportActIntentModel.isSlideshowVideo, dataItemProject, exportActIntentModel, i, iExportTpyeChoose, vipCheckCallback);
            }
        });
    }

    public static void enableHwAndExport(FragmentActivity fragmentActivity, List list, EngineProject engineProject, ExportActIntentModel exportActIntentModel, DataItemProject dataItemProject, boolean z, boolean z2, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback, View view) {
        enableHwAndExportInternal(fragmentActivity, list, engineProject, exportActIntentModel, dataItemProject, z, z2, iExportTpyeChoose, vipCheckCallback, view);
    }

    /**
     * Shows nothing for a null or finishing activity, which leaves the export unstarted. The first
     * button and the close action both receive the flow's arguments, so either can carry the
     * export on.
     */
    private static void showHwEncodeDialog(FragmentActivity fragmentActivity, ExportActIntentModel exportActIntentModel, DataItemProject dataItemProject, EngineProject engineProject, boolean z, boolean z2, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback, List<Integer> list) {
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            String string = fragmentActivity.getString(AppStringIds.strPublishExportHwEnableTip);
            String string2 = fragmentActivity.getString(AppStringIds.strOpenRightNow);
            String string3 = fragmentActivity.getString(AppStringIds.strPublishExportHwEnableContinueOp);
            new ExportOptionsDialog(fragmentActivity).setTitle(string).setFirstButtonText(string2).setFourthButtonText(string3)
                    .setFirstButtonListener(new ExportClickListener(fragmentActivity, list, engineProject, exportActIntentModel, dataItemProject, z, z2, iExportTpyeChoose, vipCheckCallback))
                    .setCloseListener(new ExportListClickListener(fragmentActivity, engineProject, list, exportActIntentModel)).show();
        }
    }

    public static void exportAfterPaymentCheck(FragmentActivity fragmentActivity, List list, EngineProject engineProject, ExportActIntentModel exportActIntentModel, boolean z) {
        exportAfterPaymentCheckInternal(fragmentActivity, list, engineProject, exportActIntentModel, z);
    }

    private static void continueExportInternal(FragmentActivity fragmentActivity, EngineProject engineProject, List list, ExportActIntentModel exportActIntentModel, View view) {
        // Checks payment against the project's eyeful_info.txt and the collected paths;
        // ExportVipCallback receives the outcome.
        PurchaseCheck.INSTANCE.checkExportPayment(fragmentActivity, engineProject.getProjectDir() + File.separator + "eyeful_info.txt", collectExportFilePaths(engineProject), new ExportVipCallback(fragmentActivity, list, engineProject, exportActIntentModel));
    }

    public static void exportWithTrialCheck(FragmentActivity fragmentActivity, boolean z, DataItemProject dataItemProject, int i, IExportTpyeChoose iExportTpyeChoose, List list, List list2, String str) {
        exportWithTrialCheckInternal(fragmentActivity, z, dataItemProject, i, iExportTpyeChoose, list, list2, str);
    }

    private static void checkPaymentAndExportInternal(FragmentActivity fragmentActivity, EngineProject engineProject, boolean z, DataItemProject dataItemProject, ExportActIntentModel exportActIntentModel, int i, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback) {
        // Same payment check as continueExportInternal, but the callback also carries the chosen
        // option i, the choice callback and vipCheckCallback.
        PurchaseCheck.INSTANCE.checkExportPayment(fragmentActivity, engineProject.getProjectDir() + File.separator + "eyeful_info.txt", collectExportFilePaths(engineProject),
                new ExportDialogCallback(fragmentActivity, z, dataItemProject, exportActIntentModel, engineProject, i, iExportTpyeChoose, vipCheckCallback));
    }

    public static void exportIfPaid(FragmentActivity fragmentActivity, boolean z, DataItemProject dataItemProject, ExportActIntentModel exportActIntentModel, EngineProject engineProject, int i, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback, boolean z2) {
        exportIfPaidInternal(fragmentActivity, z, dataItemProject, exportActIntentModel, engineProject, i, iExportTpyeChoose, vipCheckCallback, z2);
    }

    private static void enableHwAndExportInternal(final FragmentActivity fragmentActivity, List list, final EngineProject engineProject, final ExportActIntentModel exportActIntentModel, final DataItemProject dataItemProject, final boolean z, final boolean z2, final IExportTpyeChoose iExportTpyeChoose, final IEditorService.VipCheckCallback vipCheckCallback, View view) {
        // The flag is set before the VIP check starts; once the check runs the Runnable, the whole
        // flow reruns from handleExportFlow.
        EngineFlags.setExportInProgress(true);
        VipExportChecker.checkAndExport(fragmentActivity, list, VipFeatureCheck.getLockedTemplatesForCodes(engineProject.getStoryboard(), list), new Runnable() {
            @Override
            public void run() {
                ExportFlowController.startExport(fragmentActivity, exportActIntentModel, dataItemProject, engineProject, z, z2, iExportTpyeChoose, vipCheckCallback);
            }
        }, null);
    }

    public static void onAdFinished(ExportActIntentModel exportActIntentModel, FragmentActivity fragmentActivity, int i, GifExpModel gifExpModel, AdPositionInfo adPositionInfo, boolean z) {
        finishAdAndExport(exportActIntentModel, fragmentActivity, i, gifExpModel, adPositionInfo, z);
    }

    private static void exportAfterPaymentCheckInternal(final FragmentActivity fragmentActivity, List list, EngineProject engineProject, final ExportActIntentModel exportActIntentModel, boolean z) {
        // Nothing happens when z is false. Otherwise the VIP check runs first, and its Runnable
        // opens the export page at code 0.
        if (z) {
            VipExportChecker.checkAndExport(fragmentActivity, list, VipFeatureCheck.getLockedTemplatesForCodes(engineProject.getStoryboard(), list), new Runnable() {
                @Override
                public void run() {
                    ExportFlowController.gotoExport(fragmentActivity, exportActIntentModel, 0, null);
                }
            }, null);
        }
    }

    private static void exportWithTrialCheckInternal(FragmentActivity fragmentActivity, boolean z, DataItemProject dataItemProject, int i, IExportTpyeChoose iExportTpyeChoose, List list, List list2, String str) {
        // The trial switch decides, inside exportWithResolution, whether 720p needs a purchase.
        exportWithResolution(fragmentActivity, z, dataItemProject, i, iExportTpyeChoose, AppConfig.getInstance().isTrialEnabled(), list, list2, str);
    }

    /**
     * Saves the export for onActivityResult, collects VIP codes and locked template ids, and finds
     * the background template ttid. When the project uses VIP features (not counted for option 4)
     * or the size itself is a VIP size, the VIP check runs with ExportRunnable and
     * ExportPurchaseCallback. Otherwise noVipRequired is set and exportWithResolution runs at
     * once.
     */
    private static void checkVipForResolution(FragmentActivity fragmentActivity, boolean z, DataItemProject dataItemProject, ExportActIntentModel exportActIntentModel, EngineProject engineProject, int exportType, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback) {
        // The pending fields are set before the null check, so a later purchase result resumes
        // this model even when this call returns early.
        pendingExportModel = exportActIntentModel;
        // Maps options to engine codes as exportWithResolution does: 5 becomes 4, 6 becomes 5, and
        // other values pass through unchanged.
        pendingExportType = exportType == 5 ? 4 : exportType == 6 ? 5 : exportType;
        if (engineProject == null) {
            return;
        }
        List<Integer> list = vipCheckCallback == null ? VipFeatureCheck.getVipCodesInUse(engineProject.getStoryboard()) : vipCheckCallback.getVipFuncs();
        List<String> list2 = new ArrayList<>();
        // Locked template ids are gathered for each VIP code in use; duplicates across codes are
        // kept.
        for (Integer integer : list) {
            list2.addAll(VipFeatureCheck.getLockedTemplatesInProject(engineProject, integer.intValue()));
        }
        List<ClipModelV2> bgClips = engineProject.getClipApi().getClipList();
        // Only the first clip's background is read; a null or empty clip list gives no ttid.
        ClipBgData bgData = bgClips == null || bgClips.isEmpty() ? null : bgClips.get(0).convertClipBgData();
        // A ttid is produced only when the background path is a cloud image template.
        String bgTtid = bgData == null || !ClipBgData.isCloudImgTemplate(bgData.externalSourcePath) ? null
                : EffectIdHelper.toTtid(TemplateManager.getInstance().getTemplateID(bgData.externalSourcePath));
        UiUtils.addValidResolution(list, exportType);
        // Evaluated as (list non-empty and option not 4) or VIP size type. This means option 4
        // enters the check only if it counts as a VIP size type.
        if (!list.isEmpty() && exportType != 4 || ExportTypeHelper.isVipSizeType(exportType)) {
            getVipCodeForResolution(exportType, AppConfig.getInstance().isTrialEnabled());
            // Loads ad slot 51 ahead of the VIP check when reward export is enabled.
            if (UiUtils.isExportRewardEnabled()) {
                AdManager.getInstance().loadAd((Context) fragmentActivity, 51);
            }
            UiUtils.logProject(dataItemProject);
            VipExportChecker.checkAndExport(fragmentActivity, list, list2,
                    new ExportRunnable(fragmentActivity, z, dataItemProject, exportType, iExportTpyeChoose, list, list2, bgTtid),
                    new ExportPurchaseCallback(fragmentActivity, exportActIntentModel, pendingExportType));
        } else {
            EventState.noVipRequired = true;
            exportWithResolution(fragmentActivity, z, dataItemProject, exportType, iExportTpyeChoose, AppConfig.getInstance().isTrialEnabled(), list, list2, bgTtid);
        }
    }

    private static void exportIfPaidInternal(FragmentActivity fragmentActivity, boolean z, DataItemProject dataItemProject, ExportActIntentModel exportActIntentModel, EngineProject engineProject, int i, IExportTpyeChoose iExportTpyeChoose, IEditorService.VipCheckCallback vipCheckCallback, boolean z2) {
        // Continues to checkVipForResolution only when z2 is true.
        if (z2) {
            checkVipForResolution(fragmentActivity, z, dataItemProject, exportActIntentModel, engineProject, i, iExportTpyeChoose, vipCheckCallback);
        }
    }

    /**
     * Runs only when z is true. It releases ad slot 51, finishes the top activity, and records the
     * project URL and a pending flag in ExportSession. It then opens the export screen, which also
     * finishes fragmentActivity.
     */
    private static void finishAdAndExport(ExportActIntentModel exportActIntentModel, FragmentActivity fragmentActivity, int i, GifExpModel gifExpModel, AdPositionInfo adPositionInfo, boolean z) {
        if (z) {
            AdManager.getInstance().releaseAd(51);
            ActivityTracker.getInstance().getTopActivity().get().finish();
            ExportSession.pendingPrjUrl = exportActIntentModel.prjUrl;
            ExportSession.exportPending = true;
            gotoExportActivity((Activity) fragmentActivity, exportActIntentModel, i, gifExpModel);
        }
    }

    /**
     * Returns false only when an existing export file can be reused. That needs non-null project
     * and parameters, a type other than 3, an unmodified project, an export file that exists, and
     * a video size equal to the estimated size. Example: a 1280x720 file with a 1280x720 estimate
     * gives false, while a 1920x1080 file against that estimate gives true.
     */
    private static boolean needsReExport(DataItemProject dataItemProject, VideoExportParamsModel videoExportParamsModel, int i) {
        // Type 3, which onActivityResult uses for GIF export, always counts as needing a fresh
        // export.
        if (dataItemProject == null || videoExportParamsModel == null || i == 3) {
            return true;
        }
        String str = dataItemProject.strPrjExportURL;
        if (dataItemProject.isProjectModified() || !FileUtils.exists(str)) {
            return true;
        }
        VeMSize videoSize = ClipInfoUtil.getVideoSize(str);
        VeMSize resolveExportSize = ExportSizeEstimator.resolveExportSize(videoExportParamsModel);
        // A null estimate counts as a mismatch.
        if (resolveExportSize != null && resolveExportSize.width == videoSize.width && resolveExportSize.height == videoSize.height) {
            return false;
        }
        return true;
    }

    /**
     * Writes the bitrate scale for the code into the parameters: 720p and 1080p have their own
     * scales, and all other codes get the default. It then returns true only when z2 is false, the
     * existing export can be reused, and needsWatermark returns true. With z2 true the result is
     * always false.
     */
    public static boolean canStartExport(DataItemProject dataItemProject, VideoExportParamsModel videoExportParamsModel, boolean z, int i, boolean z2) {
        float f_;
        if (dataItemProject != null) {
            f_ = BitrateConfig.getInstance().defaultVideoBitrateScale;
            if (i == 1) {
                f_ = BitrateConfig.getInstance().videoBitrateScale720;
            } else if (i == 2) {
                f_ = BitrateConfig.getInstance().videoBitrateScale1080;
            }
            videoExportParamsModel.videoBitrateScales = f_;
        }
        if (z2 || needsReExport(dataItemProject, videoExportParamsModel, i) || !needsWatermark(dataItemProject, z)) {
            return false;
        }
        return true;
    }

    /**
     * Returns false for a null project, and true when z is set or the user is outside China.
     * Inside China it reads the per-project time stored under water_mark plus the project URL,
     * which defaults to -1. It returns true when that time is expired and the user either has not
     * purchased or has purchased with the tip shown. Otherwise it returns true only for a purchase
     * with a stored time of exactly 0.
     */
    private static boolean needsWatermark(DataItemProject dataItemProject, boolean z) {
        if (dataItemProject == null) {
            return false;
        }
        if (z) {
            return true;
        }
        if (!AppStateModel.getInstance().isInChina()) {
            return true;
        }
        boolean isPurchased = IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId());
        boolean isEnabled = TipStateStore.isShown();
        long waterMarkTime = PrefsStore.getInstance(VideoMasterBaseApplication.getBaseApplication(), "vms_biz_app", true).getLong("water_mark" + dataItemProject.strPrjURL, -1L);
        boolean isExpired = TimeUtils.isExpired(waterMarkTime);
        if ((isPurchased && isEnabled && isExpired) || (!isPurchased && isExpired)) {
            return true;
        }
        // Example: purchased, tip not shown and time 0 fail both clauses above, then return true
        // here whatever isExpired says.
        return (!isPurchased || waterMarkTime != 0) ? false : true;
    }

    /**
     * Sets the event title and item type 10 before launching, so the purchase page shows the
     * duration-limit item. Request code -1 is not one onActivityResult matches.
     */
    private static void showDurationLimitDialog(Activity activity) {
        EventState.currentTitle = activity.getString(AppStringIds.strVipApplyDurationLimit);
        EventState.setItemType(10);
        IapManager3.getInstance().launchPurchase(activity, IapVipTypes.getPlatinumVipType(), IapProductType.DURATION_LIMIT.getId(), "export duration limit", -1);
    }

    /**
     * Maps a dialog option to the product code that unlocks it, or -1 when none is needed. Any HD
     * purchase returns -1, and 720p needs a code only when the trial is off. Example: option 5
     * gives the 2K code, option 6 the 4K code, and option 4 gives -1.
     */
    public static int getVipCodeForResolution(int i, boolean isTrialEnabled) {
        if (IapStateAccess.getVipState().isGoodsPurchased(IapProductType.HD.getId())) {
            return -1;
        }
        if (i == 1 && !isTrialEnabled) {
            return IapProduct.VIP_720HD.code;
        }
        if (i == 2) {
            return IapProduct.VIP_1080HD.code;
        }
        if (i == 5) {
            return IapProduct.VIP_2K.code;
        }
        return i == 6 ? IapProduct.VIP_4K.code : -1;
    }

    private static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Handles three request codes with RESULT_OK (-1). Code 8448 comes from the GIF editor and
     * returns true after opening the export screen. Codes 5000 and 4999 come from purchase pages:
     * they either resume the pending export when vip_export is set, or show a toast naming the VIP
     * item applied. Every other result, and every purchase path, returns false.
     */
    public static boolean onActivityResult(Activity activity, int i, int i2, Intent intent) {
        // Result of the GIF editor
        if (i == 8448 && i2 == -1) {
            // Builds a fresh model from the GIF result; the magic code comes from the current
            // activity's intent and defaults to 0.
            ExportActIntentModel exportActIntentModel = new ExportActIntentModel();
            exportActIntentModel.activityID = null;
            exportActIntentModel.isFromSocial = false;
            exportActIntentModel.prjUrl = intent.getExtras().getString("new_editor_prj_url");
            exportActIntentModel.magicCode = activity.getIntent().getLongExtra("IntentMagicCode", 0L);
            // Type 3 and the GIF parameters go to the export screen, which finishes this activity
            // before the start is logged.
            gotoExportActivity(activity, exportActIntentModel, 3, (GifExpModel) intent.getExtras().getParcelable("gif_params"));
            ExportTracker.logExportStart(activity, "gif");
            return true;
        }
        String string;
        if (i == 5000 && i2 == -1) {
            // A null intent on request 5000 returns with no toast.
            if (intent == null) {
                return false;
            }
            String stringExtra = intent.getStringExtra("name");
            if (intent.getBooleanExtra("vip_export", false)) {
                ToastUtils.show(activity, AppStringIds.xiaoying_str_vip_apply_and_export, 1);
                // Resumes the export saved by checkVipForResolution with its engine resolution
                // code, and skips the toast below.
                gotoExportActivity(activity, pendingExportModel, pendingExportType, null);
                return false;
            }
            // An empty item name means all VIP items were applied; otherwise the name fills the
            // single-item message.
            if (TextUtils.isEmpty(stringExtra)) {
                string = activity.getString(AppStringIds.xiaoying_str_vip_apply_all);
            } else {
                string = activity.getString(AppStringIds.xiaoying_str_vip_apply_one, new Object[]{stringExtra});
            }
        } else if (i != 4999 || i2 != -1 || intent == null) {
            return false;
        } else {
            String stringExtra2 = intent.getStringExtra("name");
            if (intent.getBooleanExtra("vip_export", false)) {
                ToastUtils.show(activity, AppStringIds.xiaoying_str_vip_apply_and_export, 1);
                gotoExportActivity(activity, pendingExportModel, pendingExportType, null);
                return false;
            } else if (TextUtils.isEmpty(stringExtra2)) {
                string = activity.getString(AppStringIds.xiaoying_str_vip_apply_all);
            } else {
                string = String.format(activity.getString(AppStringIds.xiaoying_str_vip_apply_one), new Object[]{stringExtra2});
            }
        }
        // Reached only for purchase results without vip_export.
        ToastUtils.show(activity, string, 1);
        return false;
    }

    /**
     * Logs only a non-empty ttid, so exports without a cloud template background send no event.
     */
    private static void trackTemplateBg(String str) {
        if (!TextUtils.isEmpty(str)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("ttid", str);
            Analytics.trackEvent("Share_Export_Template_BGPic", hashMap);
        }
    }
}
