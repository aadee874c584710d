/*
 * Runs the editor's theme tool. It routes selection, download, progress and state callbacks
 * between a theme child fragment (themeController) and a ThemeController (downloadManager). The
 * child is picked by content mode and added 100 ms after the view is created; a saved or
 * intent-supplied template is applied to it 200 ms after that. EventBus main-thread events and
 * playback changes toggle a floating duration button, shown for MV projects, that lives in its own
 * WindowManager window. On resume, a VIP template not covered by purchase status pauses preview
 * behind a bottom notice. prepareUI creates downloadManager, and onPause, onResume and some result
 * branches use it with no null check.
 */
package com.selvanex.teldedex.editor.preview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.util.VipTemplateUtils;
import com.selvanex.teldedex.editor.preview.fragment.controller.ThemeController;
import com.selvanex.teldedex.editor.preview.fragment.controller.ThemeView;
import com.selvanex.teldedex.editor.preview.fragment.theme.BaseThemeFragment;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeContainer;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeEffectStore;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeFilter;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.ThemeContentFragment;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.editor.preview.fragment.theme.effect.EffectListFragment;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeDismissEvent;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeEditorEvent;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemePanelEvent;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeSelectEvent;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.dialog.VipThemeNoticeBottomLayout;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DimenIds;
import unnamed.HashUtils;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Acts as the ThemeView that downloadManager reports to. It forwards most callbacks to
 * themeController when that child exists and drops them while it is still null.
 */
public class ThemePreviewFragment extends BaseEditorToolFragment implements ThemeView {
    /**
     * Null until the first delayed runnable in onViewCreated runs. Every use checks for null,
     * because callbacks and events can arrive before the child fragment exists.
     */
    BaseThemeFragment themeController;
    /**
     * Created once in prepareUI and bound to this view and the editor. It is released and nulled
     * in onDestroyView, so the next prepareUI builds a fresh one.
     */
    private ThemeController downloadManager;

    /**
     * Built lazily by showVipNotice and reused after that. It is attached to the preview container
     * at most once.
     */
    private VipThemeNoticeBottomLayout vipNoticeLayout;
    private CompositeDisposable compositeDisposable;

    /**
     * Both are set on first show and nulled together right after the view is removed from the
     * window. A null windowManager therefore makes the next show add the window again.
     */
    private View floatingView;
    private WindowManager windowManager;

    /**
     * Ignored when there is no editorContext. The button appears only for MV projects while this
     * tool is the current mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeEditorEvent event) {
        if (editorContext == null) {
            return;
        }
        if (editorContext.isMvProject() && isCurrentMode()) {
            showFloatingView();
        }
    }

    /**
     * Hides without removing the window. It still resets downloadManager's current template, as
     * hideFloatingView does on every call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeDismissEvent event) {
        hideFloatingView(false);
    }

    /**
     * Ignores a null event or effect. Otherwise it takes the same path as onThemeLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeSelectEvent event) {
        if (event == null || event.getEffect() == null) {
            return;
        }
        this.onEffectSelected(event.getEffect());
    }

    /**
     * Forwards to the child only once it has been added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemePanelEvent event) {
        if (themeController != null){
            themeController.onPanelHidden();
        }
    }

    /**
     * Gives the child fragment lazy access to the preview container. It returns null while
     * previewController is absent, so callers must cope with null.
     */
    public class ContainerProvider implements ThemeContainer {
        private ContainerProvider() {
        }

        @Override
        public ViewGroup getContainer() {
            if (previewController != null) {
                return previewController.getContainer();
            }
            return null;
        }
    }

    /**
     * Sets editor mode 0 for this tool. The disposable container is cleared in onDestroyView.
     */
    public ThemePreviewFragment() {
        this.setEditorMode(0);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editor_theme_fragment_layout;
    }

    @Override
    public void initUI() {
    }

    /**
     * Reloads ThemeManager first and only then tells the child to select the downloaded id.
     */
    @Override
    public void onThemeDownloaded(Long id) {
        ThemeManager.getInstance().load(getContext());
        if (themeController != null) {
            themeController.onSelected(id);
        }
    }

    @Override
    public void onThemeLoaded(EffectInfoModel model) {
        this.onEffectSelected(model);
    }

    /**
     * Shows the VIP notice for the model's template without checking VIP or purchase status here.
     * A null model is ignored.
     */
    @Override
    public void onThemeReady(EffectInfoModel model) {
        if (model != null) {
            this.showVipNotice(model.mTemplateId);
        }
    }

    @Override
    public void onThemeProgress(long themeId, int position) {
        if (themeController != null) {
            themeController.onValueChanged(themeId, position);
        }
    }

    @Override
    public EffectInfoModel getThemeModelByPath(String path) {
        if (themeController != null){
            return themeController.findEffectInfo(path);
        }
        return null;
    }

    /**
     * The child is told of every change. The shared store keeps only non-negative values: sub 2
     * stores (themeId, 2), while sub -1 deletes the entry for themeId.
     */
    @Override
    public void onThemeStateChanged(long themeId, int sub) {
        if (themeController != null){
            themeController.onItemChanged(themeId, sub);
        }
        if (sub >= 0) {
            ThemeEffectStore.getInstance().putValue(themeId, sub);
        } else {
            ThemeEffectStore.getInstance().removeValue(themeId);
        }
    }

    @Override
    public void onThemeApplied(long tid) {
        if (themeController != null) {
            themeController.onSeekChanged(tid);
        }
    }

    @Override
    public String getTemplateTitle(long tid) {
        if (themeController != null) {
            return themeController.getLabel(tid);
        }
        return null;
    }

    /**
     * Registers on EventBus on every call, but builds downloadManager only when none exists.
     * Unregistration happens in onDestroyView.
     */
    @Override
    public void prepareUI() {
        EventBus.getDefault().register(this);
        if (downloadManager == null) {
            downloadManager = new ThemeController(this.getContext());
            downloadManager.bindView(this);
            downloadManager.attachEditor(editorContext, playerController);
        }
    }

    /**
     * Playing hides the button. Pausing shows it again only for an MV project with an
     * editorContext while this tool is current.
     */
    @Override
    public void onPlaybackToggled(boolean play) {
        super.onPlaybackToggled(play);
        if (play) {
            hideFloatingView(false);
        } else {
            if (editorContext == null) {
                return;
            }
            if (editorContext.isMvProject() && isCurrentMode()) {
                showFloatingView();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (handleBack()) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Back is consumed with no other action while the child reports itself interactive. A visible
     * VIP notice is consumed by hiding it with showAll true. Anything else returns false so super
     * handles it.
     */
    private boolean handleBack() {
        if (themeController != null && themeController.isInteractive()) {
            return true;
        }
        if (vipNoticeLayout != null && vipNoticeLayout.getVisibility() == View.VISIBLE) {
            hideVipNotice(true);
            return true;
        }
        return false;
    }

    /**
     * Unlike the event and playback paths, becoming visible shows the button for MV projects
     * without checking isCurrentMode.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            hideFloatingView(false);
        } else {
            if (editorContext != null && editorContext.isMvProject()) {
                showFloatingView();
            } else {
                hideFloatingView(false);
            }
        }
    }

    /**
     * When the activity is finishing, the floating window is removed so it does not outlive the
     * activity that owns its WindowManager.
     */
    @Override
    public void onPause() {
        super.onPause();
        downloadManager.showDialog();

        if (this.getActivity().isFinishing()) {
            hideFloatingView(true);
            floatingView = null;
            windowManager = null;
        }
    }

    /**
     * Resolves the stored selected name to a template id and effect key. The key is lowercased and
     * checked for VIP only when IAP is available, so without IAP vipBlocked stays false. The
     * template counts as purchased when the theme product status is type three or
     * TemplatePurchaseChecker.isLocked(tid) is true. Example: blocked and not purchased with no
     * visible notice disables preview and shows the notice; not blocked with a visible notice
     * hides it with showAll false, which re-selects the preview model.
     */
    @Override
    public void onResume() {
        super.onResume();
        downloadManager.hideDialog();
        boolean vipBlocked = false;
        boolean purchased = false;
        String currentLabel = ThemeEffectStore.getInstance().getSelectedName();
        long tid = TemplateManager.getInstance().getTemplateID(currentLabel);
        String key = EffectIdHelper.getEffectKey(tid);
        if (IapManager3.getInstance().isAvailable()) {
            String lowerLabel = key.toLowerCase();
            vipBlocked = VipTemplateUtils.isVipTemplate(lowerLabel);
        }

        if (vipBlocked) {
            purchased = VipFuncStatusCache.isTypeThree(IapProductType.TEMPLATE_THEME.getId())
                    || TemplatePurchaseChecker.isLocked(tid);
        }

        if (vipBlocked && !purchased) {
            if (vipNoticeLayout == null || vipNoticeLayout.getVisibility() != View.VISIBLE) {
                this.playerController.setPreviewEnabled(false);
                this.showVipNotice(tid);
            }
        } else {
            if (vipNoticeLayout != null && vipNoticeLayout.getVisibility() == View.VISIBLE) {
                hideVipNotice(false);
            }
        }
        // Runs on every resume, whichever branch was taken, so the notice always reflects the
        // latest vipBlocked value.
        if (vipNoticeLayout != null) {
            vipNoticeLayout.updateState(this.getHostActivity(), vipBlocked);
        }
    }

    /**
     * Hides the notice and overlay only. Unlike hideVipNotice, it does not re-select or disable
     * effects.
     */
    @Override
    public void dismissThemeDialog() {
        if (vipNoticeLayout != null && vipNoticeLayout.isShown()) {
            vipNoticeLayout.setVisibility(View.GONE);
            if (previewController != null) {
                previewController.setOverlayVisible(false);
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * The floating button is shown at once. The child fragment is added after 100 ms and the
     * intent template is applied after 300 ms, so themeController normally exists by the second
     * runnable. Each runnable returns early if the fragment was removed during the delay.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final boolean showFloating = editorContext != null && editorContext.isMvProject();
        if (isCurrentMode() && showFloating) {
            showFloatingView();
        }

        this.rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ThemePreviewFragment.this.isAdded()) {
                    return;
                }
                boolean contentMode = EditorSettings.getInstance().isContentMode();
                themeController = contentMode ? ThemeContentFragment.newInstance() : EffectListFragment.newInstance();
                themeController.setEditor(editorContext, new ContainerProvider());
                // commitAllowingStateLoss lets the add go through even if state was already saved
                // during the delay, instead of throwing.
                ThemePreviewFragment.this.getChildFragmentManager().beginTransaction()
                        .add(ViewIds.themeFragmentContainerId, themeController)
                        .commitAllowingStateLoss();
            }
        }, 100);
        this.rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ThemePreviewFragment.this.isAdded()) {
                    return;
                }
                try {
                    applyIntentTemplate();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }, 300);
    }

    /**
     * An intent template id is decoded and applied together with the event id only when
     * ThemeManager calls it a special type. Either way, that branch returns. Otherwise the stored
     * selected name is looked up in ThemeManager; if that fails, a ThemeDetailModel is built from
     * TemplateManager's item. Its id is applied with an empty event id, or the fixed fallback id
     * when neither lookup finds anything.
     */
    private void applyIntentTemplate() {
        if (this.intentInfo == null) {
            return;
        }
        String templateId = this.intentInfo.paramMap.get("map_params_template_id");
        String eventId = this.intentInfo.paramMap.get("map_params_event_id");
        long tid = 0;
        if (themeController == null) {
            return;
        }
        if (!TextUtils.isEmpty(templateId)) {
            long id = HashUtils.decodeTtid(templateId);
            if (ThemeManager.isSpecialType(id)) {
                themeController.setTemplateParams(id, eventId);
            }
            return;
        }
        String currentLabel = ThemeEffectStore.getInstance().getSelectedName();
        // With no stored selection, nothing is applied.
        if (TextUtils.isEmpty(currentLabel)) {
            return;
        }
        EffectInfoModel model = ThemeManager.getInstance().getEffectByName(currentLabel);
        if (model == null) {
            tid = TemplateManager.getInstance().getTemplateID(currentLabel);
            TemplateItemData itemData = TemplateManager.getInstance().getTemplateItem(tid);
            if (itemData != null) {
                ThemeDetailModel detailModel = new ThemeDetailModel.Builder()
                        .templateId(tid)
                        .name(itemData.strTitle)
                        .thumbUrl(itemData.strIcon)
                        .path(itemData.strPath)
                        .themeItemType(0)
                        .needDownload(false)
                        .build();
                model = detailModel;
            }
        }
        // fixed fallback template id when no theme model could be resolved
        long id = 72057594037927936L;
        if (model != null) {
            id = model.mTemplateId;
        }
        themeController.setTemplateParams(id, "");
    }

    /**
     * Request 24579 with data forwards a non-empty template_path to the child. Request 9527 acts
     * only on RESULT_OK while the download dialog is showing. Request 10106 applies the pending
     * theme whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24579 && data != null) {
            String key = data.getStringExtra("template_path");
            if (!TextUtils.isEmpty(key) && themeController != null) {
                themeController.onKeyChanged(key);
            }
            return;
        }
        if (requestCode == 9527) {
            if (resultCode == Activity.RESULT_OK && downloadManager.isDialogShowing()) {
                // Sets the dialog progress to 3 and then hides the child's panel. Both steps are
                // skipped if the dialog is not showing.
                downloadManager.setDialogProgress(3);
                if (themeController != null) {
                    themeController.onPanelHidden();
                }
            }
            return;
        }

        if (requestCode == 10106) {
            downloadManager.applyPendingTheme();
        }
    }

    /**
     * Needs a context and previewController. The layout is created once; later calls only retarget
     * the template id and show it again. Its listener ignores cancel, and on dismiss hides the
     * notice with showAll true.
     */
    private void showVipNotice(long templateId) {
        if (getContext() == null || previewController == null) {
            return;
        }
        if (vipNoticeLayout == null) {
            vipNoticeLayout = IapManager3.getInstance().createVipNotice(
                    getHostActivity(), Long.valueOf(templateId),
                    new VipThemeNoticeBottomLayout.NoticeListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDismiss() {
                            hideVipNotice(true);
                        }
                    });
        }
        vipNoticeLayout.setTemplateId(templateId);
        // indexOfChild of -1 means the notice is not yet attached, so it is added only once.
        if (previewController.getContainer().indexOfChild(vipNoticeLayout) == -1) {
            // Height is the dimension minus 24 dp in pixels. For example, with a 300 px dimension
            // and a 3x density, 300 - 72 gives 228 px, aligned to the bottom of the container.
            int height = (int) getContext().getResources().getDimension(DimenIds.vipNoticeHeight)
                    - DimenUtils.dpToPx(24);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            previewController.getContainer().addView(vipNoticeLayout, lp);
        }
        vipNoticeLayout.setVisibility(View.VISIBLE);
        previewController.setOverlayVisible(true);
    }

    /**
     * Filtered models never reach downloadManager. They trigger action 3001 and hide the button
     * only when the editor has at least one subtitle; otherwise they do nothing. A model that is
     * still downloading is ignored so it is not clicked twice.
     */
    private void onEffectSelected(EffectInfoModel model) {
        if (model == null) {
            return;
        }

        if (ThemeFilter.isFiltered(model)) {
            List<EngineSubtitleInfoModel> effects = ThemeFilter.getSubtitles(editorContext);
            if (effects == null || effects.isEmpty()) {
                return;
            }
            previewController.sendAction(3001, null);
            hideFloatingView(false);
            return;
        }

        if (model.isDownloading()) {
            return;
        }
        downloadManager.onThemeClick(getContext(), model);
    }

    /**
     * Hides the notice and overlay if one exists. With showAll true and more than one stored
     * effect, effects are disabled globally. In every other case, including showAll true with a
     * single effect, downloadManager's preview model is selected again when it has one.
     */
    private void hideVipNotice(boolean showAll) {
        if (vipNoticeLayout != null) {
            vipNoticeLayout.setVisibility(View.GONE);
            if (previewController != null) {
                previewController.setOverlayVisible(false);
            }
        }
        List<EffectInfoModel> effects = ThemeEffectStore.getInstance().getEffects();
        if (showAll && effects != null && effects.size() > 1) {
            EffectManager.getInstance().setEffectsEnabled(false);
        } else {
            EffectInfoModel model = downloadManager.findPreviewModel();
            if (model != null) {
                this.onEffectSelected(model);
            }
        }
    }

    /**
     * Unregisters from EventBus and releases downloadManager before nulling it. The
     * hideFloatingView that follows therefore only removes the window and has no template to
     * reset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.compositeDisposable.clear();
        if (downloadManager != null) {
            downloadManager.release();
            downloadManager = null;
        }
        hideFloatingView(true);
        floatingView = null;
        windowManager = null;
    }

    /**
     * Repeats the window cleanup for a detach without a prior onDestroyView. It also clears the
     * shared ThemeEffectStore cache, dropping the stored selection and state values.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        hideFloatingView(true);
        floatingView = null;
        windowManager = null;
        ThemeEffectStore.getInstance().clearCache();
    }

    /**
     * Inflated once with the application context and no parent, since it goes into a separate
     * window. A tap pauses playback, seeks to 0, sends action 3003 and hides the button while
     * keeping its window attached.
     */
    private View createFloatingView() {
        if (floatingView == null) {
            final ThemePreviewFragment fragment = this;
            LayoutInflater inflater = LayoutInflater.from(getContext().getApplicationContext());
            floatingView = inflater.inflate(LayoutIds2.editor_theme_duration_setbtn_view, null);
            TextView durationSetButton = (TextView) floatingView.findViewById(ViewIds.tvDurationSetBtn);
            durationSetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.playerController.onVideoPause();
                    fragment.playerController.seekToPosition(0, false);
                    fragment.previewController.sendAction(3003, null);
                    hideFloatingView(false);
                }
            });
        }
        return floatingView;
    }

    /**
     * The window is added only when windowManager is null; later calls just make the existing view
     * visible. Exceptions from the window manager are logged and the button stays hidden.
     */
    private void showFloatingView() {
        if (getActivity() == null) {
            return;
        }
        try {
            if (windowManager == null) {
                windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                // TYPE_APPLICATION ties the window to the activity's token. FLAG_NOT_FOCUSABLE
                // keeps key input, including back, going to the activity.
                WindowManager.LayoutParams lp =
                        new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Placed at the bottom center and raised 232 dp from the bottom edge.
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.x = 0;
                lp.y = DimenUtils.dpToPx(232.0F);
                windowManager.addView(this.createFloatingView(), lp);
            }
            floatingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * removeView also runs when the view is already hidden. Every call, even with no floating view,
     * resets the current template in downloadManager.
     */
    private void hideFloatingView(boolean removeView) {
        if (floatingView != null && windowManager != null) {
            if (floatingView.getVisibility() == View.VISIBLE) {
                floatingView.setVisibility(View.GONE);
            }
            if (removeView) {
                // Every caller that passes true nulls floatingView and windowManager right after
                // this, so the same view is never removed twice.
                windowManager.removeView(floatingView);
            }
        }
        if (downloadManager != null) {
            downloadManager.resetCurrentTemplate();
        }
    }

    public static ThemePreviewFragment newInstance() {
        return new ThemePreviewFragment();
    }
}
