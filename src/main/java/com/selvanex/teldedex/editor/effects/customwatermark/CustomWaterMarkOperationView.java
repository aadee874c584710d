/*
 * Runs an editor panel where a user picks an image, places it as a watermark over a PlayerFakeView
 * preview and sets its size, opacity and position. The WaterMarkConfigStore singleton is the
 * shared state: onOperationInit snapshots it, onOperationStart restores its view state into the
 * preview, applyFilePath writes it, and confirm saves or deletes it on an io thread. Buttons open
 * a file picker, and the picked path reaches applyMediaPath through two EventBus subscribers. That
 * is why the panel registers on EventBus in onOperationInit and unregisters in finish and
 * onActivityDestroy. While in-app purchases are enabled and the watermark product is not bought,
 * confirm asks for the purchase first.
 */
package com.selvanex.teldedex.editor.effects.customwatermark;

import android.app.Activity;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.editor.base.BaseOperationView;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.effects.PlayerFakeView;
import com.selvanex.teldedex.editor.effects.quickposition.PixelMoveControlView;
import com.selvanex.teldedex.editor.widget.terminator.Terminator;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.vip.floating.FloatingPanelHandle;
import com.selvanex.teldedex.vip.floating.FloatingPanelManager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.VipState;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.xyui.TipPopup;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.bradalio.gallery.model.MediaModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class CustomWaterMarkOperationView extends BaseOperationView<WaterMarkOperation> {
    private View imageTab;
    private View textTab;
    private View imagePanel;
    private View textPanel;

    private View emptyHint;
    private TextView pickLabel;
    private TextView textTabLabel;
    private TextView imageTabLabel;
    private View chooseFileButton;

    private PlayerFakeView playerView;

    private SeekBar sizeSeekBar;
    private SeekBar alphaSeekBar;

    private CompositeDisposable compositeDisposable;

    private WaterMarkConfig watermarkState;
    private FloatingPanelHandle adRequest;

    private TipPopup waitingDialog;

    /**
     * Passed both to launchPurchase on confirm and to FloatingPanelManager.create, so the purchase
     * flow and the ad panel share one request code.
     */
    public final int requestCode = 9527;

    public CustomWaterMarkOperationView(Activity activity) {
        super(activity, WaterMarkOperation.class);
    }

    /**
     * Binds the preview to the editor's preview and surface sizes, so it needs a non-null editor,
     * which onOperationInit checks first. Deleting the overlay clears the preview; only the start
     * of a drag is recorded, while the moves themselves are ignored here.
     */
    private void initPlayer() {
        playerView = findViewById(ViewIds.watermarkPlayerFakerViewId);
        playerView.init(getEditor().getPreviewSize(), getEditor().getSurfaceSize(), true, 50);
        playerView.prepare();
        playerView.setOnDelListener(new PlayerFakeView.OnDelListener() {
            @Override
            public void onDelete() {
                playerView.clear();
            }
        });
        playerView.setOnMoveListener(new PlayerFakeView.OnMoveListener() {
            @Override
            public void onMoveStart() {
                WaterMarkBehavior.recordMove(VideoMasterBaseApplication.getBaseApplication());
            }

            @Override
            public void onMove(RectF rect, float scale, int mStage) {

            }
        });
    }

    /**
     * Writes back the config snapshot taken in onOperationInit, replacing whatever applyFilePath
     * stored while the panel was open. Cancel and back both call it.
     */
    private void applyWatermarkState() {
        WaterMarkConfigStore.getInstance().setConfig(watermarkState);
    }

    /**
     * Shows a one-time tip anchored to the choose-file button. The shown flag is set before the
     * popup appears, so later calls return early at the TipStateStore check. The popup is created
     * once and reused.
     */
    private void showWaitingDialog() {
        if (getActivity() == null)
            return;
        if (!TipStateStore.needShowReplaceTip())
            return;
        TipStateStore.markReplaceTipShown();
        if (waitingDialog == null) {
            waitingDialog = new TipPopup(getActivity());
        }
        waitingDialog.buildLayout(chooseFileButton, 3, ClickGuard.isRtl());
        waitingDialog.setTipText(getResources().getString(AppStringIds.editorReplaceWatermark));
        waitingDialog.showTip();
    }

    /**
     * Hides the tip only when it exists and is showing, so the picker buttons, cancel and confirm
     * can call it unconditionally.
     */
    private void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isTipShowing()) {
            waitingDialog.hideTip();
        }
    }

    /**
     * Chooses between replacing and creating. A stored config means a watermark already exists, so
     * its position and area are kept and only the image and aspect ratio change. With no config it
     * falls to applyFilePath, which stores one, so every later pick takes the replace branch.
     */
    private void applyMediaPath(String path) {
        if (WaterMarkConfigStore.getInstance().getConfig() != null) {
            EffectPosInfo originPosInfo = playerView.getScaleRotateView().getScaleViewState().mEffectPosInfo;

            ScaleRotateViewState selectedOrigin = getEditor().buildReplaceState(path, playerView.getScaleRotateView().getScaleViewState());
            // keep the current area but take the aspect ratio of the new image
            if (selectedOrigin != null && selectedOrigin.mEffectPosInfo != null && selectedOrigin.mEffectPosInfo.height != 0 && selectedOrigin.mEffectPosInfo.width != 0) {
                // Keeps the old area while adopting the new image's ratio: an old box of 60x60
                // (area 3600) and a new image of 400x100 give scale 4, width sqrt(4*3600)=120 and
                // height sqrt(3600/4)=30, still area 3600. The zero checks above keep w/h and
                // originArea/scale from dividing by zero.
                float w = selectedOrigin.mEffectPosInfo.width;
                float h = selectedOrigin.mEffectPosInfo.height;
                float scale = w / h;
                float originArea = originPosInfo.width * originPosInfo.height;
                w = (float) Math.sqrt(scale * originArea);
                h = (float) Math.sqrt(originArea / scale);
                originPosInfo.width = w;
                originPosInfo.height = h;
            }
            // The adjusted position is put on the new state, so the replacement lands where the
            // old watermark was.
            if (selectedOrigin != null)
                selectedOrigin.mEffectPosInfo = originPosInfo;
            playerView.setSimpleMode(true);
            playerView.setState(selectedOrigin);
            // map the seek bar progress into 10%..100% of its max
            int maxProgress = alphaSeekBar.getMax();
            // With a max of 100 and progress 50 this gives 10 + 45 = 55; progress 0 still gives
            // 10.
            int realProcess = (int) ((0.100f) * maxProgress + alphaSeekBar
                    .getProgress() * (0.900f));
            playerView.getScaleRotateView().setTransparency(realProcess);
            WaterMarkBehavior.recordReplace(VideoMasterBaseApplication.getBaseApplication());
        } else {
            applyFilePath(path);
        }

    }

    /**
     * Sets the size seek bar from a stored state, inverting the mapping used by
     * sizeChangeListener: progress 0 stands for an area of 10/600 of the surface and max for the
     * whole surface. A null state leaves the bar unchanged.
     */
    private void updateSizeProgress(ScaleRotateViewState scaleRotateViewState) {
        if (null == scaleRotateViewState) {
            return;
        }

        EffectPosInfo info = scaleRotateViewState.mEffectPosInfo;
        final float width = info.width;
        final float height = info.height;
        final float p = getEditor().getSurfaceSize().height * getEditor().getSurfaceSize().width;
        if (p != 0f) {
            final float effectRatio = 10f / 600f;
            float smallP = effectRatio * p;
            // A 600x1000 surface gives p = 600000 and smallP = 10000; a 200x200 watermark (40000)
            // gives 30000 / 590000 of max 100, about 5.08, truncated to 5. The p check above
            // avoids dividing by zero before the surface has a size.
            sizeSeekBar.setProgress((int)(((width * height) - smallP) / (p - smallP) * sizeSeekBar.getMax()));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorEffectWatermarkLayout;
    }

    @Override
    public boolean isOperationEnabled() {
        return true;
    }

    /**
     * Leaves through finish at once if there is no editor; finish then skips unregistering because
     * registration has not happened yet.
     */
    @Override
    public void onOperationInit() {
        super.onOperationInit();
        if (getEditor() == null) {
            finish();
            return;
        }
        compositeDisposable = new CompositeDisposable();
        // Registered before the views exist; finish and onActivityDestroy unregister it.
        EventBus.getDefault().register(this);
        initWatermarkView();
        initPlayer();
        // The snapshot is taken after the views are built; initWatermarkView reads the same store
        // to choose between the empty hint and the size progress.
        watermarkState = WaterMarkConfigStore.getInstance().getConfig();

        // Stays disabled for the life of the panel; finish turns it back on.
        ExplorerUtils.setEnabled(false);
    }

    /**
     * Restores a stored watermark into the preview before the base start runs, and posts
     * WaterMarkEvent(true) only when a stored view state exists. With no editor the base start is
     * skipped too.
     */
    @Override
    public void onOperationStart() {
        if (getEditor() == null) {
            return;
        }
        if (WaterMarkConfigStore.getInstance().getConfig() != null) {
            if (WaterMarkConfigStore.getInstance().getConfig().viewState != null) {
                ScaleRotateViewState rotateViewState = WaterMarkConfigStore.getInstance().getConfig().viewState;
                playerView.setSimpleMode(true);
                playerView.setState(rotateViewState);
                EventBus.getDefault().post(new WaterMarkEvent(true));
                playerView.getScaleRotateView();
            }
        }
        super.onOperationStart();
    }

    /**
     * The isRegistered check matters because finish can run from onOperationInit before register
     * was called. It also re-enables the ExplorerUtils switch turned off in onOperationInit.
     */
    @Override
    public void finish() {
        super.finish();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        ExplorerUtils.setEnabled(true);
    }

    /**
     * Disposing the composite cancels the io-thread saves or deletes queued by confirm that have
     * not run yet, and the ad handle from loadRewardAd is released.
     */
    @Override
    public void onActivityDestroy() {
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onActivityDestroy();
        FloatingPanelManager.release(adRequest);
    }

    /**
     * Asks for an ad on every resume; needLoadAd makes this do nothing while a valid handle exists
     * or the watermark is already unlocked.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        loadRewardAd();
    }

    /**
     * One listener serves four views. The two tabs toggle imagePanel and textPanel and swap which
     * tab gets the whiteP10 background. The choose-file button and the pick label both dismiss the
     * tip and open a single-file picker: the new gallery when GalleryRouter reports it, otherwise
     * the old album screen. Only the pick label records an add click.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(imageTab)) {
                imagePanel.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
                imageTab.setBackgroundColor(getResources().getColor(ColorResources.whiteP10));
                textTab.setBackgroundColor(getResources().getColor(ColorResources.transparent));
                textTabLabel.setTextColor(getResources().getColor(ColorResources.white));
                imageTabLabel.setTextColor(getResources().getColor(ColorResources.whiteP50));
            } else if (v.equals(textTab)) {
                imagePanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                imageTab.setBackgroundColor(getResources().getColor(ColorResources.transparent));
                textTab.setBackgroundColor(getResources().getColor(ColorResources.whiteP10));
                textTabLabel.setTextColor(getResources().getColor(ColorResources.whiteP50));
                imageTabLabel.setTextColor(getResources().getColor(ColorResources.white));
            } else if (v.equals(chooseFileButton) || v.equals(pickLabel)) {
                if (v.equals(pickLabel)) {
                    WaterMarkBehavior.recordAddClick(VideoMasterBaseApplication.getBaseApplication());
                }
                dismissWaitingDialog();
                if (GalleryRouter.isNewVersion()) {
                    GalleryRouter.getInstance().launchForSingleFile(getActivity(), 2);
                } else {
                    EditorRouter.launchLocalFileAlbumActivity(getContext(), 2);
                }
            }
        }
    };

    private Terminator.TerminatorListener terminatorListener = new Terminator.TerminatorListener() {
        // Clears the preview, restores the init snapshot, then drops the stored config unless the
        // watermark product is purchased, so without the purchase the store ends empty.
        @Override
        public void onCancel() {
            playerView.clear();
            applyWatermarkState();
            if (!IapStateAccess.getInstance().isPurchased(IapProductType.USER_WATER_MARK.getId())) {
                WaterMarkConfigStore.getInstance().setConfig(null);
            }
            dismissWaitingDialog();
            finish();
        }

        // With in-app purchases enabled and the product not bought, confirm only starts the
        // purchase flow and returns, keeping the panel open and saving nothing. Otherwise a
        // visible overlay with a style path is kept as a new config; anything else counts as
        // removing the watermark.
        @Override
        public void onConfirm() {
            if (IapManager3.getInstance().isIapEnabled()) {
                if (!IapStateAccess.getInstance().isPurchased(IapProductType.USER_WATER_MARK.getId())) {
                    IapManager3.getInstance().launchPurchase(getContext(), IapVipTypes.getVipType(),IapProductType.USER_WATER_MARK.getId(),"customize_watermark", requestCode);
                    return;
                }
            }
            dismissWaitingDialog();
            if (playerView == null
                    || playerView.getScaleRotateView() == null
                    || playerView.getScaleRotateView().getScaleViewState() == null) {
                return;
            }
            if (playerView.getScaleRotateView().getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(playerView.getScaleRotateView().getScaleViewState().mStylePath)) {

                // Built on the main thread from the current overlay state and the stream and
                // surface sizes, then posted before any storing, so subscribers get it at once.
                final WaterMarkConfig config = new WaterMarkConfig(playerView
                        .getScaleRotateView().getScaleViewState(), getEditor()
                        .getStreamSize(), getEditor().getSurfaceSize());

                EventBus.getDefault().post(new WaterMarkEvent(config));

                // The io write runs only when the config differs from the stored one, as judged by
                // WaterMarkConfig.equals. The task also persists it next to the project when a
                // project exists.
                if (WaterMarkConfigStore.getInstance().getConfig() == null || !config.equals(WaterMarkConfigStore.getInstance().getConfig())) {
                    Disposable disposable = Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            WaterMarkConfigStore.getInstance().setConfig(config);

                            if (getEditor().getProject() != null) {
                                VipModuleImpl.saveConfig(VipModuleImpl.getConfigPath(getEditor().getProject().mProjectDataItem.strPrjURL),config);
                            }
                        }
                    });
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                }

                // finish runs right away, so the io task may complete after the panel is gone.
                playerView.clear();
                finish();
            } else {
                // Removal path: the event goes out first, then the io task clears the store,
                // deletes the project's saved config file and resets VipModuleImpl.
                EventBus.getDefault().post(new WaterMarkEvent(true));

                Disposable disposable = Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        WaterMarkConfigStore.getInstance().setConfig(null);
                        if (getEditor().getProject() != null) {
                            VipModuleImpl.deleteConfig(VipModuleImpl.getConfigPath(getEditor().getProject().mProjectDataItem.strPrjURL));
                        }
                        VipModuleImpl.reset();
                    }
                });
                if (compositeDisposable != null) {
                    compositeDisposable.add(disposable);
                }

                finish();
            }
        }
    };

    private PixelMoveControlView.LongMoveListener longMoveListener = new PixelMoveControlView.LongMoveListener() {
        // Each long-press tick nudges the overlay by 2 units on one axis: direction 0 records up
        // with y -2, 1 left with x -2, 2 right with x 2, 3 down with y 2. Any other direction
        // records an empty name and moves by 0,0.
        @Override
        public void onDirectionMove(int diretion) {
            if (playerView == null || playerView.getScaleRotateView() == null) {
                return;
            }
            int x = 0, y = 0;
            String pName = "";
            switch (diretion) {
                case 0:
                    pName = "up";
                    y = -2;
                    break;
                case 1:
                    pName = "left";
                    x = -2;
                    break;
                case 2:
                    pName = "right";
                    x = 2;
                    break;
                case 3:
                    pName = "down";
                    y = 2;
                    break;
                default:
                    break;
            }
            WaterMarkBehavior.recordPixelMove(VideoMasterBaseApplication.getBaseApplication(), pName);
            playerView.getScaleRotateView().move(3, x, y);
        }
    };

    private WaterMarkQuickPositionListener quickPositionListener = new WaterMarkQuickPositionListener() {
        // Returns quietly with no preview; otherwise records the position name and hands the
        // gravity straight to the preview.
        @Override
        public void onPositionChanged(int gravity, String positionName) {
            if (playerView == null) {
                return;
            }
            WaterMarkBehavior.recordQuickPosition(VideoMasterBaseApplication.getBaseApplication(), positionName);
            playerView.setPosition(gravity);
        }
    };

    private SeekBar.OnSeekBarChangeListener sizeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Ignores programmatic changes such as updateSizeProgress, so restoring the bar does not
        // rescale the overlay. Progress becomes a 0..1 fraction with the same 10/600 floor:
        // progress 50 of 100 calls setScale(0.5, 0.0167).
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (playerView == null || playerView.getScaleRotateView() == null) {
                return;
            }
            final float e = 10f / 600f;

            playerView.getScaleRotateView().setScale((float) progress / seekBar.getMax(), e);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            WaterMarkBehavior.recordSizeChange(VideoMasterBaseApplication.getBaseApplication());
        }
    };

    private SeekBar.OnSeekBarChangeListener alphaChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Also skips non-user changes. It uses the same 10%..100% mapping as applyMediaPath and
        // applyFilePath, so progress 0 of max 100 sets 10 and 100 sets 100.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (playerView == null || playerView.getScaleRotateView() == null) {
                return;
            }
            int maxProgress = seekBar.getMax();
            int realProcess = (int) ((0.100f) * maxProgress + progress * (0.900f));
            playerView.getScaleRotateView().setTransparency(realProcess);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            WaterMarkBehavior.recordAlphaChange(VideoMasterBaseApplication.getBaseApplication());
        }
    };

    /**
     * Looks up every control and wires the listeners above; the choose-file button and pick label
     * share tabClickListener with the tabs. With no stored config the empty hint shows; otherwise
     * the size bar is synced from the stored view state.
     */
    private void initWatermarkView() {
        imageTab = findViewById(ViewIds.watermarkBasicId);
        textTab = findViewById(ViewIds.watermarkPositionId);

        imagePanel = findViewById(ViewIds.watermarkBasicContentId);
        textPanel = findViewById(ViewIds.watermarkPositionContentId);
        chooseFileButton = findViewById(ViewIds.replaceWatermarkId);

        Terminator terminator = findViewById(ViewIds.terminatorId);
        PixelMoveControlView moveControlView = findViewById(ViewIds.pixelMove);
        CustomWaterMarkQuickPositionView quickPositionView = findViewById(ViewIds.quickPosition);

        sizeSeekBar = findViewById(ViewIds.watermarkSizeDegreeId);
        alphaSeekBar = findViewById(ViewIds.watermarkAlphaDegreeId);

        emptyHint = findViewById(ViewIds.emptyLayout);
        pickLabel = findViewById(ViewIds.addWatermarkId);

        textTabLabel = findViewById(ViewIds.basicTvId);
        imageTabLabel = findViewById(ViewIds.posTvId);

        imageTab.setOnClickListener(tabClickListener);
        textTab.setOnClickListener(tabClickListener);
        chooseFileButton.setOnClickListener(tabClickListener);

        terminator.setTerminatorListener(terminatorListener);
        moveControlView.setOnLongMoveListener(longMoveListener);
        quickPositionView.setWaterMarkQuickPositionListener(quickPositionListener);
        sizeSeekBar.setOnSeekBarChangeListener(sizeChangeListener);
        alphaSeekBar.setOnSeekBarChangeListener(alphaChangeListener);
        pickLabel.setOnClickListener(tabClickListener);

        terminator.setTitle(AppStringIds.editorCustomWatermark);

        if (WaterMarkConfigStore.getInstance().getConfig() == null) {
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            emptyHint.setVisibility(View.GONE);
            // caculate progress
            updateSizeProgress(WaterMarkConfigStore.getInstance().getConfig().viewState);
        }
    }

    /**
     * True only when the product is neither unlocked nor marked available in VipFuncStatusCache
     * and no valid ad handle exists yet, which stops each resume from creating a second request.
     */
    private boolean needLoadAd() {
        VipState vipState = IapStateAccess.getInstance();
        return !(vipState.isUnlocked(IapProductType.USER_WATER_MARK.getId()) || VipFuncStatusCache.isAvailable(IapProductType.USER_WATER_MARK.getId()) || FloatingPanelManager.isValid(adRequest));
    }

    private void loadRewardAd() {
        if (needLoadAd()) {
            adRequest = FloatingPanelManager.create(getContext(), this, "customize_watermark", requestCode);
        }
    }

    /**
     * Consumes the key. With a preview present it clears it and drops the config unless the
     * product is purchased; applyWatermarkState runs after that check and writes the init snapshot
     * back.
     */
    @Override
    public boolean onBackPressed() {
        if (playerView != null) {
            playerView.clear();
            if (!IapStateAccess.getInstance().isPurchased(IapProductType.USER_WATER_MARK.getId())) {
                WaterMarkConfigStore.getInstance().setConfig(null);
            }
        }
        applyWatermarkState();
        finish();
        return true;
    }

    /**
     * Takes the picked gallery group; only the first item's path is used, and a null or empty list
     * changes nothing.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaGroup group) {
        List<MediaModel> selectList = group.getMediaList();
        if (selectList != null && !selectList.isEmpty()) {
            emptyHint.setVisibility(View.GONE);
            applyMediaPath(selectList.get(0).getFilePath());
        }
    }

    /**
     * Hides the empty hint and applies the chosen path through the same route as gallery picks.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileChooseEvent(FileChooseEvent event) {
        emptyHint.setVisibility(View.GONE);
        applyMediaPath(event.getPath());
    }

    /**
     * Creates a fresh overlay for a first pick. It returns on an empty path or a missing preview,
     * shows the one-time tip, builds a new state from the current style and lets WaterMarkPosUtils
     * place it for the surface size. It stores the config at once, which sends later picks down
     * applyMediaPath's replace branch.
     */
    public void applyFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath) || playerView == null || playerView.getScaleRotateView() == null) {
            return;
        }
        showWaitingDialog();
        ScaleRotateViewState originStyle = playerView.getScaleRotateView()
                .getScaleViewState();
        ScaleRotateViewState state = getEditor().buildNewState(filePath, originStyle);
        state.mEffectPosInfo = WaterMarkPosUtils
                .calcPosInfo(state, getEditor().getSurfaceSize());
        playerView.setSimpleMode(true);
        playerView.setState(state);
        // map the seek bar progress into 10%..100% of its max
        int maxProgress = alphaSeekBar.getMax();
        // Same mapping as elsewhere: max 100 and progress 20 give 10 + 18 = 28.
        int realProcess = (int) ((0.100f) * maxProgress + alphaSeekBar
                .getProgress() * (0.900f));
        playerView.getScaleRotateView().setTransparency(realProcess);
        WaterMarkConfig config = new WaterMarkConfig(state, getEditor().getStreamSize(), getEditor().getSurfaceSize());
        WaterMarkConfigStore.getInstance().setConfig(config);
    }
}
