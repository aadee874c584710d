/*
 * Presenter for the editor's theme picker. A click in onThemeClick is sorted by purchase, lock,
 * VIP and download state into one of four paths: a purchase flow, a preview dialog, a download, or
 * an apply through EffectManager and StoryboardOpService. Download callbacks return through
 * templateCallback, filtered by downloadedIds. Apply results arrive through ThemeApplyReceiver or
 * the engine listener and end in onApplySuccess. attachEditor must run before clicks, because it
 * sets editorContext, playbackListener and the tracker. release() undoes the registrations and
 * dialogs.
 */
package com.selvanex.teldedex.editor.preview.fragment.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.collection.LongSparseArray;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.DownloadStats;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.datacenter.BaseDataCenter;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;
import com.selvanex.teldedex.editor.operation.effects.ThemeProjectEffect;
import com.selvanex.teldedex.editor.player.items.RefreshEvent;
import com.selvanex.teldedex.editor.player.listeners.IndexListener;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeEffectStore;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeFilter;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeStatistics;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeChangedEvent;
import com.selvanex.teldedex.editor.preview.widget.VideoPreviewDialog;
import com.selvanex.teldedex.editor.service.StoryboardOpService;
import com.selvanex.teldedex.editor.util.VipTemplateUtils;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.ad.stats.AdEvents;
import com.selvanex.teldedex.module.ad.stats.AdStats;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.effect.EffectDownloadManager;
import com.selvanex.teldedex.template.effect.EmptyTemplateCallback;
import com.selvanex.teldedex.template.effect.TemplateCallback;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.ui.dialog.MaterialDialogFactory;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;

import io.reactivex.disposables.CompositeDisposable;

public class ThemeController extends BasePresenter {
    private Context context;

    /**
     * Holds the id of the template whose download was started last. It is set to -1 once that
     * download completes or an apply starts, and to 0 by resetCurrentTemplate, so a later
     * completion for the same id is not restored again.
     */
    private volatile long currentTemplateId = 0;
    /**
     * Reused across clicks; it is created lazily in showApplyDialog and dropped in release().
     */
    private VideoPreviewDialog themeDialog;
    private PlaybackListener playbackListener;

    /**
     * Registered once, on the first apply, and unregistered in release().
     */
    private BroadcastReceiver applyReceiver;
    private EffectManager.EffectChangeListener engineOpListener;
    private EffectDownloadManager themeTracker = null;

    private View.OnClickListener defaultClickListener;
    private View.OnClickListener adClickListener;

    private LongSparseArray<Integer> templateStates = new LongSparseArray<>();

    /**
     * The locked or purchasable theme waiting for the unlock, purchase or ad flow; the dialog
     * click listeners read it.
     */
    private volatile EffectInfoModel pendingModel = null;
    /**
     * Shared with ThemeApplyReceiver, which adds its scheduled main-thread work here.
     */
    CompositeDisposable disposables;
    EditorPresenter editorContext;
    /**
     * Ids this controller started downloading; tracker callbacks for any other id are ignored.
     * Entries are never removed.
     */
    private List<Long> downloadedIds = new ArrayList<>();

    private void notifyMvpProgress(long templateId, int status) {
        if (getMvpView() != null) {
            ((ThemeView) getMvpView()).onThemeStateChanged(templateId, status);
        }
    }

    /**
     * Walks the store from its last entry backward and returns the first model that is neither a
     * VIP template nor still to be downloaded. For example, with entries [A, VIP B, C needing
     * download], it returns A; with no match, it returns the ThemeManager default.
     */
    public EffectInfoModel findPreviewModel() {
        EffectInfoModel previewModel = null;
        List<EffectInfoModel> effectInfoModelList = ThemeEffectStore.getInstance().getEffects();
        if (effectInfoModelList.size() > 0) {
            for (int i = effectInfoModelList.size() - 1; i >= 0; i--) {
                EffectInfoModel effectInfoModel = effectInfoModelList.get(i);
                if (effectInfoModel != null && !VipTemplateUtils.isVipTemplate(EffectIdHelper.getTemplateIdString(effectInfoModel.mTemplateId).toLowerCase()) && !effectInfoModel.isbNeedDownload()) {
                    previewModel = effectInfoModel;
                    break;
                }
            }
        }
        if (previewModel == null) {
            previewModel = ThemeManager.getInstance().getDefaultEffect();
        }
        return previewModel;
    }

    /**
     * Pauses the preview dialog's playback, and only while that dialog is on screen.
     */
    public void showDialog() {
        if (isDialogShowing()) {
            themeDialog.pause();
        }
    }

    /**
     * Resumes the preview dialog's playback, again only when it is showing.
     */
    public void hideDialog() {
        if (isDialogShowing()) {
            themeDialog.resume();
        }

    }

    public void resetCurrentTemplate() {
        this.currentTemplateId = 0;
    }

    /**
     * Starts the download first and then unlocks the template before congratulating the user; with
     * no pending model it does nothing.
     */
    public void applyPendingTheme() {
        if (pendingModel != null) {
            downloadTheme(pendingModel);
            TemplatePurchaseChecker.unlockTemplate(context, pendingModel.mTemplateId);
            ToastUtils.show(context, context.getString(AppStringIds.strRewardVideoAdToCongratsGet), Toast.LENGTH_LONG);
        }
    }

    private MaterialDialog materialDialog;

    /**
     * Tears down everything the controller registered: queued receiver work, the broadcast
     * receiver, the engine listener, the tracker listener and both dialogs.
     */
    public void release() {
        if (disposables != null) {
            disposables.clear();
        }
        if (applyReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(applyReceiver);
        }

        EffectManager.getInstance().removeListener(engineOpListener);

        if (themeTracker != null) {
            themeTracker.unregisterListener();
        }

        if (isDialogShowing()) {
            themeDialog.dismiss();
            themeDialog = null;
        }

        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    /**
     * Points the reused preview dialog at the template's preview video and picks its state and
     * button handler. The ad path uses state 3 with the default handler; otherwise ad slot 19
     * being available chooses state 1 with the ad handler, else state 2 with the default handler.
     */
    private void showApplyDialog(final EffectInfoModel model, boolean isAd) {
        AdStats.report("edit_theme", AdEvents.ENTER, new String[0]);
        if (themeDialog == null) {
            themeDialog = new VideoPreviewDialog(context);
        }
        themeDialog.setVideoInfo(TemplatePurchaseChecker.getPreviewUrl(model.mTemplateId), model.mTemplateId);
        View.OnClickListener onClickListener;
        if (isAd) {
            themeDialog.setState(3);
            onClickListener = defaultClickListener;
        } else {
            boolean isAdDownload = AdManager.getInstance().isAdAvailable(19);
            onClickListener = isAdDownload ? adClickListener : defaultClickListener;
            themeDialog.setState(isAdDownload ? 1 : 2);
        }
        themeDialog.setClickListener(onClickListener);
        themeDialog.show();
    }

    /**
     * Without a network connection it only shows a toast. Otherwise it records the id as current
     * and owned, then either hands a downloadable template to the tracker, leaves one that is
     * already downloading alone, or treats the template as already present and finishes at once.
     * The first two cases report state 0 to the view.
     */
    private void downloadTheme(EffectInfoModel model) {
        if (!BaseDataCenter.isNetworkAvailable(context)) {
            ToastUtils.show(context, AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_SHORT);
            return;
        }
        if (model != null) {
            currentTemplateId = model.mTemplateId;
            downloadedIds.add(model.mTemplateId);
            if (TemplateManager.getInstance().isDownloadable(model.mTemplateId)) {
                trackThemeUse(model, "theme");
            } else {
                if (TemplateManager2.getInstance().isDownloading(EffectIdHelper.getTemplateIdString(model.mTemplateId))) {
                } else {
                    // The template is neither downloadable nor in progress, so the done handler
                    // runs directly; returning here skips the state-0 report.
                    onThemeDownloadDone(Long.valueOf(model.mTemplateId));
                    return;
                }
            }
            notifyTemplateState(model.mTemplateId, 0);
        }
    }

    public void setDialogProgress(int state) {
        if (isDialogShowing()) {
            themeDialog.setState(state);
        }
    }

    /**
     * Clears the template's entry and reports state 2 to the view.
     */
    private void onDownloadFailed(long templateId) {
        templateStates.remove(templateId);
        notifyTemplateState(templateId, 2);
    }

    /**
     * Refreshes ThemeManager's project and tells the view the download finished. When this is the
     * download started last, the downloaded theme is loaded into the view, unless the preview
     * dialog is open.
     */
    private void onThemeDownloadDone(Long id) {
        templateStates.remove(id);
        ThemeManager.getInstance().setProject(editorContext.getProjectMgr().getCurrentProject());
        ((ThemeView) getMvpView()).onThemeDownloaded(id);
        // Id is a Long and currentTemplateId is a long, so this compares numeric values by
        // unboxing.
        if (id == currentTemplateId) {
            // The preview dialog takes over when it is still open
            if (themeDialog != null && themeDialog.isShowing()) {
                currentTemplateId = -1;
                return;
            }
            restoreLastTemplate(id);
            currentTemplateId = -1;
        }
    }

    private void notifyTemplateState(long templateId, int state) {
        if (getMvpView() != null) {
            ((ThemeView) getMvpView()).onThemeProgress(templateId, state);
        }
    }

    public boolean isDialogShowing() {
        return themeDialog != null && themeDialog.isShowing();
    }

    /**
     * Matches on the lowercased template id string, the same check findPreviewModel and
     * onThemeClick use.
     */
    private boolean isVipTheme(EffectInfoModel model) {
        if (VipTemplateUtils.isVipTemplate(EffectIdHelper.getTemplateIdString(model.mTemplateId).toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * Reports the click with a status of "vip", "lock" or "normal" and a downloaded state, then
     * branches. A non-VIP theme, or an unlocked VIP theme, either goes to purchase, goes to the
     * preview dialog when locked, downloads, or applies. A locked VIP theme still downloads or
     * applies, with the progress dialog skipped, and the view is told it is ready.
     */
    public void onThemeClick(Context ctx, EffectInfoModel model) {
        String themeName = EffectIdHelper.getTemplateIdString(model.mTemplateId);
        boolean isLocked = TemplatePurchaseChecker.isLocked(model.mTemplateId);
        boolean isGp = TemplatePurchaseChecker.needsPurchase(model.mTemplateId);
        boolean isVip = false;
        // VIP status counts only while the in-app purchase manager is available; otherwise every
        // theme takes the non-VIP path.
        if (IapManager3.getInstance().isAvailable()) {
            isVip = VipTemplateUtils.isVipTemplate(themeName.toLowerCase());
        }
        boolean isUnlocked = isVip && com.selvanex.teldedex.module.iap.IapStateAccess.getVipState().isGoodsPurchased(IapProductType.TEMPLATE_THEME.getId());
        boolean isUnlockedAll = TemplatePurchaseChecker.isUnlocked(model.mTemplateId);
        String title = model.mName;
        // VIP outranks lock: a theme that is both VIP and locked reports "vip".
        String status = isVip ? "vip" : isLocked || isGp ? "lock" : "normal";
        String attState = model.isbNeedDownload() ? "not_downloaded" : "downloaded";
        ThemeStatistics.reportClick(ctx, title, status, attState);

        if (!isVip || isUnlocked || isUnlockedAll) {
            ((ThemeView) getMvpView()).dismissThemeDialog();
            // Purchasable themes are parked in pendingModel and playback is paused before the
            // purchase flow opens.
            if (isGp) {
                pendingModel = model;
                playbackListener.onVideoPause();
                int eventId = 10106;
                IapManager3.getInstance().launchPurchase(((ThemeView) getMvpView()).getHostActivity(), com.selvanex.teldedex.module.iap.IapVipTypes.getPlatinumVipType(), IapProductType.TEMPLATE_THEME.getId(), model.mName, eventId);

            } else if (isLocked || model.isbNeedDownload()) {
                if (!BaseDataCenter.isNetworkAvailable(ctx.getApplicationContext())) {
                    ToastUtils.show(ctx, AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_SHORT);
                    return;
                }

                // Locked themes go through the preview dialog, whose buttons later unlock and
                // download pendingModel.
                if (isLocked) {
                    this.pendingModel = model;
                    playbackListener.onVideoPause();
                    showApplyDialog(model, false);
                    return;
                } else {
                    // Looks up the template's download URL in the theme category by its id string,
                    // and keeps the model's own URL when the lookup returns null.
                    TemplateInfo templateInfo = TemplateManager2.getInstance().getTemplateInfo(ctx, SdkConstants.THEME_CATEGORY, themeName);
                    if (templateInfo != null) {
                        model.setmUrl(templateInfo.strUrl);
                    }
                    downloadTheme(model);
                }
            } else {
                // When the confirmation dialog is shown, its positive button applies the theme
                // later, so nothing more happens here.
                if (showStreamFitDialog(model)) {
                    return;
                }
                ThemeStatistics.reportApply(ctx, model.mName, themeName, "Preview_SetTheme_Modify");
                applyThemeModel(model, false);
            }
        } else {
            if (model.isbNeedDownload()) {
                TemplateInfo templateInfo = TemplateManager2.getInstance().getTemplateInfo(ctx, SdkConstants.THEME_CATEGORY, themeName);
                if (templateInfo != null) {
                    model.setmUrl(templateInfo.strUrl);
                }
                downloadTheme(model);
            } else {
                applyThemeModel(model, true);
                ((ThemeView) getMvpView()).onThemeReady(model);
            }
        }
    }

    /**
     * Needs a non-null editor presenter for the selection setup. The selected name comes from the
     * storyboard's theme path, or from ThemeManager's path when that is empty. templateCallback is
     * a field initializer, so it already exists when the tracker is built here.
     */
    public void attachEditor(EditorPresenter editorPresenter, PlaybackListener playbackListener) {
        this.editorContext = editorPresenter;
        this.playbackListener = playbackListener;
        themeTracker = new EffectDownloadManager(context, templateCallback);
        if (editorPresenter != null && editorPresenter.getStoryboard() != null) {
            String selectedName = ThemeFilter.getThemePath(editorPresenter.getStoryboard());
            if (TextUtils.isEmpty(selectedName)) {
                selectedName = ThemeManager.getInstance().getPath();
            }
            ThemeEffectStore.getInstance().setSelectedName(selectedName);
            ThemeManager.getInstance().setProject(editorPresenter.getProjectMgr().getCurrentProject());
        }
        // Each call adds a new engine listener; release() removes the one stored last.
        registerEngineListener();
    }


    /**
     * Forwards tracker events only for ids in downloadedIds, so downloads started elsewhere don't
     * touch this view.
     */
    private TemplateCallback templateCallback = new EmptyTemplateCallback() {

        @Override
        public void onSuccess(Long id) {
            if (downloadedIds.contains(id)) {
                onThemeDownloadDone(id);
            }
        }

        @Override
        public void onFailed(Long id) {
            if (downloadedIds.contains(id)) {
                onDownloadFailed(id);
            }
        }

        @Override
        public void onStateChanged(long id, int progress) {
            if (downloadedIds.contains(id)) {
                notifyMvpProgress(id, progress);
            }
        }

    };

    public void bindView(ThemeView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Does nothing before attachEditor has created the tracker. It reports download stats using
     * the view's host activity and template title, then hands the model to the tracker.
     */
    public void trackThemeUse(EffectInfoModel model, String from) {
        if (themeTracker != null) {

            DownloadStats.reportThemeDownload(((ThemeView) getMvpView()).getHostActivity().getApplicationContext(), model.mName, from, EffectIdHelper.getTemplateIdString(model.mTemplateId), ((ThemeView) getMvpView()).getTemplateTitle(model.mTemplateId));

            themeTracker.applyEffect(model, from);
        }
    }


    /**
     * Returns quickly when there is no current project or model. Otherwise it shows a loading
     * dialog, records a THEME_APPLY effect through EffectManager, and asks StoryboardOpService to
     * apply the theme file. The registered broadcast receiver closes the dialog when the result
     * arrives.
     */
    private void applyThemeModel(EffectInfoModel model, boolean isSkipProgress) {
        DataItemProject dataItemProject = editorContext.getProjectMgr().getCurrentProject();
        if (dataItemProject == null) {
            return;
        }
        if (model == null) {
            return;
        }
        // A model without a path borrows the path of ThemeManager's entry with the same template
        // id, since the storyboard service needs a file path.
        if (TextUtils.isEmpty(model.mPath)) {
            EffectInfoModel templateModel = ThemeManager.getInstance().getEffectById(model.mTemplateId);
            if (templateModel != null) {
                model.mPath = templateModel.mPath;
            }
        }

        ProgressDialogHelper.showProgress(((ThemeView) getMvpView()).getHostActivity(), AppStringIds.strComLoading, null, false);

        ThemeEffectStore.getInstance().addEffect(model);
        // getCurrentTheme returns the store's last entry, read here after addEffect, and a clone
        // of it goes into the undo effect.
        EffectInfoModel lastTemplateModel = getCurrentTheme();
        playbackListener.onVideoPause();
        // An apply supersedes any pending download restore.
        currentTemplateId = -1;
        ProjectEffect projectEffect = new ThemeProjectEffect.Builder()
                .type(EffectType.THEME_APPLY).theme(lastTemplateModel.clone())
                .index(0).projectItem(editorContext.getProjectMgr().getProjectItem())
                .build();
        projectEffect.setSkipProgress(isSkipProgress);
        EffectManager.getInstance().apply(projectEffect);

        // Group 1 is cleared when the storyboard holds only a placeholder theme music track.
        if (EffectUtils.isThemeMusicDummy(editorContext.getStoryboard())) {
            EffectUtils.clearGroupOf(editorContext.getStoryboard(), 1);
        }
        // Must be registered before the service call, so the result broadcast has a receiver.
        registerApplyReceiver();


        StoryboardOpService.applyTheme(context, dataItemProject.strPrjURL, model.mPath);
    }

    /**
     * Only positive ids are resolved; 0 and -1 skip the lookup, and so does an empty stored path.
     */
    private void restoreLastTemplate(final Long id) {
        if (id > 0) {
            String path = TemplateDataSource.getTemplatePath(id);
            LogUtils2.debug("ThemeController", "LastTemplateDownloaded path:" + path);
            if (!TextUtils.isEmpty(path)) {
                final EffectInfoModel themeModel = ((ThemeView) getMvpView()).getThemeModelByPath(path);
                ((ThemeView) getMvpView()).onThemeLoaded(themeModel);
            }
        }
    }

    /**
     * Stores the path and the view's model for it as the current selection.
     */
    void selectThemeByPath(String path) {
        EffectInfoModel model = ((ThemeView) getMvpView()).getThemeModelByPath(path);
        ThemeEffectStore.getInstance().setSelectedName(path);
        ThemeEffectStore.getInstance().setSelectedEffect(model);
    }

    /**
     * Runs after every apply, from the broadcast or the engine listener. It notifies the event
     * bus, the view and stats, then adjusts playback once the player is ready. Auto-play refreshes
     * the preview and seeks to 0 when the project size isn't allowed. Otherwise it selects item 0
     * and sets repeat mode 0 when that index is reached.
     */
    void onApplySuccess(boolean isAutoPlayWhenReady, boolean isSeekTimeLine) {

        EffectInfoModel model = getCurrentTheme();
        if (model == null) {
            return;
        }
        // VIP themes leave the theme dialog open.
        if (!isVipTheme(model)) {
            ((ThemeView) getMvpView()).dismissThemeDialog();

        }
        LogUtils2.info("ThemeController", "ThemeApplySuccess id:" + model.mTemplateId);
        EventBus.getDefault().post(new ThemeChangedEvent(model.mTemplateId));

        ((ThemeView) getMvpView()).onThemeApplied(model.mTemplateId);
        ThemeStatistics.reportApply(context, model.mName, EffectIdHelper.getTemplateIdString(model.mTemplateId), "Preview_SetTheme");
        if (playbackListener != null) {
            // If the player isn't ready, the notifications above still happen, but all playback
            // handling is skipped.
            if (!playbackListener.isPlayerReady()) {
                return;
            }
            if (isAutoPlayWhenReady) {
                playbackListener.setAutoPlayWhenReady(isSeekTimeLine);
                DataItemProject project = this.editorContext.getProjectMgr().getCurrentProject();
                if (project == null) return;

                // The project's stream size is what isSizeAllowed checks; with no current project,
                // playback handling stops after auto-play has been set.
                MSize previewSize = new MSize(project.streamWidth, project.streamHeight);
                playbackListener.addEffect(new RefreshEvent(13));

                if (!playbackListener.isSizeAllowed(previewSize)) {
                    playbackListener.onTimeChanged(0, 0);
                }
            } else {
                playbackListener.notifyItemSelected(0, new IndexListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        if (index == 0) {
                            playbackListener.setRepeatMode(0);
                        }
                    }
                }, isSeekTimeLine);

            }
        }
    }

    /**
     * Returns true when it showed a dialog, which asks to confirm a theme on a rotated storyboard;
     * only the positive button applies the model. An earlier open dialog is replaced.
     */
    private boolean showStreamFitDialog(final EffectInfoModel model) {
        if (!needsStreamFit()) {
            return false;
        }

        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
            materialDialog = null;
        }

        materialDialog = MaterialDialogFactory.newBuilder(((ThemeView) getMvpView()).getHostActivity()).title(AppStringIds.strVeEditRatioUseThemeDialogTitle).content(AppStringIds.strVeEditRatioUseThemeDialogDes).cancelable(true).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                applyThemeModel(model, false);
            }
        }).build();
        materialDialog.show();
        return true;
    }

    /**
     * Creates the two preview-dialog handlers. Both read pendingModel, which the locked branch of
     * onThemeClick sets before the dialog opens.
     */
    public ThemeController(Context context) {
        this.context = context;
        disposables = new CompositeDisposable();
        defaultClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemplatePurchaseChecker.unlockTemplate(context, pendingModel.mTemplateId);
                downloadTheme(pendingModel);

            }
        };
        // After a network check, shows the ad in slot 19 with an empty callback.
        adClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseDataCenter.isNetworkAvailable(context)) {
                    ToastUtils.show(context, AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_SHORT);
                    return;
                }
                AdManager.getInstance().showAd(((ThemeView) getMvpView()).getHostActivity(), 19, new AdCallback() {

                });
            }
        };

    }

    /**
     * The receiver is created only once, so repeated applies reuse one registration.
     */
    private void registerApplyReceiver() {
        if (applyReceiver != null) {
            return;
        }
        applyReceiver = new ThemeApplyReceiver(ThemeController.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_theme_apply_suc");
        intentFilter.addAction("action_theme_apply_fail");
        LocalBroadcastManager.getInstance(context).registerReceiver(applyReceiver, intentFilter);
    }

    /**
     * Keeps the picker in sync with undo and redo. For THEME_APPLY, the theme comes from the redo
     * effect, then from the storyboard's theme path through the view, then from the default
     * effect; it is then selected, stored and passed to onApplySuccess with auto-play on.
     * THEME_TITLE only resets time to 0, and other effects are ignored.
     */
    private void registerEngineListener() {
        engineOpListener = new EffectManager.EffectChangeListener() {
            @Override
            public void onEffectChanged(boolean add, ProjectEffect undo, ProjectEffect redo, boolean isFirst) {
                EffectInfoModel model = null;
                if (add) {
                    if (!(redo instanceof ThemeProjectEffect)) {
                        return;
                    }
                    switch (redo.getType()) {
                        case THEME_APPLY:

                            model = ((ThemeProjectEffect) redo).getTheme();
                            if (model == null && editorContext.getStoryboard() != null) {
                                String path = ThemeFilter.getThemePath(editorContext.getStoryboard());
                                model = ((ThemeView) getMvpView()).getThemeModelByPath(path);
                            }
                            if (model == null) {
                                model = ThemeManager.getInstance().getDefaultEffect();
                            }
                            break;
                        case THEME_TITLE:
                            if (playbackListener != null) {
                                playbackListener.onTimeChanged(0, 0);
                            }
                            return;
                        default:
                            return;
                    }
                } else {
                    // On undo, the type of the undone effect decides; the model still comes from
                    // redo, when that is a theme effect.
                    if (!(undo instanceof ThemeProjectEffect)) {
                        return;
                    }
                    switch (undo.getType()) {
                        case THEME_APPLY:
                            if (redo instanceof ThemeProjectEffect) {
                                model = ((ThemeProjectEffect) redo).getTheme();
                            }
                            if (model == null && editorContext.getStoryboard() != null) {
                                String path = ThemeFilter.getThemePath(editorContext.getStoryboard());
                                model = ((ThemeView) getMvpView()).getThemeModelByPath(path);
                            }
                            if (model == null) {
                                model = ThemeManager.getInstance().getDefaultEffect();
                            }
                            break;
                        case THEME_TITLE:
                            if (playbackListener != null) {
                                playbackListener.onTimeChanged(0, 0);
                            }
                            return;
                    }
                    // Undo types with no case arm leave model null and end here.
                    if (model == null) {
                        return;
                    }

                }
                selectThemeByPath(model.mPath);
                ThemeEffectStore.getInstance().addEffect(model);
                onApplySuccess(true, false);
            }
        };
        EffectManager.getInstance().addListener(engineOpListener);
    }

    /**
     * The current theme is the store's last entry, or the ThemeManager default when the store is
     * empty or that entry is null.
     */
    EffectInfoModel getCurrentTheme() {
        EffectInfoModel model = null;
        List<EffectInfoModel> models = ThemeEffectStore.getInstance().getEffects();
        if (models.size() > 0) {
            model = models.get(models.size() - 1);
        }
        if (model == null) {
            model = ThemeManager.getInstance().getDefaultEffect();
        }
        return model;
    }

    /**
     * True only when the storyboard's extra flag is set and the scaled display is wider than tall.
     * For example, a 1920 by 1080 display gives 1080 / 1920 = 0.5625, which is below 1.
     */
    private boolean needsStreamFit() {
        boolean isPreviewRotated = StoryboardUtil.isExtraFlagSet(editorContext.getStoryboard());
        float isLandscape = 1.0f * editorContext.getScaledDisplaySize().height / editorContext.getScaledDisplaySize().width;
        return isPreviewRotated && isLandscape < 1;
    }

    /**
     * Casts any attached view to ThemeView, so a view of another type fails here.
     */
    @Override
    public void attachView(BaseView view) {
        bindView((ThemeView) view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


}
