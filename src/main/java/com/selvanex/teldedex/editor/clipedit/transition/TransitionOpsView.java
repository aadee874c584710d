/*
 * Runs the transition-picking panel: onEnter builds the views and a template list seeded with the
 * current clip's transition, and list events arrive through transitionListener. Choosing a
 * template model starts its download, and templateCallback updates list progress and selects the
 * template once the pending id finishes downloading. Choosing a local path makes it currentEffect
 * and adds a preview item to the video operator. Confirming applies currentEffect through
 * TransitionEditor unless the template is locked, in which case a renewal screen opens instead;
 * cancel and back go through a discard-confirmation dialog.
 */
package com.selvanex.teldedex.editor.clipedit.transition;

import teldedex.engine.base.QUtils;
import teldedex.engine.storyboard.QStoryboard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editor.analytics.EditorLogHelper;
import com.selvanex.teldedex.editor.base.BaseOperationView;
import com.selvanex.teldedex.editor.clipedit.transition.recycler.TransitionDataModel;
import com.selvanex.teldedex.editor.clipedit.transition.recycler.TransitionRecyclerView;
import com.selvanex.teldedex.editor.common.model.EffectInfo;
import com.selvanex.teldedex.editor.player.items.TimedItem;
import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.widget.terminator.Terminator;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.template.TemplateRouter;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.TemplateConditionModel;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.effect.EffectDownloadManager;
import com.selvanex.teldedex.template.effect.TemplateCallback;
import com.selvanex.teldedex.ui.dialog.MaterialDialogFactory;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.ColorResources;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TransitionOpsView extends BaseOperationView<TransitionEditor> implements View.OnClickListener {
    /**
     * Handed to the recycler view in setupRecycler; its methods update selectedTemplateId and
     * currentEffect, which onConfirm and hasChanges read later.
     */
    private TransitionListener transitionListener = new TransitionListener() {
        @Override
        public void onOpenStore() {
            TemplateRouter.startTemplateInfoActivity(TransitionOpsView.this.getActivity(), SdkConstants.TEMPLATE_TYPE_TRANSITION);
        }

        // Starts the template's download first, then records its id so templateCallback.onSuccess
        // selects it once downloaded. When selection is blocked the id is set to -1, so the
        // download still runs but nothing gets selected.
        @Override
        public void onEffectSelected(EffectInfoModel effectInfoModel) {
            if (effectInfoModel != null) {
                TransitionOpsView.this.applyTemplateModel(effectInfoModel, "transition");
                if (isSelectionBlocked()) {
                    TransitionOpsView.this.selectedTemplateId = -1;
                    return;
                }
                TransitionOpsView.this.selectedTemplateId = effectInfoModel.mTemplateId;
            }
        }

        // Clears any pending template id so a download that finishes later cannot override this
        // pick. A path missing on disk is ignored and leaves currentEffect unchanged; otherwise
        // the preview item carries the path as its tag, the chosen child index as its start time
        // and the current clip index as its end time.
        @Override
        public void onPathSelected(String path) {
            TransitionOpsView.this.selectedTemplateId = -1;
            if (FileUtils.exists(path)) {
                TransitionOpsView.this.currentEffect = TransitionEditor.createEffectInfo(path);
                TimedItem item = new TimedItem(4).setTag(path).setStartTime(TransitionOpsView.this.currentEffect.mChildIndex).setEndTime(TransitionOpsView.this.getEditor().getCurrentClipIndex());
                TransitionOpsView.this.getVideoOperator().addEffect(item);
            }
        }

        // Selection is allowed when at least one clip is selected, unless the only selected clip
        // is the last one. Examples with 5 clips: [2] passes, [4] is blocked, [3, 4] passes, and
        // an empty selection is blocked. Blocking also shows a short toast.
        @Override
        public boolean isSelectionBlocked() {
            if (TransitionOpsView.this.getEditor().getSelectedClips().size() >= 1 && (TransitionOpsView.this.getEditor().getSelectedClips().size() != 1 || !TransitionOpsView.this.getEditor().isLastClip(TransitionOpsView.this.getEditor().getSelectedClips().get(0).intValue()))) {
                return false;
            }
            ToastUtils.show(TransitionOpsView.this.getContext(), AppStringIds.strVeTransitionOnlyOneTip, Toast.LENGTH_SHORT);
            return true;
        }
    };
    /**
     * Created in onEnter, so applyTemplateModel does nothing before entry.
     */
    private EffectDownloadManager templateLoader = null;
    /**
     * Id of a template waiting for its download to finish before it is selected; -1 means none is
     * pending.
     */
    public volatile long selectedTemplateId = 0;
    private TransitionRecyclerView recyclerView;
    /**
     * The effect that onConfirm applies; setupRecycler sets it to the same object as
     * initialEffect, and onPathSelected replaces it.
     */
    private EffectInfo currentEffect = null;
    private TransitionDataModel recyclerAdapter;
    /**
     * The clip's transition at entry, compared with currentEffect in hasChanges.
     */
    private EffectInfo initialEffect;
    /**
     * Forwards download events to this view's handlers; a restricted download is shown the same
     * way as a failed one.
     */
    private TemplateCallback templateCallback = new TemplateCallback() {
        @Override
        public void onStateChanged(long ttid, int state) {
            TransitionOpsView.this.onTemplateProgress(ttid, state);
        }

        @Override
        public void onStarted(Long ttid) {
            TransitionOpsView.this.onTemplateDownloadStart(ttid);
        }

        // Selects only the pending id, then clears it so a later success for the same template
        // does not select it again.
        @Override
        public void onSuccess(Long ttid) {
            TransitionOpsView.this.onTemplateDownloadSuccess(ttid);
            if (ttid.longValue() == TransitionOpsView.this.selectedTemplateId) {
                TransitionOpsView.this.onTemplateSelected(ttid);
                TransitionOpsView.this.selectedTemplateId = -1;
            }
        }

        @Override
        public void onFailed(Long ttid) {
            TransitionOpsView.this.onTemplateDownloadFailed(ttid);
        }

        @Override
        public void onCanceled(Long ttid) {
            TransitionOpsView.this.onTemplateDownloadCancel(ttid);
        }

        @Override
        public void onRestricted(Long ttid) {
            TransitionOpsView.this.onTemplateDownloadFailed(ttid);
        }
    };
    private Terminator terminator;
    private ImageButton toggleButton;
    private View toggleContainer;

    public TransitionOpsView(Activity activity) {
        super(activity, TransitionEditor.class);
    }

    /**
     * Must run before setupRecycler and the other setup steps, which use the views found here.
     */
    private void initViews() {
        this.toggleContainer = findViewById(ViewIds.applyAllLayoutId);
        this.toggleButton = (ImageButton) findViewById(ViewIds.pendingId);
        this.recyclerView = (TransitionRecyclerView) findViewById(ViewIds.transitionRecyclerviewId);
        this.recyclerView.setAnchorView(this);
        this.terminator = (Terminator) findViewById(ViewIds.terminatorId);
        // The toggle keeps its layout space when transitions are not available.
        this.toggleContainer.setVisibility(getEditor().isTransitionAvailable() ? View.VISIBLE : View.INVISIBLE);
        setupTipButton();
        setupTerminator();
    }

    /**
     * With one clip or none the result is 0 without asking ClipEditor. Example: with a cover
     * present, clipIndex 2 becomes 3 before it is passed to ClipEditor.getClipIndex.
     */
    private int computeClipIndex(QStoryboard qStoryboard, int clipIndex) {
        // a cover clip at the start shifts the storyboard index by one
        int index = CoverSubtitleUtil.hasCover(qStoryboard) ? clipIndex + 1 : clipIndex;
        return qStoryboard.getClipCount() > 1 ? ClipEditor.getClipIndex(qStoryboard, index) : 0;
    }

    /**
     * Resolves a storyboard string property to the template id for the adapter, and takes the
     * initial path and child index from the current clip's cross info. When transitions are
     * unavailable the path stays empty and the child index stays 0.
     */
    private void setupRecycler() {
        String str = (String) getEditor().getStoryboard().getProperty(16391);
        long templateID = TemplateManager.getInstance().getTemplateID(str);
        String transitionPath = "";
        int childIndex = 0;
        if (getEditor().isTransitionAvailable()) {
            CrossInfo crossInfo = ClipEditor.getCrossInfo(getEditor().getStoryboard(), getEditor().getCurrentClipIndex());
            if (crossInfo != null) {
                childIndex = crossInfo.cfgIndex;
            }
            if (crossInfo != null) {
                transitionPath = crossInfo.crossPath;
            }
            // Falls back to a bundled default transition when the clip has none.
            if (TextUtils.isEmpty(transitionPath)) {
                transitionPath = "assets_android://teldedex/transition/0300000000000000.xyt";
            }
        }
        this.initialEffect = new EffectInfo();
        this.initialEffect.mEffectPath = transitionPath;
        this.initialEffect.mChildIndex = childIndex;
        this.currentEffect = this.initialEffect;
        TemplateConditionModel templateConditionModel = new TemplateConditionModel();
        DataItemProject project = getEditor().getProjectMgr().getCurrentProjectDataItem();
        // Without a current project the condition model keeps its own defaults.
        if (project != null) {
            templateConditionModel.mLayoutMode = QUtils.getLayoutMode(project.streamWidth, project.streamHeight);
            templateConditionModel.isPhoto = project.isMVPrj();
        }
        this.recyclerAdapter = new TransitionDataModel(getContext(), templateID, templateConditionModel, transitionPath);
        this.recyclerView.setUpAdapter(this.recyclerAdapter, this.transitionListener);
    }

    private void setupTerminator() {
        this.toggleContainer.setOnClickListener(this);
        this.terminator.setTerminatorListener(new Terminator.TerminatorListener() {
            // Exits directly only when confirmDiscardChanges showed no dialog; otherwise the
            // dialog's positive button does the exit.
            @Override
            public void onCancel() {
                if (!TransitionOpsView.this.confirmDiscardChanges()) {
                    TransitionOpsView.this.exit();
                }
            }

            // Applies and exits only when IAP is unavailable or the template is not locked;
            // otherwise it opens the renewal screen and the panel stays open. Applying also needs
            // hasChanges, which is true when apply-to-all is toggled on even if the effect is
            // unchanged. The set event carries only ttid because how is null.
            @Override
            public void onConfirm() {
                TransitionOpsView.this.getEditor().clearTemporaryState();
                boolean isSelected = TransitionOpsView.this.toggleButton.isSelected();
                long templateIdByPath = TemplateDataSource.getTemplateIdByPath(TransitionOpsView.this.currentEffect.mEffectPath);
                if (!IapManager3.getInstance().isAvailable() || !IapManager3.getInstance().isTemplateIdLocked(templateIdByPath)) {
                    if (TransitionOpsView.this.hasChanges()) {
                        TransitionOpsView.this.getEditor().setEffectSelected(EffectType.CLIP_TRANSITION, isSelected, false);
                        TransitionOpsView.this.getEditor().applyToClips(TransitionOpsView.this.currentEffect);
                    }
                    if (isSelected) {
                        EditorLogHelper.logEvent(TransitionOpsView.this.getContext(), "转场");
                    }
                    if (templateIdByPath > 0) {
                        TransitionAnalytics.trackSet(TransitionOpsView.this.getContext(), templateIdByPath, null);
                    }
                    TransitionOpsView.this.exit();
                    return;
                }
                IapManager3.getInstance().openRenew(TransitionOpsView.this.getContext(), IapVipTypes.getPlatinumVipType(), IapProductType.TEMPLATE_TRANSITION.getId(), "transition", -1);
            }
        });
    }

    /**
     * ClickBinder passes the view as an Object, hence the cast before the click animation and the
     * tip dialog.
     */
    private void setupTipButton() {
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onItemClick(Object obj) {
                onClick((View) obj);
            }

            public void onClick(View view) {
                AnimUtils.playClickAnimation((ImageView) TransitionOpsView.this.findViewById(ViewIds.ivRandom));
                TransitionOpsView.this.showTipDialog();
            }
        }, (LinearLayout) findViewById(ViewIds.randomApplyLayout));
    }

    /**
     * Skipped when the activity is gone or finishing. Confirming sets the random label's text
     * color to -1, which as an ARGB int is opaque white.
     */
    private void showTipDialog() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            MaterialDialogFactory.newBuilder(activity).title(AppStringIds.strEditorTransitionRandomTitle).content(AppStringIds.strEditorTransitionRandomMsg).negativeText(AppStringIds.strComCancel).positiveText(AppStringIds.strCommunityConfirmBtn).positiveColor(ContextCompat.getColor(getContext(), ColorResources.colorFf5e13)).negativeColor(ContextCompat.getColor(getContext(), ColorResources.colorFf5e13)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction action) {
                    ((TextView) TransitionOpsView.this.findViewById(ViewIds.tvRandom)).setTextColor(-1);
                }
            }).build().show();
        }
    }

    /**
     * Runs only after setupRecycler has created the adapter; it highlights the list entry by the
     * template id of currentEffect's path.
     */
    private void refreshSelection() {
        if (this.recyclerAdapter != null && this.currentEffect != null) {
            this.recyclerView.updateTransition(TemplateDataSource.getTemplateIdByPath(this.currentEffect.mEffectPath));
        }
    }

    /**
     * Returns true only when a confirm dialog was shown and the caller must wait for it; false
     * means nothing changed or there is no activity, and the caller goes ahead. Temporary editor
     * state is cleared in every case.
     */
    private boolean confirmDiscardChanges() {
        getEditor().clearTemporaryState();
        if (!hasChanges()) {
            return false;
        }
        if (getActivity() == null) {
            return false;
        }
        MaterialDialogFactory.newBuilder(getActivity(), getActivity().getString(AppStringIds.strComCancel), getActivity().getString(AppStringIds.strComOk)).content(AppStringIds.strComDialogCancelAllAsk).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction action) {
                TransitionOpsView.this.exit();
            }
        }).build().show();
        return true;
    }

    /**
     * The null check covers calls made before initViews.
     */
    private void selectTemplatePath(String path) {
        TransitionRecyclerView transitionRecyclerView = this.recyclerView;
        if (transitionRecyclerView != null) {
            transitionRecyclerView.selectTransitionByPath(path);
        }
    }

    /**
     * Exits at once when no clip is selected. Otherwise it sets up the loader, the views and the
     * list in that order, recomputes the clip index with computeClipIndex, and adds an invisible
     * preview item.
     */
    @Override
    public void onEnter() {
        super.onEnter();
        if (getEditor().getSelectedClips().size() == 0) {
            exit();
            return;
        }
        this.templateLoader = new EffectDownloadManager(getContext(), this.templateCallback);
        initViews();
        setupRecycler();
        int computeClipIndex = computeClipIndex(getEditor().getStoryboard(), getEditor().getCurrentClipIndex());
        getEditor().setClipIndex(computeClipIndex, false);
        EffectInfo info = TransitionEditor.createEffectInfo(this.recyclerAdapter.getSelectedPath());
        // Added invisible for the adapter's selected path. onPathSelected later adds an item
        // built the same way.
        TimedItem item = new TimedItem(4).setTag(this.recyclerAdapter.getSelectedPath()).setStartTime(info.mChildIndex).setEndTime(getEditor().getCurrentClipIndex()).setVisible(false);
        getVideoOperator().addEffect(item);
        EditorIntentInfo2 editorIntentInfo2 = PassThoughUrlGenerator.getInfoFromBundle(getBundle(), EditorIntentInfo2.class);
        if (editorIntentInfo2 != null) {
            // A template path in the intent wins; otherwise the id is parsed with Long.decode,
            // which accepts decimal and 0x or # hex. Any exception from parsing or lookup is
            // swallowed, which leaves nothing selected.
            String templateId = editorIntentInfo2.paramMap.get("map_params_template_id");
            String templatePath = editorIntentInfo2.paramMap.get("map_params_template_path");
            if (TextUtils.isEmpty(templatePath) && !TextUtils.isEmpty(templateId)) {
                try {
                    templatePath = TemplateDataSource.getTemplatePath(Long.decode(templateId));
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(templatePath)) {
                selectTemplatePath(templatePath);
            }
        }
    }

    /**
     * True when currentEffect differs from initialEffect by EffectInfo.equals; otherwise the
     * apply-to-all toggle decides. With no initialEffect, only the toggle counts.
     */
    @Override
    public boolean hasChanges() {
        boolean changed = false;
        if (this.initialEffect != null ? !this.initialEffect.equals(this.currentEffect) : false) {
            changed = true;
        }
        return !changed ? this.toggleButton.isSelected() : changed;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorOperationTransitionView;
    }

    /**
     * Does nothing before onEnter creates the loader; the second argument is passed straight to
     * applyEffect.
     */
    public void applyTemplateModel(EffectInfoModel effectInfoModel, String ttid) {
        EffectDownloadManager effectDownloadManager = this.templateLoader;
        if (effectDownloadManager != null) {
            effectDownloadManager.applyEffect(effectInfoModel, ttid);
        }
    }

    /**
     * Forwards the state value as the list item's download progress.
     */
    public void onTemplateProgress(long ttid, int progress) {
        TransitionRecyclerView transitionRecyclerView = this.recyclerView;
        if (transitionRecyclerView != null) {
            transitionRecyclerView.setDownloadProgress(ttid, progress);
        }
    }

    public void onTemplateDownloadStart(Long ttid) {
    }

    public void onTemplateDownloadCancel(Long ttid) {
    }

    /**
     * Also reached for restricted downloads.
     */
    public void onTemplateDownloadFailed(Long ttid) {
        TransitionRecyclerView transitionRecyclerView = this.recyclerView;
        if (transitionRecyclerView != null) {
            transitionRecyclerView.setDownloadProgress(ttid.longValue(), -2);
        }
    }

    /**
     * Stores the downloaded template's local path on its list item.
     */
    public void onTemplateDownloadSuccess(Long ttid) {
        if (this.recyclerView != null) {
            this.recyclerView.setTransitionPath(ttid.longValue(), TemplateDataSource.getTemplatePath(ttid));
        }
    }

    /**
     * Ignores ids that are not positive and ids with no local path.
     */
    public void onTemplateSelected(Long ttid) {
        if (ttid.longValue() > 0) {
            String templatePath = TemplateDataSource.getTemplatePath(ttid);
            if (!TextUtils.isEmpty(templatePath)) {
                selectTemplatePath(templatePath);
            }
        }
    }

    /**
     * Unregistering stops the download callbacks once the activity is gone.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (this.templateLoader != null) {
            this.templateLoader.unregisterListener();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only RESULT_OK with data for request code 24580. The list is refreshed even
        // when selection is blocked. The path is selected only when it is not blocked.
        if (resultCode == Activity.RESULT_OK && intent != null && requestCode == 24580) {
            String stringExtra = intent.getStringExtra("template_path");
            this.recyclerView.updateTransition(TemplateDataSource.getTemplateIdByPath(stringExtra));
            if (!(this.transitionListener == null || this.transitionListener.isSelectionBlocked())) {
                selectTemplatePath(stringExtra);
            }
        }
    }

    /**
     * Re-syncs the list highlight with currentEffect whenever the activity resumes.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        refreshSelection();
    }

    /**
     * Consumes the back press when the discard dialog is shown; otherwise defers to the base
     * class.
     */
    @Override
    public boolean onBackPressed() {
        return confirmDiscardChanges() || super.onBackPressed();
    }

    /**
     * Handles only the apply-to-all container; the new toggle state goes to the editor for
     * applyToClips and is also read by hasChanges and onConfirm.
     */
    @Override
    public void onClick(View view) {
        if (this.toggleContainer.equals(view)) {
            AnimUtils.playClickAnimation(this.toggleButton);
            this.toggleButton.setSelected(!this.toggleButton.isSelected());
            getEditor().setApplyToAll(this.toggleButton.isSelected());
        }
    }
}
