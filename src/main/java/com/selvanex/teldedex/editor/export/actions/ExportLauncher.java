/*
 * Routes a project into video export. It gates on a duration limit, paid-feature state, VIP
 * material and watermark status, lets the user pick a resolution or GIF, warns about lost source
 * files, and then opens the export activity through VMSExportRouter. Control runs runExportFlow,
 * showResolutionDialog, exportForType, checkVipAndExport, checkLostFilesAndExport,
 * chooseExportType and then exportWithType. That last step either opens a purchase page or hands
 * the type to the caller's IExportTpyeChoose. Option 4 leaves for the GIF editor and returns
 * through onActivityResult as type 3. One static ExportCallback is shared; it is fired and cleared
 * each time the export activity is launched.
 */
package com.selvanex.teldedex.editor.export.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.prefs.PrefsStore;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editor.advance.AdvanceEditorGif;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.export.ExportPageKeys;
import com.selvanex.teldedex.editor.export.ExportResolutionDialog;
import com.selvanex.teldedex.editor.export.ExportTracker;
import com.selvanex.teldedex.editor.util.ExportTypeHelper;
import com.selvanex.teldedex.editor.export.listener.ExportResolutionCallback;
import com.selvanex.teldedex.editor.export2.ExportParamsFactory;
import com.selvanex.teldedex.editor.export2.VipFeatureCheck;
import com.selvanex.teldedex.editor.slideshow.SlideEditorActivity;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.vip.VipExportChecker;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.editor.analytics.EditorAnalytics;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.router.editor.export.VMSExportRouter;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.project.ProjectFileStatus;
import com.selvanex.teldedex.sdk.utils.WatermarkUtils;
import com.selvanex.teldedex.sdk.util.bitrate.BitrateProjectMgr;
import com.selvanex.teldedex.sdk.theme.TemplateSubTypeChecker;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.xyui.aexport.ExportDialog;
import com.selvanex.teldedex.xyui.aexport.ExportOptionsDialog;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.mobile.engine.clip.util.MediaInfoUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.export.ExportSizeEstimator;

import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;

/**
 * 导出入口协调器。
 * <p>负责：
 * 1. 导出类型选择流程（分辨率 / GIF）
 * 2. VIP 拦截 + 文件丢失检测 + 水印逻辑
 * 3. 导出参数构建
 * 4. 跳转导出 Activity / 打开导出 GIF
 * 5. GIF 编辑结果的回调中转
 */
public class ExportLauncher {

    /**
     * Fired by notifyCallbackAndClear just before the export activity is opened; registered
     * through setExportCallback.
     */
    public interface ExportCallback {
        void onExportReady();
    }

    // ---- 状态 ----
    private static ExportCallback exportCallback;

    // ---- 参数构建 ----

    public static VideoExportParamsModel buildExportParams(Context context, LaunchCounter projectMgr,
                                                            boolean bForceExportWithoutWM, int expType) {
        // Yields null when there is no manager or no project loaded.
        if (projectMgr == null) return null;
        DataItemProject dataItemProject = projectMgr.getProject();
        if (dataItemProject == null) return null;
        // A SlideProjectMgr selects slideshow defaults in the factory; the project URL and
        // duration are passed in, and the fifth argument is always null here.
        boolean isSlide = projectMgr instanceof SlideProjectMgr;
        return ExportParamsFactory.createDefaultExportParams(
                context, isSlide, dataItemProject.strPrjURL, expType, null,
                bForceExportWithoutWM, dataItemProject.iPrjDuration);
    }

    // ---- 跳转导出 Activity ----

    public static void exportFromActivity(Activity activity, ExportActIntentModel intentModel, int nExportType,
                                          GifExpModel gifExpModel) {
        launchExportActivity(activity, intentModel, nExportType, gifExpModel);
    }

    private static void launchExportActivity(Activity activity, ExportActIntentModel intentModel, int nExportType,
                                             GifExpModel gifExpModel) {
        // The pending callback runs before routing and is cleared even when none was set, so a
        // registered callback fires at most once per registration.
        notifyCallbackAndClear();
        // The caller's model is changed in place: exportType is overwritten with the requested
        // type, so a reused model carries the last type launched.
        intentModel.exportType = nExportType;
        VMSExportRouter.gotoExportActivity(activity, intentModel, gifExpModel);
        // SlideEditorActivity stays open; any other host activity is finished once the export page
        // has been requested.
        if (!(activity instanceof SlideEditorActivity)) {
            activity.finish();
        }
    }

    /**
     * Opens the export page for a saved draft, as onActivityResult does for a GIF: the extra data
     * goes out as the activity id, and the magic code comes from the caller's intent.
     */
    public static void launch(Activity activity, DataItemProject dataItemProject, String extraData, boolean isFromSocial) {
        ExportActIntentModel exportIntentModel = new ExportActIntentModel();
        exportIntentModel.prjUrl = dataItemProject.strPrjURL;
        exportIntentModel.activityID = extraData;
        exportIntentModel.isFromSocial = isFromSocial;
        // A missing extra reads as 0; type 0 with no GIF model means a plain video export.
        exportIntentModel.magicCode = activity.getIntent().getLongExtra("IntentMagicCode", 0L);
        launchExportActivity(activity, exportIntentModel, 0, null);
    }

    // ---- 跳转导出（Fragment 版） ----

    public static void exportFromFragment(FragmentActivity activity, ExportActIntentModel intentModel, View conView) {
        launchFromFragment(activity, intentModel, conView);
    }

    private static void launchFromFragment(FragmentActivity activity, ExportActIntentModel intentModel, View conView) {
        // Always opens the export page at type 0 with no GIF model.
        launchExportActivity(activity, intentModel, 0, null);
    }

    // ---- 分辨率选择 ----

    public static void showResolutionDialog(Activity activity, boolean bvip, boolean bForceExportWithWM,
                                            boolean b480OptShow, boolean b720OptShow, ExportResolutionCallback callback) {
        // Nothing happens, not even the callback, when the activity is gone or closing.
        if (activity == null || activity.isFinishing()) return;
        // showSw720 can only be true when bvip is true, so the shortcut below reduces to: neither
        // VIP nor the watermark flag.
        boolean showSw720 = bvip && ThemeConfig.isHdEnabled();
        // In that case no dialog is shown and no show analytics are logged; the callback gets type
        // 0 at once, with b480OptShow as its second argument. runExportFlow never reaches this
        // path, because it has already returned when both bvip and its force flag are false.
        if (!(bvip || showSw720 || bForceExportWithWM)) {
            if (callback != null) {
                callback.onResolutionChosen(0, b480OptShow);
            }
            return;
        }
        boolean b2KOptShow = ThemeConfig.isHD2KSupport();
        boolean b4KOptShow = ThemeConfig.isHD4KSupport();
        // The cast to FragmentActivity and any failure while building or showing the dialog are
        // caught and logged; the analytics below are still recorded.
        try {
            // The seven visibility flags go by position: first always shown, then bvip, showSw720,
            // a slot that is always false, the watermark flag, 2K support and 4K support.
            new ExportResolutionDialog((FragmentActivity) activity)
                    .withFirstOption(b720OptShow)
                    .withSecondOption(b720OptShow)
                    .setVisibleFlags(new boolean[]{
                            true, bvip, showSw720, false,
                            bForceExportWithWM, b2KOptShow, b4KOptShow
                    })
                    .setChoiceListener(callback)
                    .show();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        // Beta HD builds log one beta event instead of the detailed dialog event.
        if (ThemeConfig.isBetaHd()) {
            EditorAnalytics.logBetaDialogShow(activity, "HD_Export_Dialog_Show_Beta");
        } else {
            EditorAnalytics.logExportDialogShow(activity, bvip, bForceExportWithWM, b480OptShow);
        }
    }

    // ---- 文件丢失检测（Fragment 版） ----

    public static void exportWithFileCheck(FragmentActivity activity, LaunchCounter projectMgr, String strFrom,
                                           boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose,
                                           int nExportType, boolean bForceExportWithoutWM, boolean canShowUpsell) {
        checkLostFilesAndExport(activity, projectMgr, strFrom, isBeforeProjectSave, tpyeChoose, nExportType,
                bForceExportWithoutWM, canShowUpsell);
    }

    private static void checkLostFilesAndExport(FragmentActivity activity, LaunchCounter projectMgr, String strFrom,
                                                 boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose,
                                                 int nExportType, boolean bForceExportWithoutWM, boolean canShowUpsell) {
        // A null status is treated as nothing lost.
        ProjectFileStatus fileStatus = projectMgr.getFileStatus();
        if (fileStatus == null || (!fileStatus.isClipSourceFileLosted && !fileStatus.isTemplateFileLosted)) {
            // 无丢失文件 → 直接进入分辨率选择
            chooseExportType(activity, projectMgr, nExportType, bForceExportWithoutWM, strFrom,
                    isBeforeProjectSave, tpyeChoose, canShowUpsell);
        } else {
            // 有丢失文件 → 弹窗提示
            String strTips = activity.getString(bForceExportWithoutWM ? AppStringIds.v_lost_clip_found : AppStringIds.v_lost_clip_tips);
            // The primary listener resumes with the same arguments through
            // ExportRetryClickListener; the tip text differs when the watermark-free export is
            // forced.
            new ExportDialog(activity)
                    .setTitle(strTips)
                    .setTertiaryText(activity.getString(AppStringIds.v_dlg_cancel))
                    .setSecondaryText(activity.getString(AppStringIds.v_dlg_ok))
                    .setPrimaryListener(new ExportRetryClickListener(activity, projectMgr, nExportType, bForceExportWithoutWM,
                            strFrom, isBeforeProjectSave, tpyeChoose, canShowUpsell))
                    .show();
        }
    }

    // ---- 选择导出类型（分辨率/GIF） ----

    private static void chooseExportType(Activity activity, LaunchCounter projectMgr, int nExportType,
                                         boolean bForceExportWithoutWM, String strFrom,
                                         boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose,
                                         boolean canShowUpsell) {
        // Maps the requested option to an internal type, an event label and an upsell flag. For
        // example, option 5 becomes type 4 labelled "QHD" and option 6 becomes type 5 labelled
        // "UHD". Option 3 and any unknown value fall to type 0, labelled "480p".
        int nType;
        boolean asUpselling;
        String _720pStr;

        if (nExportType == 1) {
            nType = 1;
            _720pStr = "720p";
            // For 720p the flag is inverted: upsell is checked only when the caller says it cannot
            // show upsell. checkVipAndExport passes false, so asUpselling becomes true. 1080p, QHD
            // and UHD always check; 480p never does.
            asUpselling = !canShowUpsell;
        } else if (nExportType == 2) {
            nType = 2;
            _720pStr = "1080P";
            asUpselling = true;
        } else if (nExportType == 5) {
            nType = 4;
            _720pStr = "QHD";
            asUpselling = true;
        } else if (nExportType == 6) {
            nType = 5;
            _720pStr = "UHD";
            asUpselling = true;
        } else if (nExportType == 4) {
            // Option 4 is the GIF path: the project goes to the GIF editor and this method ends.
            // Export resumes in onActivityResult when that editor returns request code 0x2100 with
            // RESULT_OK.
            ExportTracker.logExportEntry(activity, strFrom);
            Intent intent = new Intent(activity, AdvanceEditorGif.class);
            intent.putExtra("bundle_key_prjdata", projectMgr.getProject());
            // GIF 编辑页请求码，结果在 onActivityResult 中处理
            activity.startActivityForResult(intent, 0x2100);
            return;
        } else {
            nType = 0;
            _720pStr = "480p";
            asUpselling = false;
        }

        // The label becomes the event id and asUpselling becomes exportWithType's canShowUpsell.
        exportWithType(activity, projectMgr, bForceExportWithoutWM, _720pStr, nType, asUpselling,
                isBeforeProjectSave, tpyeChoose);
    }

    // ---- 用户选择导出类型 ----

    public static void exportOptionsFromFragment(FragmentActivity activity, ExportActIntentModel exportIntentModel,
                                                 LaunchCounter projectMgr, boolean bForceExportWithoutWM,
                                                 boolean isBeforeProjectSave,
                                                 IExportTpyeChoose tpyeChoose, View conView) {
        runExportOptionsWithView(activity, exportIntentModel, projectMgr, bForceExportWithoutWM, isBeforeProjectSave, tpyeChoose, conView);
    }

    private static void runExportOptionsWithView(FragmentActivity activity, ExportActIntentModel exportIntentModel,
                                                  LaunchCounter projectMgr, boolean bForceExportWithoutWM,
                                                  boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose,
                                                  View conView) {
        // The override is set before the flow reruns, so runExportFlow checks isPaidFeatureEnabled
        // with it in place.
        EngineConfig.setPaidFeatureOverride(true);
        runExportFlow(activity, exportIntentModel, projectMgr, bForceExportWithoutWM, isBeforeProjectSave, tpyeChoose);
    }

    private static void chooseExportTypeWithView(FragmentActivity activity, LaunchCounter projectMgr, int nExportType,
                                                 boolean bForceExportWithoutWM, String strFrom,
                                                 boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose,
                                                 boolean canShowUpsell, View conView) {
        chooseExportType(activity, projectMgr, nExportType, bForceExportWithoutWM, strFrom, isBeforeProjectSave, tpyeChoose, canShowUpsell);
    }

    public static void exportWithTypeFromView(FragmentActivity activity, LaunchCounter projectMgr, int nType,
                                              boolean bForceExportWithoutWM, String strFrom,
                                              boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose,
                                              boolean canShowUpsell, View conView) {
        // Goes straight to chooseExportType and skips the lost-file check; this is the resume path
        // of the lost-file dialog.
        chooseExportTypeWithView(activity, projectMgr, nType, bForceExportWithoutWM, strFrom, isBeforeProjectSave, tpyeChoose, canShowUpsell, conView);
    }

    public static void exportForType(FragmentActivity activity, LaunchCounter projectMgr, int nExportType,
                                     IExportTpyeChoose tpyeChoose) {
        // Entry for a type picked in the resolution dialog; the VIP check runs before the
        // lost-file check.
        checkVipAndExport(activity, projectMgr, nExportType, tpyeChoose);
    }

    // ---- 按类型导出 ----

    public static void exportWithType(Activity activity, LaunchCounter projectMgr,
                                      boolean bForceExportWithoutWM, String strEventID,
                                      int nExportType, boolean canShowUpsell,
                                      boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose) {
        // From chooseExportType the type is already mapped (0, 1, 2, 4 or 5); it drives both the
        // parameter defaults and the bitrate scale chosen in shouldExportFile.
        ExportTracker.logExportStart(activity, strEventID);

        VideoExportParamsModel exportParamsModel = buildExportParams(activity, projectMgr, bForceExportWithoutWM, nExportType);
        // needExport is computed before the upsell gate and is used only when no purchase page
        // opens.
        boolean needExport = shouldExportFile(projectMgr, exportParamsModel, bForceExportWithoutWM, nExportType, isBeforeProjectSave);
        boolean bSwSupport720 = ExportTypeHelper.isSw720Enabled();

        // The purchase page opens only when upsell is allowed, the type is an HD size, the build
        // is not beta HD and isSw720Enabled is false; otherwise the chooser receives the type.
        if (canShowUpsell
                && ExportTypeHelper.isHdSizeType(nExportType)
                && !ThemeConfig.isBetaHd()
                && !bSwSupport720) {

            ExportTracker.logExportPage(activity, ExportPageKeys.getPageKey());
            ExportTracker.logVipClick(activity,
                    String.valueOf(VipFuncStatusCache.getStatusType(IapProductType.HD_720p.getId())),
                    String.valueOf(AppConfig.getInstance().getVersionCode()));

            // Type 4 is labelled "2k" and type 5 "4k" for the purchase request; anything else is
            // "HD export".
            String str420Code = nExportType == 4 ? "2k" : nExportType == 5 ? "4k" : "HD export";
            // Records which VIP item started the purchase: types 1, 2, 4 and 5 map to items 14,
            // 15, 16 and 17. Other types leave EventState untouched.
            switch (nExportType) {
                case 1:
                    EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 14).title;
                    EventState.setItemType(14);
                    break;
                case 2:
                    EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 15).title;
                    EventState.setItemType(15);
                    break;
                case 4:
                    EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 16).title;
                    EventState.setItemType(16);
                    break;
                case 5:
                    EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 17).title;
                    EventState.setItemType(17);
                    break;
            }
            // Returns without calling the chooser, so no export type is reported for this attempt.
            IapManager3.getInstance().launchPurchase(activity, IapVipTypes.getPlatinumVipType(),
                    IapProductType.HD.getId(), str420Code, -1);
            return;
        }

        // The chooser receives shouldExportFile's answer as bExportFileExist.
        tpyeChoose.onExportTypeChoose(nExportType, needExport);
    }

    /**
     * Runs the full flow with a chooser that opens the export page directly at the chosen type,
     * with no GIF model.
     */
    private static void exportWithDefaultChoice(FragmentActivity activity, ExportActIntentModel exportIntentModel,
                                                LaunchCounter projectMgr, boolean bForceExportWithoutWM,
                                                boolean isBeforeProjectSave) {
        runExportFlow(activity, exportIntentModel, projectMgr, bForceExportWithoutWM, isBeforeProjectSave,
                new IExportTpyeChoose() {
                    @Override
                    public void onExportTypeChoose(int typeId, boolean bExportFileExist) {
                        exportFromActivity(activity, exportIntentModel, typeId, null);
                    }
                });
    }

    // ---- 导出流程入口（Fragment 版） ----

    public static void handleExportClick(FragmentActivity activity, ExportActIntentModel exportIntentModel, LaunchCounter projectMgr,
                                         boolean bCheckNoWaterMark, boolean bCanExportWithUpsell, boolean bSkipFileCheck) {
        // A missing manager or project is only logged at debug level before returning.
        if (projectMgr == null) {
            logDebug("handleExportClick", "projectMgr is null");
            return;
        }

        DataItemProject dataItemProject = projectMgr.getProject();
        if (dataItemProject == null) {
            logDebug("handleExportClick", "projectDataItem is null");
            return;
        }

        // Without the watermark check, bReminded is forced true and bHasValidWM stays true, so the
        // later test depends only on whether the existing export is stale.
        boolean bReminded = TipStateStore.isWatermarkTipShown();
        boolean bHasValidWM = true;
        if (bCheckNoWaterMark) {
            // The timestamp is stored in the "vms_biz_app" preferences under "water_mark" plus the
            // project URL; it is -1 when absent or when there is no activity.
            long iWmAddTime = activity != null
                    ? PrefsStore.getInstance(activity, "vms_biz_app", true).getLong("water_mark" + dataItemProject.strPrjURL, -1L)
                    : -1L;
            bHasValidWM = WatermarkUtils.isWatermarkValid(iWmAddTime);
        } else {
            bReminded = true;
        }

        boolean prjFileExisted = isExportUpToDate(dataItemProject);

        // Takes the first branch when there is no up-to-date export, or when watermark validity
        // and the reminder flag disagree, such as a valid watermark with no reminder shown yet.
        // Both branches run the export flow with a chooser that calls exportFromActivity.
        if (!prjFileExisted || (bHasValidWM && !bReminded) || (!bHasValidWM && bReminded)) {
            // Arguments map by position: bSkipFileCheck becomes bForceExportWithoutWM, and
            // bCanExportWithUpsell becomes isBeforeProjectSave.
            exportWithDefaultChoice(activity,exportIntentModel, projectMgr, bSkipFileCheck, bCanExportWithUpsell);
            return;
        }

        runExportFlow(activity,exportIntentModel, projectMgr, bSkipFileCheck, bCanExportWithUpsell,
                new IExportTpyeChoose() {
                    @Override
                    public void onExportTypeChoose(int typeIndex, boolean bExportFileExist) {
                        exportFromActivity(activity, exportIntentModel, typeIndex, null);
                    }
                });
    }

    /**
     * A null project counts as up to date; otherwise this is true only for an unmodified project
     * whose export file exists.
     */
    public static boolean isExportUpToDate(DataItemProject dataItemProject) {
        if (dataItemProject == null) return true;
        String strPrjExportURL = dataItemProject.strPrjExportURL;
        boolean isProjectModified = dataItemProject.isProjectModified();
        return !isProjectModified && FileUtils.exists(strPrjExportURL);
    }

    private static void runExportFlow(FragmentActivity activity, ExportActIntentModel exportIntentModel,
                                      LaunchCounter projectMgr, boolean bForceExportWithoutWM,
                                      boolean isBeforeProjectSave, IExportTpyeChoose tpyeChoose) {
        // Gates run in order: duration limit, then paid-feature state, then VIP status. Each gate
        // that opens its own page returns.
        if (projectMgr == null) return;
        // Failing the duration check opens a purchase page instead of exporting.
        if (ExportTypeHelper.needsDurationCheck(activity, projectMgr, isBeforeProjectSave, false)) {
            showDurationLimitDialog(activity);
            return;
        }

        // With paid features off, the options dialog is shown instead; its first button sets the
        // override and re-enters this method.
        if (!EngineConfig.isPaidFeatureEnabled()) {
            showExportOptionsDialog(activity,exportIntentModel, projectMgr, bForceExportWithoutWM, isBeforeProjectSave, tpyeChoose);
            return;
        }

        // Either a VIP user or a holder of the VIP export right counts as VIP here.
        boolean bvip = ExportTypeHelper.isVipUser() || ExportTypeHelper.hasVipExportRight();
        boolean bSwSupport720 = ExportTypeHelper.isSw720Enabled();
        if (bSwSupport720) {
            Analytics.trackEvent(activity, "Event_SW_720_SHOW", new HashMap<String, String>());
        }

        if (!bvip && !bForceExportWithoutWM) {
            // 非 VIP 且不强制去水印：先检查工程中使用的 VIP 素材，再以默认分辨率导出
            List<Integer> vipCodes = VipFeatureCheck.getVipCodesInUse(projectMgr.getStoryboard());
            VipExportChecker.checkAndExport(activity, vipCodes,
                    VipFeatureCheck.getLockedTemplatesForCodes(projectMgr.getStoryboard(), vipCodes),
                    new Runnable() {
                        @Override
                        public void run() {
                            // The runnable always passes type 0 with the force flag and
                            // isBeforeProjectSave set to true. shouldExportFile therefore returns
                            // false, and the chooser receives needExport false.
                            VideoExportParamsModel exportParamsModel = buildExportParams(activity, projectMgr, true, 0);
                            boolean needExport = shouldExportFile(projectMgr, exportParamsModel, true, 0, true);
                            tpyeChoose.onExportTypeChoose(0, needExport);
                        }
                    }, null);
            return;
        }

        // The 720 option is flagged for upsell only while isSw720Enabled is false. The dialog's
        // choice goes through exportForType, so the VIP check runs before the lost-file check.
        boolean b720OptShow = !bSwSupport720 && ExportTypeHelper.isSw720Upsell();
        showResolutionDialog(activity, bvip, bForceExportWithoutWM, true, b720OptShow,
                new ExportResolutionCallback() {
                    @Override
                    public void onResolutionChosen(int nType, boolean bExportFileExist) {
                        exportForType(activity, projectMgr, nType, tpyeChoose);
                    }
                });
    }

    private static void showDurationLimitDialog(Activity activity) {
        // Opens the platinum VIP purchase for the duration-limit product rather than a dialog.
        IapManager3.getInstance().launchPurchase(activity, IapVipTypes.getPlatinumVipType(),
                IapProductType.DURATION_LIMIT.getId(), "export duration limit", -1);
    }

    private static void showExportOptionsDialog(FragmentActivity activity, final ExportActIntentModel exportIntentModel,
                                                 final LaunchCounter projectMgr, final boolean bForceExportWithoutWM,
                                                 final boolean isBeforeProjectSave, final IExportTpyeChoose tpyeChoose) {
        // Skipped when the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) return;
        String strTitle = activity.getString(AppStringIds.v_export_options_title);
        String str420Code = activity.getString(AppStringIds.v_export_4K);
        String strViewResult = activity.getString(AppStringIds.v_export_options_view_result);

        // The first button replays the flow through ExportDialogClickListener; the second opens
        // the export page at type 0 through ExportEntryClickListener.
        new ExportOptionsDialog(activity)
                .setTitle(strTitle)
                .setFirstButtonText(str420Code)
                .setSecondButtonText(strViewResult)
                .setFirstButtonListener(new ExportDialogClickListener(activity,exportIntentModel, projectMgr, bForceExportWithoutWM, isBeforeProjectSave, tpyeChoose))
                .setSecondButtonListener(new ExportEntryClickListener(activity,exportIntentModel))
                .show();
    }

    // ---- 返回编辑页 ----

    /**
     * 按工程主题类型重新打开编辑页或幻灯片页。
     */
    public static void reopenProject(Activity activity, DataItemProject dataItemProject) {
        // Normal projects reopen in the editor as a draft from "share", but only when their theme
        // type allows it. Slideshows open slide editing or preview according to the editor
        // setting. Other types do nothing.
        boolean isNormalProject = TemplateSubTypeChecker.isNormalProject(dataItemProject.prjThemeType);
        int prjThemeType = dataItemProject.prjThemeType;
        if (isNormalProject) {
            if (TemplateSubTypeChecker.canReopenInEditor(prjThemeType)) {
                EditorIntentInfo2 editorIntentInfo = new EditorIntentInfo2();
                editorIntentInfo.from = "share";
                editorIntentInfo.isDraftProject = true;
                EditorRouter.launchEditorActivity(activity, editorIntentInfo);
            }
        } else if (TemplateSubTypeChecker.isSlideshowProject(prjThemeType)) {
            if (EditorSettings.getInstance().isSlideEditEnabled()) {
                SlideshowRouter.launchSlideEdit(activity, false);
            } else {
                SlideshowRouter.launchSlideshowPreview(activity, false, false);
            }
        }
    }

    // ---- 文件检查 ----

    public static boolean shouldExportFile(LaunchCounter projectMgr, VideoExportParamsModel videoParams,
                                           boolean bForceExportWithoutWM, int nExportType, boolean isBeforeProjectSave) {
        // With no manager, no export is reported as needed.
        if (projectMgr == null) return false;

        DataItemProject dataItemProject = projectMgr.getProject();
        // Only a BitrateProjectMgr tunes bitrate: type 1 uses scale720, type 2 uses scale1080 and
        // every other type uses baseScale. The value is written into videoParams.
        if (dataItemProject != null && projectMgr instanceof BitrateProjectMgr) {
            BitrateProjectMgr bitrateMgr = (BitrateProjectMgr) projectMgr;
            float ratio = bitrateMgr.baseScale;
            if (nExportType == 1) {
                ratio = bitrateMgr.scale720;
            } else if (nExportType == 2) {
                ratio = bitrateMgr.scale1080;
            }
            videoParams.videoBitrateScales = ratio;
        }

        // True only when all three hold: the call is not made before saving, the existing file's
        // size matches, and isWatermarkRequired is true. Callers passing isBeforeProjectSave true
        // always get false.
        if (!isBeforeProjectSave && !isSizeChanged(dataItemProject, videoParams, nExportType)
                && isWatermarkRequired(dataItemProject, bForceExportWithoutWM)) {
            return true;
        }
        return false;
    }

    private static boolean isSizeChanged(DataItemProject dataItemProject, VideoExportParamsModel videoParams, int nExportType) {
        // Null inputs and type 3, the GIF type set by onActivityResult, always count as changed.
        if (dataItemProject == null || videoParams == null || nExportType == 3) return true;

        String strPrjExportURL = dataItemProject.strPrjExportURL;
        boolean isProjectModified = dataItemProject.isProjectModified();
        // A modified project or a missing export file also counts as changed.
        if (isProjectModified || !FileUtils.exists(strPrjExportURL)) return true;

        // Compares the existing file's dimensions with the size the new parameters would produce;
        // a null estimate counts as changed. For example, 1280x720 on disk against a 1920x1080
        // estimate is a change.
        VeMSize exportedVideoSize = MediaInfoUtils.getVideoSize(strPrjExportURL);
        VeMSize nextExportSize = ExportSizeEstimator.resolveExportSize(videoParams);
        return nextExportSize == null || nextExportSize.width != exportedVideoSize.width
                || nextExportSize.height != exportedVideoSize.height;
    }

    private static boolean isWatermarkRequired(DataItemProject dataItemProject, boolean bForceExportWithoutWM) {
        // A null project gives false. A forced watermark-free export, or a user outside China,
        // gives true before any purchase state is read.
        if (dataItemProject == null) return false;
        if (bForceExportWithoutWM) return true;

        if (!AppStateModel.getInstance().isInChina()) return true;

        boolean bHasWaterMarkPurchased = IapStateAccess.getVipState().isGoodsValid(IapProductType.WATER_MARK.getId());
        boolean bReminded = TipStateStore.isWatermarkTipShown();
        long iWmAddTime = PrefsStore.getInstance(VideoMasterBaseApplication.getBaseApplication(), "vms_biz_app", true)
                .getLong("water_mark" + dataItemProject.strPrjURL, -1L);
        boolean isWmValid = WatermarkUtils.isWatermarkValid(iWmAddTime);
        // True when purchased, reminded and the timestamp is valid; or when not purchased with a
        // valid timestamp; or when purchased with a stored timestamp of exactly 0. A missing key
        // reads as -1, so the third case needs an explicitly stored 0.
        boolean isRemoveWatermark = (bHasWaterMarkPurchased && bReminded && isWmValid)
                || (!bHasWaterMarkPurchased && isWmValid)
                || (bHasWaterMarkPurchased && iWmAddTime == 0);
        return isRemoveWatermark;
    }

    public static int getExportIapCode(int resolutionType, boolean skipUpsell) {
        int iapProductId;
        // An owned HD product means no extra purchase code, so the result is -1 for every type.
        boolean bHasHdPermission = IapStateAccess.getVipState().isGoodsValid(IapProductType.HD.getId());
        if (bHasHdPermission) {
            return -1;
        }
        // Type 1 maps to the 720 code only when skipUpsell is false; types 2, 5 and 6 map to 1080,
        // 2K and 4K. Anything else, including GIF type 4, gives -1.
        if (resolutionType == 1 && !skipUpsell) {
            iapProductId = IapProduct.VIP_720HD.code;
        } else if (resolutionType == 2) {
            iapProductId = IapProduct.VIP_1080HD.code;
        } else if (resolutionType == 5) {
            iapProductId = IapProduct.VIP_2K.code;
        } else if (resolutionType == 6) {
            iapProductId = IapProduct.VIP_4K.code;
        } else {
            return -1;
        }
        return iapProductId;
    }

    private static void checkVipAndExport(FragmentActivity activity, LaunchCounter projectMgr,
                                           int nExportType, IExportTpyeChoose tpyeChoose) {
        if (projectMgr == null) return;

        // These codes are the VIP materials used in the storyboard.
        List<Integer> vipCodes = VipFeatureCheck.getVipCodesInUse(projectMgr.getStoryboard());

        // The VIP check runs when VIP material is used on a non-GIF export, or when the type
        // itself is a VIP size. The product code for the type is appended only when it is
        // positive.
        if ((!vipCodes.isEmpty() && nExportType != 4) || ExportTypeHelper.isVipSizeType(nExportType)) {
            int vipIapCode = getExportIapCode(nExportType, false);
            if (vipIapCode > 0) {
                vipCodes.add(vipIapCode);
            }
            VipExportChecker.checkAndExport(activity, vipCodes,
                    VipFeatureCheck.getLockedTemplatesForCodes(projectMgr.getStoryboard(), vipCodes),
                    new Runnable() {
                        @Override
                        public void run() {
                            // After the VIP check, the lost-file check follows with no event
                            // source, isBeforeProjectSave true, the watermark-free flag true and
                            // upsell false. As a result, shouldExportFile later returns false and
                            // 720p goes through the upsell gate.
                            checkLostFilesAndExport(activity, projectMgr, null, true, tpyeChoose, nExportType, true, false);
                        }
                    }, null);
        } else {
            checkLostFilesAndExport(activity, projectMgr, null, true, tpyeChoose, nExportType, true, false);
        }
    }

    // ---- 结果回调 ----

    public static void setExportCallback(ExportCallback callback) {
        // Replaces any earlier callback; only the latest one fires on the next launch.
        exportCallback = callback;
    }

    private static void notifyCallbackAndClear() {
        if (exportCallback != null) {
            exportCallback.onExportReady();
        }
        exportCallback = null;
    }

    /**
     * 处理 GIF 编辑页返回的结果，继续进入导出页。
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Any other result or request code is left to the caller by returning false.
        if (requestCode != 0x2100 || resultCode != Activity.RESULT_OK) return false;

        // prjUrl is not set here. The magic code is copied from the hosting activity's intent and
        // is 0 when missing.
        ExportActIntentModel exportIntentModel = new ExportActIntentModel();
        exportIntentModel.activityID = null;
        exportIntentModel.isFromSocial = false;
        exportIntentModel.magicCode = activity.getIntent().getLongExtra(
                "IntentMagicCode", 0L);

        // data and its extras are read without null checks, so a RESULT_OK return must carry the
        // "gif_params" parcelable.
        GifExpModel gifExpModel = data.getExtras().getParcelable("gif_params");

        // Type 3 marks a GIF export; the start event is logged after the page is requested.
        launchExportActivity(activity, exportIntentModel, 3, gifExpModel);
        ExportTracker.logExportStart(activity, "gif");
        return true;
    }

    private static void logDebug(String tag, String message) {
        // The caller's method name serves as the log tag.
        Log.d(tag, message);
    }
}
