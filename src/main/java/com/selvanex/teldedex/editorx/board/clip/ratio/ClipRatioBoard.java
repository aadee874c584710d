/*
 * Runs the secondary panel where the current clip's frame ratio, background, rotation, mirror,
 * zoom and position are edited, turning each UI action into an engine operation executed on the
 * bound project. bindProject must run before the other handlers: it stores the project, registers
 * playback, surface and task listeners, snapshots the selected clip's entry state and registers an
 * engine backup under uniqueTag. Seeking into another normal clip, or resuming, reloads that clip
 * into clipPosInfo and the drag controller, while finished engine tasks come back through
 * handleEngineEvent. On exit, confirmPendingChanges compares the working fields with the snapshot
 * and, when they differ, shows a dialog whose confirm path undoes to the backup. release removes
 * the registrations.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.ClipAnalytics;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator.ClipLocation;
import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundListener;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipBgOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipFlagAction;
import com.selvanex.teldedex.sdk.edit.action.ClipParamReset;
import com.selvanex.teldedex.sdk.edit.action.ClipSizeOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipValueOperation;
import com.selvanex.teldedex.sdk.edit.action.EffectPosAction;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.AspectUtils;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.playback.ProjectListener;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.HashMap;

import unnamed.AppStringIds;
import unnamed.DimenIds;
import unnamed.ViewIds;

/**
 * 视频尺寸比例面板
 */
public class ClipRatioBoard extends BaseBoard {

    /**
     * Owns the root view and the ratio and background pickers; its callbacks drive applyRatio and
     * applyClipBackground, and every button view is looked up from its root.
     */
    private RatioPanel panel;

    /**
     * Set from the export size in bindProject and from applyRatio; hasClipChanged compares it with
     * initialRatio and sourceRatio, and computeFitScale may turn a negative value positive.
     */
    private float ratio = 1.0F; // 当前尺寸比例
    private int rotateAngle = 0; // 当前旋转角度
    private int mirrorValue = 0; // 初始镜像值
    /**
     * toggleMirror flips this between 0 and 1, and any difference from mirrorValue counts as an
     * unsaved change.
     */
    private int mirrorState = 0; // 镜像状态

    private float initialRatio = 1.0F; // 进入面板时的尺寸比例
    private float sourceRatio = 1.0F; // 素材原始比例
    private int initialRotate = 0; // 进入面板前clip的原始旋转角度


    /**
     * Background last applied with isViewData true; it is passed as the previous value to
     * ClipBgOperate and compared with originalBgData on exit.
     */
    private ClipBgData bgData;
    private ClipBgData originalBgData; //原始的背景数据用于比较是否有修改

    /**
     * Key for the engine backup registered in bindProject, undone to on confirm and unregistered
     * in release; built from the current time when the board is created.
     */
    private String uniqueTag = "Ratio_" + System.currentTimeMillis();
    private EngineProject project;
    private ProjectListener projectListener;
    private PlaybackListener playerListener;
    private ProjectEventListener engineListener;
    private HoverCallback.DismissCallback titleListener;
    private SimpleIconTextView rotateButtonEnabled;
    private SimpleIconTextView rotateButtonDisabled;
    private SimpleIconTextView mirrorButtonEnabled;
    private SimpleIconTextView mirrorButtonDisabled;
    private SimpleIconTextView resetButtonEnabled;
    private SimpleIconTextView resetButtonDisabled;
    private SimpleIconTextView zoomButton;
    /**
     * Working position of the current clip: rebuilt by updateClipState, replaced at touch end and
     * changed in place by zoomClip; compared with originalPosInfo on exit.
     */
    private EffectPosInfo clipPosInfo;
    private EffectPosInfo originalPosInfo;
    /**
     * Zoom toggle, inverted on every zoom click and passed to computeFitScale to choose between
     * the snap-to-fit branch and the ratio-adjusted branch.
     */
    private boolean flipped;

    /**
     * Builds all listeners and the panel, wires the button views from the panel root and hides the
     * preview drag border; no step here uses project, so bindProject has to follow before any
     * callback fires.
     */
    public ClipRatioBoard(HashMap<Class, Object> hashMap) {
        super(hashMap);

        projectListener = new ProjectListener() {
            @Override
            public void onSurfaceRectChanged(Rect rect) {
                // 更新按钮的显示状态
                refreshButtonVisibility(ClipRatioBoard.this);
            }
        };

        // Follows the playhead during seeks; lastClip holds the clip seen at the previous event,
        // so state is reloaded only when a seek crosses into a different clip.
        playerListener = new PlaybackListener() {
            private ClipModelV2 lastClip;

            @Override
            public void onSeekStart(int progress, PlayerCallback.SeekSource seekSource) {
            }

            @Override
            public void onSeekProgress(int progress, PlayerCallback.SeekSource seekSource) {
                // 播放位置移动，修改当前调节Clip为移动后Clip
                ClipPosition position = project.getClipApi().getClipPosition(progress);
                // Positions on non-normal clip types are ignored and leave lastClip unchanged, so
                // the next normal clip is compared with the last normal one.
                if (position.mClipType != ClipModelV2.ClipType.NORMAL) {
                    return;
                }
                ClipModelV2 clip = project.getClipApi().getClipList().get(position.index);
                // The first event only records lastClip; a reload needs a previous clip with a
                // different unique id, for example moving from clip 0 into clip 1.
                if (lastClip != null && !TextUtils.equals(lastClip.getUniqueId(), clip.getUniqueId())) {
                    AppLog.log("onPlayerStop ===> ");
                    // pause backgroundGL
                    panel.pauseBackground();
                    updateClipState(clip, position.index.intValue());
                }
                lastClip = clip;
            }

            // Same clip-change handling as onSeekProgress, so the final position of a seek also
            // switches the edited clip.
            @Override
            public void onSeekEnd(int progress, PlayerCallback.SeekSource seekSource) {
                // 播放位置移动，修改当前调节Clip为移动后Clip
                ClipPosition position = project.getClipApi().getClipPosition(progress);
                if (position.mClipType != ClipModelV2.ClipType.NORMAL) {
                    return;
                }
                ClipModelV2 clip = project.getClipApi().getClipList().get(position.index);
                if (lastClip != null && !TextUtils.equals(lastClip.getUniqueId(), clip.getUniqueId())) {
                    AppLog.log("onPlayerStop ===> ");
                    // pause backgroundGL
                    panel.pauseBackground();
                    updateClipState(clip, position.index.intValue());
                }
                lastClip = clip;
            }

            // Same handling again, so a cancelled seek still leaves the board on the clip under
            // the playhead.
            @Override
            public void onSeekCancel(int progress, PlayerCallback.SeekSource seekSource) {
                // 播放位置移动，修改当前调节Clip为移动后Clip
                ClipPosition position = project.getClipApi().getClipPosition(progress);
                if (position.mClipType != ClipModelV2.ClipType.NORMAL) {
                    return;
                }
                ClipModelV2 clip = project.getClipApi().getClipList().get(position.index);
                if (lastClip != null && !TextUtils.equals(lastClip.getUniqueId(), clip.getUniqueId())) {
                    AppLog.log("onPlayerStop ===> ");
                    // pause backgroundGL
                    panel.pauseBackground();
                    updateClipState(clip, position.index.intValue());
                }
                lastClip = clip;
            }
        };
        engineListener = new RatioEngineListener(this);
        // Dismissing the title hover runs the same exit check as needsRefresh.
        titleListener = new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                confirmPendingChanges();
            }
        };
        panel = new RatioPanel(context, null, vipController);
        panel.setRatioListener(new RatioSelectListener() {
            @Override
            public void onRatioSelected(float returnRatio) {
                applyRatio(returnRatio);
            }

            // Closes the board first, then reports the export frame ratio as a label with the
            // current clip's two background event texts; the report is skipped when no clip is
            // located.
            @Override
            public void onFinish() {
                commandHub.close(BoardType.CLIP_RATIO);

                VeMSize previewSize = project.getEngine().getExportSize();
                // Example: an export size of 1080x1920 gives 1080 / 1920 = 0.5625.
                float videoRatio = previewSize.width * 1.0f / previewSize.height;
                ClipLocation locate = ClipLocator.locate(project);
                if (locate == null) {
                    return;
                }
                String[] bgEventText = locate.clip.convertClipBgData().getBGEventText();
                ClipAnalytics.reportVideoSizeModify(RatioProvider.INSTANCE.getRatioLabel(videoRatio), bgEventText[0], bgEventText[1]);
            }
        });

        panel.setBgListener(new BackgroundListener() {

            // Before any background has been recorded, returns the located clip's data directly
            // without storing it in bgData; otherwise, or with no project or clip, returns bgData,
            // which may be null.
            @Override
            public ClipBgData getCurrentBgData() {
                // 获取当前背景数据
                if (bgData == null && project != null) {
                    ClipLocation locate = ClipLocator.locate(project);
                    if (locate != null) {
                        return locate.clip.convertClipBgData();
                    }
                }
                return bgData;
            }

            @Override
            public void onBgDataChanged(ClipBgData clipBgData) {
                // Applied as GL data and always recorded as the current background.
                applyClipBackground(clipBgData, null, true, true);
            }

            // Each picker callback builds a ClipBgData and forwards forceRefresh as isViewData, so
            // only refreshing selections update bgData and carry the previous value.
            @Override
            public void onColorSelected(String templateCode, int colorValue, boolean isGL, boolean forceRefresh) { // 纯色
                ClipBgData clipBgData = new ClipBgData(false, new int[0], 0, colorValue, false, null);
                applyClipBackground(clipBgData, templateCode, isGL, forceRefresh);
            }

            @Override
            public void onGradientSelected(String templateCode, int[] gradientColors, int orientation, boolean isGL, boolean forceRefresh) { // 渐变
                ClipBgData clipBgData = new ClipBgData(true, gradientColors, orientation, 0, false, null);
                applyClipBackground(clipBgData, templateCode, isGL, forceRefresh);
            }

            @Override
            public void onMediaSelected(String str, String filePath, int colorValue, boolean isGL, boolean forceRefresh) { // 媒体素材
                ClipBgData clipBgData = new ClipBgData(false, new int[0], 0, colorValue, false, filePath);
                applyClipBackground(clipBgData, str, isGL, forceRefresh);
            }

            // Identical to the ratio listener's onFinish.
            @Override
            public void onFinish() {
                commandHub.close(BoardType.CLIP_RATIO);

                VeMSize previewSize = project.getEngine().getExportSize();
                float videoRatio = previewSize.width * 1.0f / previewSize.height;
                ClipLocation locate = ClipLocator.locate(project);
                if (locate == null) {
                    return;
                }
                String[] bgEventText = locate.clip.convertClipBgData().getBGEventText();
                ClipAnalytics.reportVideoSizeModify(RatioProvider.INSTANCE.getRatioLabel(videoRatio), bgEventText[0], bgEventText[1]);
            }
        });

        // Each control has an enabled and a disabled view sharing one listener;
        // updateButtonVisibility shows exactly one view of each pair.
        rotateButtonEnabled = panel.getRootView().findViewById(ViewIds.btnRotate2);
        rotateButtonDisabled = panel.getRootView().findViewById(ViewIds.btnRotateLId);
        RotateClickListener rotateClickListener = new RotateClickListener(this);
        rotateButtonEnabled.setOnClickListener(rotateClickListener);
        rotateButtonDisabled.setOnClickListener(rotateClickListener);

        zoomButton = panel.getRootView().findViewById(ViewIds.btnScaleId);
        zoomButton.setOnClickListener(new ZoomClickListener(this));

        ResetClickListener resetClickListener = new ResetClickListener(this);
        resetButtonEnabled = panel.getRootView().findViewById(ViewIds.btnReset);
        resetButtonEnabled.setOnClickListener(resetClickListener);
        resetButtonDisabled = panel.getRootView().findViewById(ViewIds.btnResetL);
        resetButtonDisabled.setOnClickListener(resetClickListener);

        MirrorClickListener mirrorClickListener = new MirrorClickListener(this);
        mirrorButtonEnabled = panel.getRootView().findViewById(ViewIds.btnMirror);
        mirrorButtonEnabled.setOnClickListener(mirrorClickListener);
        mirrorButtonDisabled = panel.getRootView().findViewById(ViewIds.btnMirrorL);
        mirrorButtonDisabled.setOnClickListener(mirrorClickListener);

        // Paired with detachCallback in release.
        titleController.attachCallback(titleListener);

        // 进入二级面板时，隐藏预览画面的拖动边框
        clipController.setTouchHidden(true);
    }

    /**
     * Static bridges that let the package-private listener classes reach the private handlers
     * below.
     */
    public static void onRotateClick(ClipRatioBoard board, View view) {
        board.rotateClip(view);
    }

    public static void onZoomClick(ClipRatioBoard board, View view) {
        board.zoomClip(view);
    }

    public static void onResetClick(ClipRatioBoard board, View view) {
        board.resetRatio(view);
    }

    public static void onMirrorClick(ClipRatioBoard board, View view) {
        board.toggleMirror(view);
    }

    public static void onEngineEvent(ClipRatioBoard board, BaseTask baseTask) {
        board.handleEngineEvent(baseTask);
    }

    /**
     * Rotates 90 degrees from the clip's stored angle, wrapping at 360 so 270 becomes 0, and keeps
     * the result in rotateAngle for the exit check. The analytics call runs even when no clip is
     * located.
     */
    private void rotateClip(View view) {
        ClipAnalytics.reportClipToolClick("\u65cb\u8f6c", "background");

        ClipLocation locate = ClipLocator.locate(this.project);
        if (locate == null) {
            return;
        }
        rotateAngle = (locate.clip.getRotateAngle() + 90) % 360;
        this.project.execute(new ClipValueOperation(locate.index, rotateAngle, locate.position));
    }

    // 切换镜像
    private void toggleMirror(View view) {
        ClipLocation locate = ClipLocator.locate(this.project);
        if (locate == null) {
            return;
        }
        // The state flips between 0 and 1 here; any other value read in bindProject becomes 0 on
        // the first click.
        if (mirrorState == 0) {
            mirrorState = 1;
        } else {
            mirrorState = 0;
        }
        this.project.execute(new ClipFlagAction(locate.index , true));

    }

    // 重置参数
    private void resetRatio(View view) {
        // Reset runs as an engine action only; none of the board's tracked fields change here.
        ClipLocation locate = ClipLocator.locate(this.project);
        if (locate == null) {
            return;
        }
        this.project.execute(new ClipParamReset(locate.index));
    }

    /**
     * 设置视频尺寸比例
     *
     * @param value 设置的比例值
     */
    private void applyRatio(float value) {
        if (project == null) {
            return;
        }
        // Uses the selected clip, while the rotate, mirror and reset handlers use
        // ClipLocator.locate.
        ClipLocation locate = ClipLocator.locateSelected(project);
        if (locate == null) {
            return;
        }
        VeMSize originalSize = locate.clip.getSourceSize();
        // A negative value means free ratio and is replaced by the source ratio: a 1920x1080
        // source gives about 1.778, which is what ratio stores.
        boolean isFree = value < 0;
        if (isFree) {
            // value为负时比例设置为自由
            value = originalSize.width * 1.0f / originalSize.height;
        }
        ratio = value;

        // The engine size comes from the ratio alone; isFree is passed along so the operation
        // knows free mode was chosen.
        VeMSize veMSize = AspectUtils.sizeForAspect(value);

        // value为负时设置为自由, 第三个参数为true
        this.project.execute(new ClipSizeOperation(locate.index, veMSize, isFree, locate.position));
    }


    // 释放
    @Override
    public void release() {
        // Removes each registration made in bindProject; skipped when no project was bound.
        if (this.project != null) {
            this.project.removeEventListener(engineListener);
            this.project.getPlayerApi().getGroupListeners().unregister(playerListener);
            this.project.getPlayerApi().getItemListeners().unregister(projectListener);

            this.project.getEngineController().unregisterBackup(uniqueTag);
        }

        //恢复背景的播放
        if (panel != null) {
            panel.resumeBackground();
        }
        if (dataController != null) {
            dataController.setTarget(null);
        }

        // Paired with attachCallback in the constructor.
        titleController.detachCallback();
        //回复预览区域的拖动状态
        clipController.setTouchHidden(false);
    }

    // 获取预览区域的参考坐标
    public int[] getPreviewCenter() {
        // x is half the screen width; y is two thirds of the screen height minus the title bar,
        // with the division done first, so a 2000 px preview height gives 2000 / 3 * 2 = 1332, not
        // 1333.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int titleHeight = getActivity().getResources().getDimensionPixelSize(DimenIds.titleHeight);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int previewHeight = (screenHeight - titleHeight);
        return new int[]{screenWidth / 2, previewHeight / 3 * 2};
    }

    /**
     * Stores the project, sets ratio from the export size, registers the listeners and the backup,
     * then snapshots the selected clip's ratio, rotation, mirror, background and position for
     * hasClipChanged.
     */
    @Override
    public void bindProject(EngineProject engineProject) {
        super.bindProject(engineProject);

        this.project = engineProject;
        panel.setProjectModel(engineProject);
        VeMSize previewSize = this.project.getEngine().getExportSize();
        ratio = previewSize.width * 1.0f / previewSize.height; // 当前尺寸比例

        panel.applyVideoSize(previewSize);

        this.project.getPlayerApi().getGroupListeners().register(playerListener);
        this.project.getPlayerApi().getItemListeners().register(projectListener);
        engineProject.addEventListener(engineListener);
        this.project.getEngineController().registerBackup(uniqueTag);

        // initialRatio comes from the export size, while sourceRatio below comes from the clip's
        // source size; hasClipChanged needs both.
        initialRatio = ratio;

        ClipLocation locate = ClipLocator.locateSelected(this.project);
        if (locate != null) {
            VeMSize sourceSize = locate.clip.getSourceSize();
            sourceRatio = sourceSize.width * 1.0f / sourceSize.height; // 素材原始尺寸比例
            rotateAngle = locate.clip.getRotateAngle();
            initialRotate = rotateAngle;

            mirrorState = locate.clip.getMirrorValue();
            mirrorValue = mirrorState;

            bgData = locate.clip.convertClipBgData();
            // originalBgData is not reassigned anywhere else, so it stays the entry snapshot.
            originalBgData = locate.clip.convertClipBgData();
            // An exception while reading the position is caught and ignored; originalPosInfo then
            // keeps its freshly constructed value.
            try {
                originalPosInfo = new EffectPosInfo();
                EffectPropData[] clipBgParamData = locate.clip.getClipBgParamData();
                originalPosInfo.readClip(clipBgParamData);
            } catch (Throwable e) {
            }
        }

        // 设置初始状态按钮显示
        updateButtonVisibility();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public View createView() {
        return panel.getRootView();
    }

    /**
     * Reloads the current clip into the drag controller, then installs a touch listener that turns
     * drags into EffectPosAction tasks.
     */
    @Override
    public void onResume() {
        // 更新当前Clip
        ClipLocation locate = ClipLocator.locate(this.project);
        if (locate != null) {
            updateClipState(locate.clip, locate.index);
        }

        dataController.setActionListener(new BoardModeHolder.ActionListener() {

            // Copy of the position at touch start, used as the start of the final action and
            // cleared after it.
            private EffectPosInfo startInfo;

            @Override
            public void onTouchStart(EffectPosInfo effectPosInfo) {
                super.onTouchStart(effectPosInfo);
                if (effectPosInfo != null) {
                    startInfo = new EffectPosInfo(effectPosInfo);
                }
            }

            @Override
            public void onTouchEnd(EffectPosInfo effectPosInfo) {
                super.onTouchEnd(effectPosInfo);
                ClipLocation inner = ClipLocator.locate(project);
                // Only a drag with a recorded start produces this action; clipPosInfo then takes
                // the end position for the exit check and for zoom.
                if (effectPosInfo != null && startInfo != null && inner != null) {
                    project.execute(new EffectPosAction(inner.index, effectPosInfo, startInfo));
                    startInfo = null;
                    clipPosInfo = effectPosInfo;
                }
            }

            // Intermediate moves run without a start position, so only the touch-end action
            // carries one.
            @Override
            public void onPosChanging(EffectPosInfo effectPosInfo, boolean reset, boolean flag) {
                super.onPosChanging(effectPosInfo, reset, flag);
                ClipLocation inner = ClipLocator.locate(project);
                if (inner != null) {
                    project.execute(new EffectPosAction(inner.index, effectPosInfo, null));
                }
            }

            @Override
            public void onPosChanged(EffectPosInfo effectPosInfo, boolean reset, boolean flag) {
                super.onPosChanged(effectPosInfo, reset, flag);
                ClipLocation inner = ClipLocator.locate(project);
                if (inner != null) {
                    project.execute(new EffectPosAction(inner.index, effectPosInfo, null));
                }
                if (reset) {
                    // 重置
                    effectBoard.showZoomBackground();
                }
            }
        });
        if (panel != null) {
            panel.release();
        }
    }

    /**
     * Runs the exit check, which closes the board directly or through the dialog, and always
     * reports true.
     */
    @Override
    public boolean needsRefresh() {
        confirmPendingChanges(); // 有修改时弹出确认框
        return true;
    }

    @Override
    public void onRestore(Object o) {
        super.onRestore(o);
        // Other data types are ignored after the base call.
        if (o instanceof EditorIntentInfo2) {
            EditorIntentInfo2 data = (EditorIntentInfo2) o;
            if (data.todoCode == 450007) {
                // 恢复到背景模板面板
                panel.showBackground(data.templateId);
            }
        }
    }

    /**
     * Handles only the background template request: returns false without data, otherwise shows
     * the returned template code in the panel and returns true.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TemplateType.BACKGROUND.getTypeCode()) {
            if (data == null) {
                return false;
            }
            data.getStringExtra("TEMPLATE_GROUP_CODE");
            String templateCode = data.getStringExtra("TEMPLATE_CODE");
            panel.showBackground(templateCode);
            return true;
        }
        return false;
    }

    /**
     * Any data change switches the drag controller to fine-tune mode.
     */
    @Override
    public void onDataChanged(Object data) {
        dataController.setMode(BoardModeHolder.BoardMode.FINE_TUNE);
    }

    // 更新当前Clip对象

    private void updateClipState(ClipModelV2 clipModelV2, int clipIndex) {
        // 更新当前Clip位置信息
        this.clipPosInfo = new EffectPosInfo();
        // clipPosInfo is rebuilt from the clip's background parameters; the end film clip then
        // hides all seven controls, and any other clip puts the drag controller in clip mode
        // targeting that position at the clip's size.
        EffectPropData[] clipBgParamData = clipModelV2.getClipBgParamData();
        clipPosInfo.readClip(clipBgParamData);

        // 当前Clip的尺寸
        VeMSize previewSize = this.project.getClipApi().getClipSize(clipIndex);

        if (clipModelV2.isEndClipFilm()) {
            dataController.setMode(BoardModeHolder.BoardMode.NULL);
            rotateButtonDisabled.setVisibility(View.INVISIBLE); // 禁用按钮不可见
            rotateButtonEnabled.setVisibility(View.INVISIBLE); // 可用按钮不可见
            zoomButton.setVisibility(View.INVISIBLE);
            mirrorButtonEnabled.setVisibility(View.INVISIBLE); // 可用按钮不可见
            mirrorButtonDisabled.setVisibility(View.INVISIBLE); // 禁用按钮不可见
            resetButtonEnabled.setVisibility(View.INVISIBLE); // 可用按钮不可见
            resetButtonDisabled.setVisibility(View.INVISIBLE); // 禁用按钮不可见
        } else {
            dataController.setMode(BoardModeHolder.BoardMode.CLIP);
            dataController.initTarget(clipPosInfo, previewSize.width, previewSize.height);
            updateButtonVisibility();
            zoomButton.setVisibility(View.VISIBLE); // 显示
        }
    }

    /**
     * 更新ClipModelV2背景模板数据
     *
     * @param bgData       Clip背景数据
     * @param templateCode 背景数据的模板编号
     * @param isGL         是否是动态资源
     * @param isViewData   是否记录为当前背景数据, true时旧背景数据一并提交
     */
    private void applyClipBackground(ClipBgData bgData, String templateCode, boolean isGL, boolean isViewData) {
        if (project == null) {
            return;
        }
        ClipLocation located = ClipLocator.locateSelected(project);
        if (located == null) {
            return;
        }
        // 存储用于撤销操作的数据
        if (isViewData) {
            // With isViewData the previous bgData goes into the operation and bgData moves to the
            // new value; otherwise no previous value is passed and bgData is left as it was.
            this.project.execute(new ClipBgOperate(located.index, isGL, bgData, this.bgData, located.clip.getClipBgParamData(), templateCode));
            this.bgData = bgData;
        } else {
            this.project.execute(new ClipBgOperate(located.index, isGL, bgData, null, located.clip.getClipBgParamData(), templateCode));
        }
    }

    // 引擎事件处理
    private void handleEngineEvent(BaseTask baseTask) {
        // Only successful tasks on a bound project are handled; a restored EffectPosAction moves
        // the drag target to its end position so the frame matches the clip.
        if (baseTask.success() && this.project != null) {
            if (baseTask instanceof EffectPosAction) {
                if (baseTask.isRestored()) {
                    EffectPosInfo endPos = ((EffectPosAction) baseTask).getEndPos();
                    dataController.setTarget(endPos);
                }
            } else if (baseTask instanceof ClipSizeOperation) {
            }
        }
    }

    /**
     * 刷新旋转、重置和镜像按钮状态
     *
     * @param clipRatioBoard
     */
    public static void refreshButtonVisibility(ClipRatioBoard clipRatioBoard) {
        // Static entry used by projectListener when the surface rectangle changes.
        clipRatioBoard.updateButtonVisibility();
    }
    /**
     * 更新按钮的可见性状态
     */
    private void updateButtonVisibility() {
        // Requires a bound project. Player readiness picks which view of each rotate, reset and
        // mirror pair is visible; the zoom button is not touched here.
        boolean isClipAvailable = project.getPlayerApi().isReady();
        // 更新按钮可见性
        if (isClipAvailable) {
            rotateButtonDisabled.setVisibility(View.INVISIBLE); // 禁用按钮不可见
            rotateButtonEnabled.setVisibility(View.VISIBLE);

            resetButtonDisabled.setVisibility(View.INVISIBLE); // 禁用按钮不可见
            resetButtonEnabled.setVisibility(View.VISIBLE);

            mirrorButtonDisabled.setVisibility(View.INVISIBLE); // 禁用按钮不可见
            mirrorButtonEnabled.setVisibility(View.VISIBLE);
        } else {
            rotateButtonDisabled.setVisibility(View.VISIBLE);
            rotateButtonEnabled.setVisibility(View.INVISIBLE); // 可用按钮不可见

            resetButtonDisabled.setVisibility(View.VISIBLE);
            resetButtonEnabled.setVisibility(View.INVISIBLE); // 可用按钮不可见

            mirrorButtonDisabled.setVisibility(View.VISIBLE);
            mirrorButtonEnabled.setVisibility(View.INVISIBLE); // 可用按钮不可见
        }
    }

    /**
     * 切换缩放状态并更新缩放按钮文字
     */
    private void toggleFlipState() {
        // Called by zoomClip before computeFitScale, so each click uses the inverted state.
        flipped = !flipped; // 状态切换
        zoomButton.setBottomText(AppStringIds.strVeBasicEnlargeTitle);
    }

    /**
     * 调整Clip为画面的合适的大小
     */
    private void zoomClip(View view) {
        // Needs clipPosInfo from updateClipState or a drag; returns before analytics when it is
        // missing.
        if (clipPosInfo == null) {
            return;
        }
        ClipAnalytics.reportClipToolClick("\u653e\u5927/\u7f29\u5c0f", "background");
        ClipLocation locate = ClipLocator.locate(this.project);
        if (locate == null) {
            return;
        }
        VeMSize videoSize = this.project.getPlayerApi().getPreviewSize();

        toggleFlipState();

        // 计算缩放比例
        float scale = computeFitScale(locate.index, videoSize, flipped);

        // 以10000为基准设置宽高，并居中显示
        clipPosInfo.width = clipPosInfo.height = 10000 * scale;
        // Positions use a 10000 base, so 5000 centres the clip and scale 1.0 means 10000; a scale
        // of 1.788 gives 17880 for both sides.
        clipPosInfo.centerPosX = 5000;
        clipPosInfo.centerPosY = 5000;
        // Runs without a start position, and clipPosInfo has been changed in place.
        EffectPosAction posAction = new EffectPosAction(locate.index, clipPosInfo, null);
        this.project.execute(posAction);
    }

    /**
     * 获取裁剪时的缩放比例
     *
     * @param clipIndex   当前Clip索引
     * @param videoSize   画面尺寸
     * @param isFlippable 当前缩放切换状态
     * @return 缩放比例
     */
    private float computeFitScale(int clipIndex, VeMSize videoSize, boolean isFlippable) {
        VeMSize sourceSize = this.project.getClipApi().getClipSize(clipIndex);
        VeMSize maxSize = SizeUtils.fitSizeToBounds(sourceSize, videoSize); // Clip在背景中的最大尺寸
        float sourceRatio = sourceSize.width * 1.0f / sourceSize.height;
        float frameRatio = videoSize.width * 1.0f / videoSize.height;
        // Fits along the height when the source is at least as wide as the frame, otherwise along
        // the width, dividing the frame side by the clip's fitted side.
        float fitScale = sourceRatio >= frameRatio ? (videoSize.height * 1.0f / maxSize.height) : (videoSize.width * 1.0f / maxSize.width);
        // With the toggle on, a scale within 0.05 of 1 snaps to exactly 1.
        if (isFlippable) {
            if (isNear(1.0f, fitScale, 0.05f)) {
                fitScale = 1.0f;
            }
        } else {
            // With it off, a chosen ratio within 0.05 of the frame ratio gives 1; otherwise the
            // scale grows by the ratio mismatch plus 0.01. Example: fitScale 1.0, ratio 1.778 and
            // frameRatio 1.0 give 1.778 + 0.01 = 1.788; ratio 0.5625 with frameRatio 1.0 gives 1.0
            // / 0.5625 + 0.01, about 1.788.
            if (isNear(frameRatio, ratio, 0.05f)) {
                fitScale = 1.0f;
            } else {
                if (ratio < 0) {
                    // The sign change is written to the field, so it persists for hasClipChanged.
                    ratio = -ratio;
                }
                if (ratio > 1.0f) {
                    fitScale = fitScale * ratio / frameRatio;
                } else {
                    fitScale = fitScale * frameRatio / ratio;
                }
                fitScale += 0.01f;
            }
        }
        return fitScale;
    }

    /**
     * Strict comparison: a difference exactly equal to the tolerance is not near.
     */
    private static boolean isNear(float a, float b, float tolerance) {
        return Math.abs(a - b) < tolerance;
    }

    // 检测是否有未保存的修改
    private boolean hasClipChanged() {
        // 检测比例是否改变
        if (initialRatio != ratio && ratio != sourceRatio) {
            // A ratio counts as changed only if it differs from both the entry ratio and the
            // source ratio; entering at 1.0 and choosing free on a 1920x1080 source sets ratio to
            // about 1.778, equal to sourceRatio, so this check does not fire.
            return true;
        }
        // 检测旋转角度是否改变
        if (initialRotate != rotateAngle) {
            return true;
        }
        //检测镜像是否改变
        if (mirrorValue != mirrorState) {
            return true;
        }
        //检测背景是否被修改
        if (this.bgData == null  || !this.bgData.isEmpytBg() ) {
            // Skipped when bgData is non-null and reports an empty background; otherwise a null on
            // only one side counts as changed, and two non-null values are compared with
            // isBGEqual.
            if(this.originalBgData == null && this.bgData != null
                    ||this.originalBgData != null && this.bgData == null){
                return true;
            }else{//都不空
                if(this.originalBgData != null && this.bgData != null && !this.originalBgData.isBGEqual(this.bgData)){
                    return true;
                }
            }
        }

        // Position is compared only when both values exist.
        if(this.clipPosInfo!=null && this.originalPosInfo != null){
            if(!originalPosInfo.isPosEqual(this.clipPosInfo)){
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the exit click, then closes at once and returns false when nothing changed; with
     * changes it shows a dialog and returns true, where confirm first undoes to the backup
     * registered in bindProject and cancel only closes, keeping the edits.
     */
    private boolean confirmPendingChanges() {
        boolean changed = hasClipChanged();
        EditorXBehaviour.reportClickExitSecondPage("\u6bd4\u4f8b\u80cc\u666f");
        // 有修改时弹出确认框，否则直接退出二级面板
        if (changed) {
            ConfirmDialogHelper.showConfirmDialog(context, new ConfirmDialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (project != null) {
                        project.getEngineController().undoToBackup(uniqueTag);
                    }
                    if (panel != null) {
                        commandHub.close(BoardType.CLIP_RATIO);
                    }
                }

                @Override
                public void onCancel() {
                    if (panel != null) {
                        commandHub.close(BoardType.CLIP_RATIO);
                    }
                }
            });
            return true;
        }
        commandHub.close(BoardType.CLIP_RATIO);
        return false;
    }
}
