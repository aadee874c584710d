/*
 * Edits one subtitle effect in effect group 3 and keeps the engine, the collage view and the
 * player in step with it. The public entry points do several things: they build a
 * ScaleRotateViewState from a style path, wrap it in an EffectDataModel held in effectModel, and
 * send an engine operation (add, path update, alpha, text bubble edit, animation toggle, reload)
 * through project.execute. When those operations finish, projectListener reacts by setting the
 * fake layer mode, updating the timeline and seeking the player. The add paths call
 * refreshLayerCount first, so groupIndex matches the current size of group 3 when the add is
 * executed. The state shared across calls is effectModel, groupIndex and originalLength from the
 * base board.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.model.Range;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.subtitle.text.SubtitleTextProvider;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.EffectBoardHost;
import com.selvanex.teldedex.editorx.board.effect.ui.BaseEffectBoardView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.sdk.effect.AnimToggleOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectAlphaAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.EffectReloadAction;
import com.selvanex.teldedex.sdk.effect.TextAnimationOperation;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.SubtitleFontModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.theme.ThemeTextTranslator;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;

/**
 * Passes group id 3 to the base board, the same id this class uses for every effect list lookup
 * and new model.
 */
public class SubtitleEffectBoard extends BaseEffectBoard {
    /**
     * Built in the constructor; applyViewState uses it to translate text of states flagged
     * bNeedTranslate.
     */
    private ThemeTextTranslator theme;
    private Context context;
    /**
     * Optional host; when null, speech mode is never applied and text-change notices are dropped.
     */
    private EffectBoardHost editListener;
    /**
     * Chooses in syncTimelinePosition between seeking to the effect's first millisecond (true) or
     * its last one (false).
     */
    public boolean seekToStart = true;
    /**
     * When set, the next onDeactivate refreshes the collage view once and clears the flag.
     */
    public boolean pendingInit;

    /**
     * Reacts only to successful tasks and matches add and path-update results to effectModel by
     * unique id, so results for other effects leave the board untouched.
     */
    private final ProjectEventListener projectListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask task) {
            if (!task.success()) return;
            // A ClipEvent goes on only when its model belongs to group 3. Tasks that are not
            // ClipEvents skip this filter and reach the type checks below.
            if (task instanceof ClipEvent) {
                if (((ClipEvent) task).getEffectDataModel() != null
                        && ((ClipEvent) task).getEffectDataModel().groupId == 3) {
                    // handled below
                } else {
                    return;
                }
            }
            if (task instanceof EffectAddAction) {
                EffectDataModel addModel = ((EffectAddAction) task).getEffectDataModel();
                if (effectModel != null && addModel.getUniqueId().equals(effectModel.getUniqueId())) {
                    // A default-template state gets a mode without flip handles; any other state
                    // gets the mode that also offers flipping.
                    if (effectModel.getScaleRotateViewState().isDftTemplate) {
                        collageView.getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_SCALE);
                    } else {
                        collageView.getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
                    }
                    // In overlay mode the timeline is refreshed here and again below. For
                    // animated-text templates, playback also seeks to the effect's start, forcing
                    // a frame there.
                    if (((EffectAddAction) task).isOverlayMode()) {
                        updateTimeline();
                        XytInfo xytInfo = XytFacade.findXytInfo(((EffectAddAction) task).getEffectDataModel().getEffectPath());
                        if (xytInfo != null && EffectIdHelper.isAnimatedText(xytInfo.ttidLong)) {
                            project.getEngine().getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT, true);
                        }
                    } else if (collageView.getMainLayout() instanceof BaseEffectBoardView) {
                        ((BaseEffectBoardView) collageView.getMainLayout()).refreshScaleRotateTarget();
                    }
                    updateTimeline();
                    refreshEffectView();
                    // Blocks the mini timeline while an effect is on the board; a finished delete
                    // clears the block again.
                    collageView.setMiniTimelineBlock(true);
                    // Copies the layer id carried by the finished action's model onto effectModel,
                    // which may be a different object with the same unique id.
                    effectModel.effectLayerId = ((EffectAddAction) task).getEffectDataModel().effectLayerId;
                }
            } else if (task instanceof EffectPathUpdateOperate) {
                EffectDataModel pathModel = ((EffectPathUpdateOperate) task).getEffectDataModel();
                if (effectModel != null && pathModel.getUniqueId().equals(effectModel.getUniqueId())) {
                    if (effectModel.getScaleRotateViewState().isDftTemplate) {
                        collageView.getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_SCALE);
                    } else {
                        collageView.getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
                    }
                    updateTimeline();
                    XytInfo xytInfo = XytFacade.findXytInfo(((EffectPathUpdateOperate) task).getEffectDataModel().getEffectPath());
                    if (xytInfo != null && EffectIdHelper.isAnimatedText(xytInfo.ttidLong)) {
                        project.getEngine().getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT, true);
                    }
                    refreshEffectView();
                    collageView.setMiniTimelineBlock(true);
                    updateEditState();
                }
            } else if (task instanceof EffectDeleteAction) {
                // Any successful delete in scope unblocks the mini timeline, with no unique id
                // check.
                collageView.setMiniTimelineBlock(false);
            } else if (task instanceof EffectRangeOperate) {
                // Range changes are forwarded without comparing ids; onEffectRangeChanged receives
                // the changed model.
                EffectDataModel rangeModel = ((EffectRangeOperate) task).getEffectDataModel();
                onEffectRangeChanged(rangeModel);
            }
        }
    };

    @Override
    public void registerListener() {
        super.registerListener();
        // Registered here and removed in unregisterListener. The two must stay paired, or the listener keeps
        // firing after detach.
        if (project != null) project.addEventListener(projectListener);
    }

    @Override
    public void onDeactivate() {
        if (pendingInit) {
            collageView.refreshView();
            pendingInit = false;
        }
    }

    /**
     * The text provider gets an empty first value plus two localized strings, which the translator
     * can substitute into theme text.
     */
    public SubtitleEffectBoard(Context context, BoardController2 controller) {
        super(3, controller);
        this.context = context;
        theme = new ThemeTextTranslator();
        theme.setTextProvider(new SubtitleTextProvider("", context.getString(AppStringIds.strVePrjInfoLocationUnknow),
                context.getString(AppStringIds.strVeDefaultNickName)));
    }

    /**
     * Sets groupIndex to the current number of group-3 effects. The add paths then pass it as the
     * index to EffectAddAction.
     */
    private void refreshLayerCount() {
        groupIndex = project.getEffectApi().getEffectList(3).size();
    }

    /**
     * Hides the fake layer's frame right after base activation, keeping its target.
     */
    @Override
    public void onActivate() {
        super.onActivate();
        hideFakeLayer();
    }

    /**
     * Only acts in speech mode. It copies the current model's styling onto every effect from
     * getSpeechEffects, then reloads them all with one EffectReloadAction.
     */
    public void applySpeechGroup() {
        if (editListener != null && editListener.isSpeechMode()) {
            // Refreshes the engine's effect list before reading it, so the copy runs on the
            // current group contents.
            project.getEffectApi().refreshEffects();
            List<EffectDataModel> speechEffects = getSpeechEffects();
            syncEffectsFromList(speechEffects, effectModel);
            EffectReloadAction reloadAction = new EffectReloadAction(speechEffects);
            project.execute(reloadAction);
        }
    }

    /**
     * Returns an empty list when effectModel or its text source is missing. It returns the whole
     * group-3 list when the current effect is not speech. Otherwise it keeps only the speech
     * effects.
     */
    public List<EffectDataModel> getSpeechEffects() {
        List<EffectDataModel> speechList = new ArrayList<>();
        if (effectModel == null || effectModel.getKitEffectAttribute() == null || effectModel.getKitEffectAttribute().getTextSource() == null) {
            return speechList;
        }
        if (!effectModel.getKitEffectAttribute().getTextSource().isSpeech()) {
            return project.getEffectApi().getEffectList(3);
        }
        for (EffectDataModel model : project.getEffectApi().getEffectList(3)) {
            if (model != null && model.getKitEffectAttribute() != null
                    && model.getKitEffectAttribute().getTextSource() != null
                    && model.getKitEffectAttribute().getTextSource().isSpeech()) {
                speechList.add(model);
            }
        }
        return speechList;
    }

    /**
     * Does nothing when there is no model or no kit attribute.
     */
    public void setKitFontSize(int fontSize) {
        if (effectModel != null && effectModel.getKitEffectAttribute() != null) {
            effectModel.getKitEffectAttribute().setFontSize(fontSize);
        }
    }

    public void setEditListener(EffectBoardHost host) {
        editListener = host;
    }

    /**
     * Requires effectModel and its destination range. It updates the timeline, then seeks to the
     * effect's start position.
     */
    public void focusTimelineStart() {
        updateTimeline();
        project.getEngine().getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT, true);
    }

    @Override
    public void unregisterListener() {
        super.unregisterListener();
        if (project != null) project.removeEventListener(projectListener);
    }

    /**
     * Returns early without a project, a model or a range. Example for the end case: position 1000
     * and length 3000 seek to 3999, the last millisecond inside the range.
     */
    @Override
    public void syncTimelinePosition() {
        if (project == null || effectModel == null || effectModel.getDestRange() == null) return;
        if (seekToStart) {
            project.getEngine().getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT);
            // The frame is drawn at the start position only while the board is not yet ready.
            if (!ready && effectModel != null) showFakeLayer();
        } else {
            hideFakeLayer();
            project.getEngine().getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition() + effectModel.getDestRange().getmTimeLength() - 1, PlayerCallback.SeekSource.EFFECT);
        }
    }

    /**
     * Works in place and returns the same object. A length of zero or less becomes 3000 ms; a null
     * range is left alone.
     */
    public EffectDataModel ensureMinDuration(EffectDataModel model) {
        if (model.getDestRange() != null && model.getDestRange().getmTimeLength() <= 0) {
            model.getDestRange().setmTimeLength(3000);
            AppLog.debug("effect length set to < 3000");
        }
        return model;
    }

    /**
     * viewState must be non-null. The range is copied into a new VeRange, or left null. The effect
     * path comes from the view state's style path, and the origin's text anim info object is
     * assigned as is, not cloned.
     */
    public EffectDataModel createEffectModel(EffectDataModel originModel, ScaleRotateViewState viewState, Range range) {
        EffectDataModel model = new EffectDataModel();
        model.setScaleRotateViewState(viewState);
        model.setDestRange(range != null ? new VeRange(range.getmPosition(), range.getmTimeLength()) : null);
        model.groupId = 3;
        model.setEffectPath(viewState.mStylePath);
        if (originModel != null) {
            model.mTextAnimInfo = originModel.mTextAnimInfo;
        }
        return model;
    }

    /**
     * Null text counts as default because TextUtils.isEmpty is checked first. Null state or
     * context gives false.
     */
    private boolean isDefaultText(ScaleRotateViewState state) {
        if (state == null || context == null) return false;
        return TextUtils.isEmpty(state.getTextBubbleText())
                || context.getResources().getString(AppStringIds.subtitleDefaultTitle).equals(state.getTextBubbleText())
                || state.getTextBubbleText().equals(state.getDefaultInputText());
    }

    /**
     * Returns the built state, or null when the style yields none; applyViewState ignores null.
     */
    public ScaleRotateViewState buildViewStateWithFont(boolean forceRebuild, String stylePath, ScaleRotateViewState existingState, String fontPath, String defaultText) {
        try {
            // When no default text is given and the existing text still equals the kit's default
            // input text, the old placeholder is not carried over. A deep copy is reset to its
            // bubble default text instead, leaving the caller's state unchanged. Exceptions from
            // this check, such as a missing kit attribute, are only logged.
            if (TextUtils.isEmpty(defaultText) && existingState != null && !TextUtils.isEmpty(existingState.getTextBubbleText())
                    && effectModel != null && existingState.getTextBubbleText().equals(effectModel.getKitEffectAttribute().getDefaultInputText())) {
                existingState = existingState.deepClone();
                existingState.setTextBubbleText(existingState.getTextBubbleDftText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The font path is set after the build so it overrides whatever the style brought.
        ScaleRotateViewState state = buildViewState(forceRebuild, stylePath, existingState);
        if (state != null) {
            state.setFontPath(fontPath);
        }
        applyViewState(state);
        return state;
    }

    /**
     * Pauses playback first. It returns without any operation when the model has no unique id. The
     * group index of the effect is looked up and passed to TextAnimationOperation together with
     * fadeIn, alignment and fadeOut in that order.
     */
    public void updateEffectTime(int alignment, long fadeIn, String fadeOut) {
        if (effectModel == null) return;
        project.getEngine().getPlayerApi().getController().pause();
        String uniqueId = effectModel.getUniqueId();
        if (TextUtils.isEmpty(uniqueId)) return;
        int index = project.getEffectApi().indexOfEffect(uniqueId, effectModel.groupId);
        TextAnimationOperation operation = new TextAnimationOperation(effectModel, index, fadeIn, alignment, fadeOut);
        project.execute(operation);
    }

    @Override
    public void onStateChanged(ScaleRotateViewState newState) {
        applyViewState(newState);
    }

    /**
     * Copies styling from source onto each target while each target keeps its own center, range,
     * unique id and text. Null targets and targets with key frames are skipped. A clone failure is
     * caught outside the loop, so the remaining targets are not processed.
     */
    public void syncEffectsFromList(List<EffectDataModel> targetList, EffectDataModel source) {
        if (source == null) return;
        try {
            for (EffectDataModel target : targetList) {
                if (target == null) continue;
                if (target.keyFrameRanges != null && target.keyFrameRanges.size() > 0) continue;

                // Both are cloned: save overwrites target with the source data, so targetCopy is
                // the only record of the values restored below.
                EffectDataModel sourceCopy = source.clone();
                EffectDataModel targetCopy = target.clone();
                target.save(sourceCopy);
                target.getScaleRotateViewState().mEffectPosInfo.centerPosX = targetCopy.getScaleRotateViewState().mEffectPosInfo.centerPosX;
                target.getScaleRotateViewState().mEffectPosInfo.centerPosY = targetCopy.getScaleRotateViewState().mEffectPosInfo.centerPosY;
                target.setDestRange(new VeRange(targetCopy.getDestRange()));
                target.setUniqueId(targetCopy.getUniqueId());
                target.getScaleRotateViewState().setTextBubbleText(targetCopy.getScaleRotateViewState().getTextBubbleText());
                // Lays the text out again, because the restored text may differ from the source
                // text the style was applied with.
                applyViewState(target.getScaleRotateViewState());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    // Font size limits derived from the effect's on-screen rect and the stream size.
    public static SubtitleFontModel createFontModel(EngineProject project, EffectPosInfo posInfo, Context context) {
        // Example: a 300x400 rect has diagonal 500. If 20dp is 60px, minWidth is 60*300/500 = 36.
        // A zero-size rect makes both limits 0, since 0/0 in float casts to int 0.
        SubtitleFontModel fontModel = new SubtitleFontModel();
        VeMSize canvasSize = project.getEngine().getExportSize();
        Rect posRect = posInfo.getRectByDisplaySize(canvasSize);
        int diagonal = (int) Math.sqrt(posRect.width() * posRect.width() + posRect.height() * posRect.height());
        int baseFontSize = DensityUtil.dpToPx(context, 20.0F);
        int minSide = posRect.width() > posRect.height() ? posRect.height() : posRect.width();
        int minWidth = (int) (baseFontSize * minSide * 1.0f / diagonal);
        // sideLimit is the shorter canvas side. Both branches below compute
        // 2*sideLimit*shorterRectSide/longerRectSide. Example: a 1080x1920 canvas with a 300x400
        // rect gives 2160*300/400 = 1620.
        int sideLimit = canvasSize.height > canvasSize.width ? canvasSize.width : canvasSize.height;
        int maxWidth;
        if (posRect.width() > posRect.height()) {
            maxWidth = (int) (posRect.height() * 1.0f * sideLimit * 2 / posRect.width());
        } else {
            maxWidth = (int) (sideLimit * 2 * posRect.width() * 1.0f / posRect.height());
        }
        fontModel.initWidth = posRect.width();
        fontModel.initHeight = posRect.height();
        // A new subtitle starts at size 25 with origin 25 and a ceiling of 100.
        fontModel.currentSize = 25;
        fontModel.originSize = 25;
        fontModel.minWidth = minWidth;
        fontModel.maxWidth = maxWidth;
        fontModel.maxFontSize = 100;
        Log.d("jdoe", "minwidth:" + minWidth + "===maxWidth:" + maxWidth + "===currentSize:" + fontModel.currentSize);
        return fontModel;
    }

    /**
     * Returns an empty font model for a null model. Otherwise it uses the same min and max width
     * rules as createFontModel, with a floor of 1 and sizes taken from the model where present.
     */
    public static SubtitleFontModel createFontModelForEffect(EngineProject project, EffectPosInfo posInfo, EffectDataModel model, Context context) {
        SubtitleFontModel fontModel = new SubtitleFontModel();
        if (model == null) return fontModel;

        VeMSize canvasSize = project.getEngine().getExportSize();
        Rect posRect = posInfo.getRectByDisplaySize(canvasSize);
        int diagonal = (int) Math.sqrt(posRect.width() * posRect.width() + posRect.height() * posRect.height());
        int baseFontSize = DensityUtil.dpToPx(context, 20.0F);
        int minSide = posRect.width() > posRect.height() ? posRect.height() : posRect.width();
        int minWidth = (int) (baseFontSize * minSide * 1.0f / diagonal);
        int sideLimit = canvasSize.height > canvasSize.width ? canvasSize.width : canvasSize.height;
        int maxWidth;
        if (posRect.width() > posRect.height()) {
            maxWidth = (int) (posRect.height() * 1.0f * sideLimit * 2 / posRect.width());
        } else {
            maxWidth = (int) (sideLimit * 2 * posRect.width() * 1.0f / posRect.height());
        }
        fontModel.initWidth = posRect.width();
        fontModel.initHeight = posRect.height();
        fontModel.minFontSize = 1;

        // A stored kit font size wins when non-zero. Without one, speech effects start at 12 and
        // others at 25.
        if (model.getKitEffectAttribute() != null && model.getKitEffectAttribute().getFontSize() != 0) {
            fontModel.currentSize = model.getKitEffectAttribute().getFontSize();
        } else {
            fontModel.currentSize = BubbleTextUtil.isSpeechEffect(model) ? 12 : 25;
        }

        // An existing font model keeps its origin size and initial dimensions, replacing the
        // rect-based ones set above.
        if (model.subtitleFontModel != null) {
            fontModel.originSize = model.subtitleFontModel.originSize;
            fontModel.initWidth = model.subtitleFontModel.initWidth;
            fontModel.initHeight = model.subtitleFontModel.initHeight;
        } else {
            // The kit's initial width and origin font size are used only for models with key
            // frames and only when non-zero. Otherwise the rect width and currentSize are used.
            fontModel.initWidth = model.keyFrameRanges != null && model.keyFrameRanges.size() > 0
                    && model.getKitEffectAttribute() != null && model.getKitEffectAttribute().getInitWidth() != 0
                    ? model.getKitEffectAttribute().getInitWidth() : posRect.width();
            fontModel.originSize = model.keyFrameRanges != null && model.keyFrameRanges.size() > 0
                    && model.getKitEffectAttribute() != null && model.getKitEffectAttribute().getOriginFontSize() != 0
                    ? model.getKitEffectAttribute().getOriginFontSize() : fontModel.currentSize;
            fontModel.initHeight = posRect.height();
        }

        Log.d("ksmith", "dealFontSize originSize = " + fontModel.originSize);
        fontModel.minWidth = minWidth;
        fontModel.maxWidth = maxWidth;
        fontModel.maxFontSize = 100;
        Log.d("ksmith", "initWidth:" + fontModel.initWidth + "===maxWidth:" + maxWidth + "===currentSize:" + fontModel.currentSize);
        return fontModel;
    }

    /**
     * Swaps the style of the current effect and keeps its text, alpha and animation. existingState
     * must be non-null, and getOriginModel must return a model with text anim info. A
     * CloneNotSupportedException is logged and the method still returns true.
     */
    public boolean replaceSubtitleState(String stylePath, ScaleRotateViewState existingState, String fontPath, String defaultText) {
        project.getEngine().getPlayerApi().getController().pause();
        try {
            ScaleRotateViewState clonedState = existingState.deepClone();
            EffectDataModel originModel = getOriginModel();
            // A font path stored on the kit attribute takes precedence over the fontPath argument.
            if (effectModel != null && effectModel.getKitEffectAttribute() != null
                    && !TextUtils.isEmpty(effectModel.getKitEffectAttribute().getFontPath())) {
                fontPath = effectModel.getKitEffectAttribute().getFontPath();
            }
            ScaleRotateViewState newViewState = buildViewStateWithFont(true, stylePath, clonedState, fontPath, defaultText);
            if (newViewState == null) return false;

            // A placeholder text is replaced by the caller's defaultText, or by the localized
            // default title when none is given. The host is told in both cases.
            if (!TextUtils.isEmpty(defaultText) && isDefaultText(newViewState)) {
                newViewState.setTextBubbleText(defaultText);
                notifyTextChanged(newViewState.getTextBubbleText());
            } else if (context != null && TextUtils.isEmpty(defaultText) && isDefaultText(newViewState)) {
                newViewState.setTextBubbleText(context.getResources().getString(AppStringIds.subtitleDefaultTitle));
                notifyTextChanged(newViewState.getTextBubbleText());
            }

            // Stores the default input text both on the state and on the kit attribute.
            newViewState.setDefaultInputText(defaultText);
            setDefaultText(newViewState.getDefaultInputText());
            if (!TextUtils.isEmpty(fontPath)) {
                newViewState.mTextBubbleInfo.setAllFontPath(fontPath);
            }

            effectModel.setScaleRotateViewState(newViewState);
            effectModel.setEffectPath(stylePath);
            // Applies the new style's length only while the range still equals originalLength, so a
            // duration the user changed survives a style swap. For example, originalLength 3000 with
            // a range of 3000 takes the new length, but a range trimmed to 2000 stays 2000.
            int newLength = getDurationAt(newViewState, effectModel.getDestRange().getmPosition());
            if (originalLength == effectModel.getDestRange().getmTimeLength()) {
                effectModel.getDestRange().setmTimeLength(newLength);
                originalLength = newLength;
            }
            // Alpha and a clone of the animation info come from the origin model, so the swap does
            // not reset them.
            effectModel.alpha = originModel.alpha;
            effectModel.mTextAnimInfo = originModel.mTextAnimInfo.clone();
            // The engine result comes back through projectListener's EffectPathUpdateOperate
            // branch.
            EffectPathUpdateOperate pathUpdateOperate = new EffectPathUpdateOperate(groupIndex, effectModel, originModel);
            project.execute(pathUpdateOperate);
            showFakeLayer();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Uses the host's no-update setter; does nothing without a host.
     */
    private void notifyTextChanged(String text) {
        if (editListener != null) editListener.setTextNotUpdate(text);
    }

    /**
     * Adds a new subtitle at the playhead. It returns false when canAddEffect refuses the position
     * or the style yields no state or bubble info.
     */
    public boolean replaceWithNewSubtitle(String stylePath, String fontPath, String defaultText) {
        project.getEngine().getPlayerApi().getController().pause();
        if (!canAddEffect(getPlayerPosition())) return false;

        refreshLayerCount();
        ScaleRotateViewState viewState = buildViewStateWithFont(false, stylePath, null, fontPath, defaultText);
        if (viewState == null || viewState.mTextBubbleInfo == null) return false;

        viewState.mTextBubbleInfo.setAllFontPath(fontPath);
        // originalLength records the style's default length; replaceSubtitleState later compares
        // the range with it.
        int length = getDefaultDuration(viewState);
        originalLength = length;
        EffectDataModel model = createEffectModel(null, viewState, new Range(getPlayerPosition(), length));
        effectModel = ensureMinDuration(model);
        // New subtitles get fresh font limits from their on-screen rect.
        effectModel.subtitleFontModel = createFontModel(project, effectModel.getScaleRotateViewState().mEffectPosInfo, context);
        dispatchRefresh(true, true);
        showFakeLayer();
        return true;
    }

    /**
     * Null or empty text is stored as an empty string; no model or kit attribute means no change.
     */
    public void setDefaultText(String text) {
        if (effectModel != null && effectModel.getKitEffectAttribute() != null) {
            if (TextUtils.isEmpty(text)) {
                effectModel.getKitEffectAttribute().setDefaultInputText("");
            } else {
                effectModel.getKitEffectAttribute().setDefaultInputText(text);
            }
        }
    }

    /**
     * Same rule as setDefaultText: null or empty becomes an empty string.
     */
    public void setKitFontPath(String fontPath) {
        if (effectModel != null && effectModel.getKitEffectAttribute() != null) {
            if (TextUtils.isEmpty(fontPath)) {
                effectModel.getKitEffectAttribute().setFontPath("");
            } else {
                effectModel.getKitEffectAttribute().setFontPath(fontPath);
            }
        }
    }

    // Adds the current effect model to the project and marks the board as changed.
    private void dispatchRefresh(boolean updateKeyFrame, boolean selectTarget) {
        // Note the order: selectTarget is passed before updateKeyFrame. The finished add is
        // handled by projectListener, matched on effectModel's unique id.
        EffectAddAction addAction = new EffectAddAction(groupIndex, selectTarget, updateKeyFrame, effectModel);
        project.execute(addAction);
        dirty = true;
        setEffectFocus(true);
        showFakeLayer();
    }

    /**
     * replaceMode 1 keeps the origin's font and text, 2 keeps only its text, and any other value
     * keeps neither. It returns false on a refused position, a missing state or a null origin.
     */
    public boolean replaceEffectByMode(String stylePath, EffectDataModel originModel, int replaceMode) {
        project.getEngine().getPlayerApi().getController().pause();
        if (!canAddEffect(getPlayerPosition())) return false;

        refreshLayerCount();
        ScaleRotateViewState viewState = createViewState(false, stylePath, null);
        if (viewState == null || originModel == null || originModel.getScaleRotateViewState() == null) return false;

        if (replaceMode == 1) {
            viewState.setFontPath(originModel.getScaleRotateViewState().getTextFontPath());
            viewState.setTextBubbleText(originModel.getScaleRotateViewState().getTextBubbleText());
        } else if (replaceMode == 2) {
            viewState.setTextBubbleText(originModel.getScaleRotateViewState().getTextBubbleText());
        }

        // A paid origin style is cleared on the origin model itself before the new model is built
        // from it.
        if (needsPurchase(originModel.getEffectPath())) {
            originModel.setEffectPath("");
        }

        int length = getDefaultDuration(viewState);
        originalLength = length;
        // createEffectModel carries the origin's text anim info object into the new model.
        EffectDataModel newModel = createEffectModel(originModel, viewState, new Range(getPlayerPosition(), length));
        effectModel = ensureMinDuration(newModel);
        effectModel.subtitleFontModel = createFontModel(project, effectModel.getScaleRotateViewState().mEffectPosInfo, context);
        dispatchRefresh(true, true);
        return true;
    }

    /**
     * Replaces originModel's style at the playhead. It keeps the origin's view state object,
     * position, flips, text and font sizes. originModel and its subtitleFontModel must be
     * non-null.
     */
    public boolean replaceEffect(String stylePath, EffectDataModel originModel) {
        project.getEngine().getPlayerApi().getController().pause();
        if (!canAddEffect(getPlayerPosition())) return false;

        refreshLayerCount();
        ScaleRotateViewState viewState = createViewState(false, stylePath, originModel.getScaleRotateViewState());
        if (viewState == null) return false;

        int length = getDefaultDuration(viewState);
        originModel.getScaleRotateViewState().mLineNum = 1;
        originModel.getScaleRotateViewState().setTextBubbleText(viewState.getTextBubbleText());
        // The new state's size is kept while center and flips come from the origin. This object
        // becomes the origin state's position info.
        EffectPosInfo posInfo = viewState.mEffectPosInfo;
        posInfo.centerPosX = originModel.getScaleRotateViewState().mEffectPosInfo.centerPosX;
        posInfo.centerPosY = originModel.getScaleRotateViewState().mEffectPosInfo.centerPosY;
        posInfo.isHorFlip = originModel.getScaleRotateViewState().mEffectPosInfo.isHorFlip;
        posInfo.isVerFlip = originModel.getScaleRotateViewState().mEffectPosInfo.isVerFlip;
        originModel.getScaleRotateViewState().mEffectPosInfo = posInfo;

        // A kit default input text, when present, overrides the text copied just above.
        if (originModel.getKitEffectAttribute() != null && !TextUtils.isEmpty(originModel.getKitEffectAttribute().getDefaultInputText())) {
            originModel.getScaleRotateViewState().setTextBubbleText(originModel.getKitEffectAttribute().getDefaultInputText());
        }

        originalLength = length;
        EffectDataModel model = createEffectModel(originModel, viewState, new Range(getPlayerPosition(), length));
        effectModel = ensureMinDuration(model);

        if (originModel.getKitEffectAttribute() != null && !TextUtils.isEmpty(originModel.getKitEffectAttribute().getFontPath())) {
            effectModel.getKitEffectAttribute().setFontPath(originModel.getKitEffectAttribute().getFontPath());
        }

        effectModel.setScaleRotateViewState(originModel.getScaleRotateViewState());
        effectModel.subtitleFontModel = originModel.subtitleFontModel;
        // The font model is rebuilt from the new position info; only the sizes and initial width
        // from the origin survive below.
        effectModel.subtitleFontModel = createFontModel(project, effectModel.getScaleRotateViewState().mEffectPosInfo, context);

        if (effectModel.subtitleFontModel != null) {
            effectModel.subtitleFontModel.originSize = originModel.subtitleFontModel.originSize;
            effectModel.subtitleFontModel.currentSize = originModel.subtitleFontModel.currentSize;
            if (effectModel.subtitleFontModel.currentSize != 0) {
                // Scales the box by currentSize over the base font size. For example, size 50 on a
                // base of 25 doubles width and height. posInfo is the object inside effectModel's
                // state.
                posInfo.width *= effectModel.subtitleFontModel.currentSize * 1.0f / BubbleTextUtil.getBaseFontSize(effectModel);
                posInfo.height *= effectModel.subtitleFontModel.currentSize * 1.0f / BubbleTextUtil.getBaseFontSize(effectModel);
            }
            effectModel.subtitleFontModel.initWidth = originModel.subtitleFontModel.initWidth;
        }

        effectModel.alpha = originModel.alpha;
        try {
            effectModel.mTextAnimInfo = originModel.mTextAnimInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        dispatchRefresh(true, true);
        return true;
    }

    /**
     * Duplicates the current effect into a new range. It returns silently when there is no model
     * or the position is refused.
     */
    public void cloneAndAdjustRange() {
        project.getEngine().getPlayerApi().getController().pause();
        try {
            if (!canAddEffect(getPlayerPosition()) || effectModel == null) return;

            setEffectFocus(false);
            prepareEdit();
            EffectDataModel cloned = effectModel.clone();
            // The clone gets the range chosen by getDuplicateRange; key frames past the new length
            // are then dropped.
            cloned.setDestRange(getDuplicateRange(cloned.getDestRange()));
            effectModel = cloned;
            fitKeyFrames(effectModel.keyFrameRanges, effectModel.getDestRange().getmTimeLength());
            // The index for the add is taken from the current group size. The add runs without
            // selecting the new target, and the fake layer is then pointed at the clone's
            // position.
            groupIndex = project.getEffectApi().getEffectList(getGroupId()).size();
            dispatchRefresh(true, false);
            collageView.getFakeLayerApi().setTarget(effectModel.getScaleRotateViewState().mEffectPosInfo);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the percentage to opacity as (100 - alpha) / 100, so 30 gives 0.7. oldAlpha is sent
     * only for previews; otherwise -1 is sent.
     */
    public void setEffectAlpha(int alpha, float oldAlpha, boolean isPreview) {
        effectModel.alpha = (100.0f - alpha) / 100.0f;
        EffectAlphaAction action = new EffectAlphaAction(groupIndex, effectModel, (100.0f - alpha) / 100.0f, isPreview ? oldAlpha : -1.0f);
        project.execute(action);
    }

    /**
     * With no existing state, font path and default text fall back to empty strings.
     */
    public ScaleRotateViewState createViewState(boolean forceRebuild, String stylePath, ScaleRotateViewState existingState) {
        String fontPath = existingState != null ? existingState.getTextFontPath() : "";
        String defaultText = existingState != null ? existingState.getDefaultInputText() : "";
        return buildViewStateWithFont(forceRebuild, stylePath, existingState, fontPath, defaultText);
    }

    /**
     * Returns null when the style yields no state. For styles that need no translation, the
     * localized default title becomes the placeholder on both states and the text of the new one.
     */
    private ScaleRotateViewState buildViewState(boolean forceRebuild, String stylePath, ScaleRotateViewState existingState) {
        ScaleRotateViewState state = EffectUtils.getTextViewState(stylePath, project.getEngine().getExportSize());
        if (state == null) return null;
        if (context != null && !state.bNeedTranslate) {
            int defaultTextRes = AppStringIds.subtitleDefaultTitle;
            state.setTextBubbleDftText(context.getResources().getString(defaultTextRes));
            if (existingState != null) {
                existingState.setTextBubbleDftText(context.getResources().getString(defaultTextRes));
            }
            state.setTextBubbleText(state.getTextBubbleDftText());
        }
        // adjustViewState lets the base board merge the existing state into the new one, with
        // forceRebuild passed through.
        adjustViewState(forceRebuild, state, existingState);
        return state;
    }

    /**
     * Translates the text only when the state asks for it and empties it when there is no
     * translator. It then lays the bubble out for the export size against effectModel.
     */
    private void applyViewState(ScaleRotateViewState state) {
        if (state == null) return;
        String text = state.getTextBubbleText();
        if (theme != null) {
            if (state.bNeedTranslate) {
                text = theme.translate(text);
            }
        } else {
            text = "";
        }
        state.setTextBubbleText(text);
        VeMSize canvasSize = project.getEngine().getExportSize();
        BubbleTextUtil.layoutBubbleText(effectModel, state, state.mStylePath, canvasSize);
    }

    /**
     * Lays the state out before storing it on effectModel. The action receives the model's default
     * bubble and the new bubble as a FONT edit marked as a text change.
     */
    public void setTextBubble(ScaleRotateViewState viewState, TextBubbleInfo.TextBubble bubble) {
        project.getEngine().getPlayerApi().getController().pause();
        applyViewState(viewState);
        effectModel.setScaleRotateViewState(viewState);
        TextBubbleEditAction action = new TextBubbleEditAction(groupIndex, TextBubbleEditAction.TextEditType.FONT, effectModel,
                effectModel.getScaleRotateViewState().mTextBubbleInfo.getDftTextBubble(), bubble);
        action.setTextModified(true);
        project.execute(action);
    }

    /**
     * Like setTextBubble but with the caller's edit type and without the text-modified mark.
     */
    public void setTextBubbleWithType(ScaleRotateViewState viewState, TextBubbleInfo.TextBubble bubble, TextBubbleEditAction.TextEditType editType, boolean isPreview) {
        project.getEngine().getPlayerApi().getController().pause();
        applyViewState(viewState);
        onEffectPosChanged(viewState.mEffectPosInfo);
        effectModel.setScaleRotateViewState(viewState);
        TextBubbleEditAction action = new TextBubbleEditAction(groupIndex, editType, effectModel,
                effectModel.getScaleRotateViewState().mTextBubbleInfo.getDftTextBubble(), bubble);
        project.execute(action);
    }

    /**
     * The key frame mode flag is taken from isCenterScaleY and the scale is passed to the action.
     */
    public void setTextBubbleWithAnim(ScaleRotateViewState viewState, TextBubbleInfo.TextBubble bubble, TextBubbleEditAction.TextEditType editType, boolean isCenterScaleX, boolean isCenterScaleY, float scale) {
        project.getEngine().getPlayerApi().getController().pause();
        applyViewState(viewState);
        onEffectPosChanged(viewState.mEffectPosInfo);
        effectModel.setScaleRotateViewState(viewState);
        TextBubbleEditAction action = new TextBubbleEditAction(groupIndex, editType, effectModel,
                effectModel.getScaleRotateViewState().mTextBubbleInfo.getDftTextBubble(), bubble);
        action.setKeyFrameMode(isCenterScaleY);
        action.setScale(scale);
        project.execute(action);
    }

    /**
     * Empty here; the text bubble setters call it with the new position before storing the state.
     */
    public void onEffectPosChanged(EffectPosInfo posInfo) {
    }

    /**
     * Stores the state, then lets AnimToggleOp update the effect with the position or angle change
     * flag.
     */
    public void updateViewState(ScaleRotateViewState viewState, boolean changedPosOrAngle) {
        effectModel.setScaleRotateViewState(viewState);
        AnimToggleOp toggleOp = new AnimToggleOp(groupIndex, effectModel, changedPosOrAngle);
        project.execute(toggleOp);
    }

    /**
     * Empty paths and non-positive template ids never need a purchase. The id comes from the
     * style's xyt info when one is found, else from the template manager.
     */
    public boolean needsPurchase(String stylePath) {
        if (TextUtils.isEmpty(stylePath)) return false;
        XytInfo xytInfo = XytFacade.findXytInfo(stylePath);
        long templateId;
        if (xytInfo != null) {
            templateId = xytInfo.ttidLong;
        } else {
            templateId = TemplateManager.getInstance().getTemplateID(stylePath);
        }
        if (templateId <= 0L) return false;
        String productId = EffectIdHelper.getTemplateCode(templateId);
        return IapManager3.getInstance().isNeedToPurchase(productId);
    }

    /** Draws the fake layer's frame over the subtitle being edited. */
    private void showFakeLayer() {
        // Any missing piece makes this a silent no-op, so callers may invoke it before the collage
        // view or the model exists.
        if (collageView == null || collageView.getFakeLayerApi() == null || effectModel == null
                || effectModel.getScaleRotateViewState() == null) {
            return;
        }
        collageView.getFakeLayerApi().showTarget(effectModel.getScaleRotateViewState().mEffectPosInfo, true);
    }

    /** Keeps the fake layer's target but stops drawing its frame. */
    private void hideFakeLayer() {
        // Same guard as showFakeLayer; only the visibility flag differs.
        if (collageView == null || collageView.getFakeLayerApi() == null || effectModel == null
                || effectModel.getScaleRotateViewState() == null) {
            return;
        }
        collageView.getFakeLayerApi().showTarget(effectModel.getScaleRotateViewState().mEffectPosInfo, false);
    }

    /** Drops the key frames that lie past the given length, so they all fall inside the effect. */
    private void fitKeyFrames(ArrayList<EffectKeyFrameRange> keyFrames, int length) {
        if (keyFrames == null) {
            return;
        }
        // Walks backwards so remove(i) never shifts an unvisited entry. Example: with length 2000,
        // a frame at 2500 is removed while one at exactly 2000 stays.
        for (int i = keyFrames.size() - 1; i >= 0; i--) {
            if (keyFrames.get(i).relativeTime > length) {
                keyFrames.remove(i);
            }
        }
    }
}

