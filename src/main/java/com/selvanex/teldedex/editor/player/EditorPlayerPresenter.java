/*
 * Turns editor items into edits on the engine storyboard and its clips, then tells the attached
 * player view how to refresh. dispatchAction is the public entry point: it checks that a view is
 * attached, then routes by the item's numeric type and runtime class to one private handler. Each
 * handler reads the storyboard or a clip through the view and changes effects, speed, transitions,
 * cover titles or stream size through the engine utility classes. It then finishes with a player
 * refresh, a redraw, a stream rebuild or a new play range. A view must be attached through
 * attachView or bindView before dispatching, otherwise every item is rejected with false.
 */
package com.selvanex.teldedex.editor.player;

import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QStyle;
import teldedex.engine.base.QUtils;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.cover.QTitleInfo;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QPoint;
import teldedex.utils.QRect;

import android.graphics.Rect;
import android.text.TextUtils;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.editor.common.model.ClipEditPanelStateModel;
import com.selvanex.teldedex.editor.export2.EditorUtils;
import com.selvanex.teldedex.editor.export2.TextUtil;
import com.selvanex.teldedex.editor.player.items.ClipParamsEvent;
import com.selvanex.teldedex.editor.player.items.ClipSizeEvent;
import com.selvanex.teldedex.editor.player.items.ClipSpeedEvent;
import com.selvanex.teldedex.editor.player.items.CoverItem;
import com.selvanex.teldedex.editor.player.items.EffectItem;
import com.selvanex.teldedex.editor.player.items.EffectSyncEvent;
import com.selvanex.teldedex.editor.player.items.IndexedItem;
import com.selvanex.teldedex.editor.player.items.PlaybackStopEvent;
import com.selvanex.teldedex.editor.player.items.PlayerStateEvent;
import com.selvanex.teldedex.editor.player.items.RefreshEvent;
import com.selvanex.teldedex.editor.player.items.SegmentBatchEvent;
import com.selvanex.teldedex.editor.player.items.TextEffectEvent;
import com.selvanex.teldedex.editor.player.items.TimedItem;
import com.selvanex.teldedex.editor.player.items.TrackEffectEvent;
import com.selvanex.teldedex.editor.player.items.base.EditorItem;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.VideoFormatUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;

/**
 * Has no fields. Each handler casts getMvpView to PlayerView2 on every call and relies on the
 * attach path having stored that type.
 */
public class EditorPlayerPresenter extends BasePresenter {

    public void bindView(PlayerView2 view) {
        super.attachView(view);
    }

    /**
     * The cast means that attaching any BaseView that is not a PlayerView2 throws
     * ClassCastException before the base class records it.
     */
    @Override
    public void attachView(final BaseView view) {
        bindView((PlayerView2) view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Writes one numeric setting into an effect in one of two forms. A non-negative propId goes in
     * as an id/value pair under PROP_EFFECT_PROPDATA, while a negative propId sets property 4164
     * as a fraction, so value 75 becomes 0.75f. A null effect is ignored, so callers can pass a
     * lookup result unchecked.
     */
    private void applyEffectProperty(QEffect effect, int propId, int value) {
        if (effect == null) return;

        if (propId > -1) {
            QStyle.QEffectPropertyData data = new QStyle.QEffectPropertyData();
            data.mID = propId;
            data.mValue = value;
            effect.setProperty(QEffect.PROP_EFFECT_PROPDATA, data);
        } else {
            effect.setProperty(4164, value / 100.0f);
        }
    }

    /**
     * Builds a replacement bubble text source positioned from the view state's rectangle, scaled
     * to the given surface size by TextUtil.toPixelRect. Returns null when the size is missing or
     * the pixel rectangle cannot be made, and the caller treats null as failure.
     */
    private QBubbleTextSource createTitleSource(ScaleRotateViewState viewState, int color, int style, int direction, String title, MSize point, long templateId) {
        if (point == null) {
            return null;
        }

        Rect rectangle = TextUtil.toPixelRect(viewState.mEffectPosInfo.getRectArea(), point.width, point.height);
        if (rectangle == null) {
            return null;
        }
        QBubbleTextSource titleSrc = new QBubbleTextSource(-1, false, false, direction,
                new QPoint(0, 0),
                new QRect(rectangle.left, rectangle.top, rectangle.right, rectangle.bottom),
                100, color, title, templateId, null);
        // Alignment is set on the field after construction rather than passed to the constructor.
        titleSrc.textAlignment = style;
        return titleSrc;
    }

    /**
     * Returns true only when group 105 held no effect and the default parameter template was just
     * added, so the caller knows the player has not yet been given this effect.
     */
    private boolean ensureClipEffect(QClip targetClip) {
        boolean firstEffectAdd = false;
        int count = EffectUtils.getEffectCount(targetClip, 105);
        if (count == 0) {
            firstEffectAdd = true;
            final String stylePath = TemplateManager.getInstance().getTemplatePath(EditorUtils.DEFAULT_PARAM_TEMPLATE_ID.longValue());
            ClipUtils.addEffectFile(targetClip, stylePath, 105);
        }
        return firstEffectAdd;
    }

    /**
     * Sets the clip's two audio properties from the playback speed. With keepPitch false, the
     * pitch shift comes from QUtils.getAudioDeltaPitch(speed), and flag 12332 is true only off
     * normal speed: speed 1 gives false, speed 2 gives true. With keepPitch true, the shift stays
     * 0 and the flag is true at any speed.
     */
    private void applyClipAudio(QClip targetClip, float speed, boolean keepPitch) {
        float fPitchSemi = 0;
        if (!keepPitch) {
            fPitchSemi = QUtils.getAudioDeltaPitch(speed);
        }
        targetClip.setProperty(12332, !EngineConfig.floatEquals(speed, 1f) || keepPitch);
        targetClip.setProperty(12331, fPitchSemi);
    }

    /**
     * Picks the last effect of type 6 on the storyboard, at index count minus one, and hands it to
     * the player with the event's target as the refresh hint.
     */
    private boolean handleEffectSync(EffectSyncEvent event) {
        PlayerView2 view = (PlayerView2) getMvpView();

        int rcEffectCount = EffectUtils.getEffectCountOf(view.getStoryboard(), 6);
        QEffect hdrEffect = EffectUtils.getEffect(view.getStoryboard(), 6, rcEffectCount - 1);

        view.refreshPlayer(event.target, hdrEffect);

        view.refreshDisplay();

        return true;
    }

    /**
     * Works on the first clip only. Id 0 applies the labelled effect to group 2 and then pushes it
     * to the player with hint 2. Id 1 only retunes the effect already in group 2, without a player
     * refresh. Any other id just redraws. In both branches, start is used as the property id and
     * end as its value.
     */
    private void handleTrackEffect(TrackEffectEvent info) {
        PlayerView2 view = (PlayerView2) getMvpView();
        QClip clip = view.getClip(0);
        if (info.id == 0) {
            ClipEditor.applyClipEffect(view.getStoryboard(), 0, info.label, 2);

            QEffect trackEffect = EffectUtils.getEffectByGroup(clip, 2, 0);
            applyEffectProperty(trackEffect, info.start, info.end);
            view.refreshPlayer(2, trackEffect);
        } else if (info.id == 1) {
            QEffect trackEffect = EffectUtils.getEffectByGroup(clip, 2, 0);
            applyEffectProperty(trackEffect, info.start, info.end);
        }

        view.refreshDisplay();
    }

    /**
     * Applies the same segment value to every listed clip index in order. A null or empty list
     * changes nothing and skips the redraw.
     */
    private void handleSegmentBatch(SegmentBatchEvent event) {
        PlayerView2 view = (PlayerView2) getMvpView();
        List<Integer> clipIndexes = event.getIndexes();
        if (clipIndexes != null && clipIndexes.size() > 0) {
            for (int clipIndex : clipIndexes) {
                ClipEditor.updateClipSegment(view.getStoryboard(), clipIndex, event.getValue());
            }
            view.refreshDisplay();
        }
    }

    /**
     * Each map entry pairs a clip index with its parameter model. A missing clip or model returns
     * from the whole method at once, so later entries are not applied and the final redraw is
     * skipped.
     */
    private void handleClipParams(ClipParamsEvent event) {
        PlayerView2 view = (PlayerView2) getMvpView();
        Map<Integer, ClipEditPanelStateModel> models = event.getModels();
        if (models != null && models.size() > 0) {
            for (Integer modelIndex : models.keySet()) {
                QClip targetClip = view.getClip(modelIndex.intValue());
                ClipEditPanelStateModel clipParamsModel = models.get(modelIndex);
                if (targetClip == null || clipParamsModel == null) {
                    return;
                }
                int groupId = clipParamsModel.getGroupId();
                ClipUtils.setEffectProps(targetClip, groupId, clipParamsModel.getmClipParamDatas());

                QEffect effect = EffectUtils.getEffectByGroup(targetClip, groupId, 0);
                // Each changed effect is pushed to the player on its own, before one shared redraw
                // at the end.
                view.refreshPlayer(2, effect);
            }
            view.refreshDisplay();
        }
    }

    private void handleEffectAction(IndexedItem item) {
        PlayerView2 view = (PlayerView2) getMvpView();
        if (view == null) {
            return;
        }
        // The effect is looked up on the storyboard's data clip by group id, with item.start used
        // as the index within the group.
        QClip clip = view.getStoryboard().getDataClip();
        QEffect effect = EffectUtils.getEffectByGroup(clip, item.groupId, item.start);
        // Kinds 1, 2 and 6 all send hint 6 with no effect. Kind 3 hands over the looked-up effect,
        // and kinds 4 and 5 set or clear its flag. Other kinds do nothing, but the redraw below
        // still happens.
        switch (item.kind) {
            case 1:
            case 2:
            case 6:
                view.updateEffect(6, null);
                break;
            case 3:
                view.updateEffect(3, effect);
                break;
            case 4:
                EffectUtils.toggleFlag(effect, true);
                break;
            case 5:
                EffectUtils.toggleFlag(effect, false);
                break;
            default:
                break;
        }

        view.refreshDisplay();
    }

    /**
     * Writes the event's properties into group 105 of the first clip, adding the default template
     * effect first if the group is empty. Null properties return false before anything is created.
     */
    private boolean handleTextEffect(TextEffectEvent event) {
        PlayerView2 view = (PlayerView2) getMvpView();

        QClip targetClip = view.getClip(0);
        if (event.getProps() == null) {
            return false;
        }

        boolean newEffectCreate = ensureClipEffect(targetClip);
        ClipUtils.setEffectProps(targetClip, 105, event.getProps());

        // An effect that already existed only needs its properties changed, so the player is told
        // about it only on first creation.
        if (newEffectCreate) {
            view.refreshPlayer(2, EffectUtils.getEffectByGroup(targetClip, 105, 0));
        }

        view.refreshDisplay();

        return true;
    }

    /**
     * Every action works on the background effect in group -10 of the first clip. If that group is
     * empty, it is first filled from a fixed template and the stream size is set from the event,
     * so the actions below can look it up. Returns false for a missing clip or for an action
     * outside 1 to 5.
     */
    private boolean handleClipSize(ClipSizeEvent event) {
        PlayerView2 view = (PlayerView2) getMvpView();

        QClip targetClip = view.getClip(0);
        if (targetClip == null) {
            return false;
        }

        ClipUtils.isValidClip(targetClip, true);

        int effectCount = EffectUtils.getEffectCount(targetClip, -10);
        if (effectCount == 0) {
            ClipUtils.setEffectPath(targetClip, TemplateManager.getInstance().getTemplatePath(5404319552844595213L),
                    -10);
            StoryboardUtil.setStreamSize(view.getStoryboard(), event.getSize() != null ? new VeMSize(event.getSize().width, event.getSize().height) : null);
        }

        switch (event.getAction()) {
            // Resize: the stream size is applied, a second time if the group was just created, and
            // the stream is rebuilt only when the event asks for it.
            case 1:
                StoryboardUtil.setStreamSize(view.getStoryboard(), event.getSize() != null ? new VeMSize(event.getSize().width, event.getSize().height) : null);

                if (event.isRefreshRequired()) {
                    view.rebuildStream();
                }
                return true;
            case 5:
                view.rebuildStream();
                return true;
            // Sets an external file path on the existing background effect without any refresh.
            case 2:
                QEffect bgEffect = EffectUtils.getEffectByGroup(targetClip, -10, 0);
                EffectUtils.setExternalPath(bgEffect, event.getPath());
                return true;
            case 3:
                ClipUtils.setEffectPath(targetClip, TemplateManager.getInstance().getTemplatePath(
                        event.getTemplateId()), -10);
                view.refreshPlayer(6, EffectUtils.getEffectByGroup(targetClip, -10, 0));
                return true;
            // The effect goes back to the player only when the change applies to all; the display
            // redraws either way.
            case 4:
                ClipUtils.setEffectProps(targetClip, -10, event.getProps());
                if (event.isApplyToAll()) {
                    view.refreshPlayer(6, EffectUtils.getEffectByGroup(targetClip, -10, 0));
                }
                view.refreshDisplay();
                return true;
        }

        return false;
    }

    /**
     * Action 2 sets a new speed, action 3 reapplies the stored speed to the audio settings, and
     * action 1 only pauses; any other action returns false. A speed the clip cannot take shows a
     * toast and returns false before playback is paused.
     */
    private boolean handleClipSpeed(ClipSpeedEvent event) {
        PlayerView2 view = (PlayerView2) getMvpView();

        QClip targetClip = view.getClip(event.getClipIndex());
        if (targetClip == null) {
            return false;
        }

        if (event.getAction() == 2 || event.getAction() == 3) {
            float fTargetSpeed = event.getSpeed();
            if (event.getAction() == 2) {
                if (!EditorUtils.canApplySpeed(ClipEditor.getClipSpeed(view.getStoryboard(), event.getClipIndex()), fTargetSpeed, targetClip)) {
                    ToastUtils.show(view.getContext(), AppStringIds.speedTooShortTip, 0);
                    return false;
                }
            }

            // Playback is paused before the storyboard changes, for both actions.
            view.onVideoPause();
            if (event.getAction() == 2) {
                ClipEditor.setClipSpeed(view.getStoryboard(), event.getClipIndex(), Float.valueOf(fTargetSpeed));
            } else if (event.getAction() == 3) {
                // Action 3 reads back the clip's current speed so that the audio properties below
                // match it.
                fTargetSpeed = ClipEditor.getClipSpeed(view.getStoryboard(), event.getClipIndex());
            }

            applyClipAudio(targetClip, fTargetSpeed, event.shouldKeepPitch());

            // The play range is set from the clip range once before the player refresh. It is read
            // again afterwards, so the final range and seek position follow the clip as the
            // refresh left it.
            QRange range = (QRange) targetClip.getProperty(QClip.PROP_CLIP_RANGE);
            if (range != null) {
                int start = range.get(0);
                view.setPlayRange(start, range.get(1), false, start);
            }

            view.refreshPlayer(10, null);

            range = (QRange) targetClip.getProperty(QClip.PROP_CLIP_RANGE);
            if (range != null) {
                int start = range.get(0);
                view.setPlayRange(start, range.get(1), false, start);
                view.seekTo(start);
            }
            return true;
        } else if (event.getAction() == 1) {
            view.onVideoPause();
            return true;
        }
        return false;
    }

    /**
     * The event carries nothing this method reads; any refresh request rebuilds the whole stream.
     */
    private boolean handleRefresh(RefreshEvent event) {
        PlayerView2 view = (PlayerView2) getMvpView();

        view.rebuildStream();
        return true;
    }

    /**
     * Pauses playback, resets the state of clip 0 with the event's value, then reloads the player
     * at the event's index.
     */
    private boolean handlePlaybackStop(PlaybackStopEvent event) {
        if (event == null) {
            return false;
        }

        PlayerView2 view = (PlayerView2) getMvpView();

        view.onVideoPause();

        QStoryboard storyboard = view.getStoryboard();
        ClipEditor.resetClipState(storyboard, 0, event.getValue());
        view.reloadPlayer(event.getIndex(), null, true);

        return true;
    }

    /**
     * When enabled, a cover title is rebuilt only if its text changed. Colour, rotation and bubble
     * template come from the old source, and alignment comes from the default title info for the
     * current locale, falling back to 16. Returns false only when a new source cannot be built;
     * unchanged text or a missing title returns true with no change.
     */
    private boolean handleTitleUpdate(CoverItem titleDto) {
        PlayerView2 view = (PlayerView2) getMvpView();

        if (titleDto.enabled) {
            QBubbleTextSource bubbleTextSource = titleDto.cover.getTitle(titleDto.layer);
            if (bubbleTextSource != null) {
                if (!TextUtils.equals(bubbleTextSource.getText(), titleDto.text)) {
                    int nTextColor = bubbleTextSource.getTextColor();
                    int lcid = VideoFormatUtils.getLcid(ScreenMetrics.getLocale());
                    QTitleInfo titleInfo = titleDto.cover.getTitleDefaultInfo(0, lcid);
                    int nTextAlign = 16;
                    if (titleInfo != null) {
                        nTextAlign = titleInfo.bubbleInfo.mTextAlignment;
                    }
                    // The rotation angle is truncated to an int to serve as the direction
                    // argument.
                    int direction = (int) bubbleTextSource.getRotateAngle();
                    QBubbleTextSource pSourceNow = null;
                    if (titleDto.viewState != null) {
                        pSourceNow = createTitleSource(titleDto.viewState, nTextColor, nTextAlign, direction, titleDto.text, view.getSurfaceSize(), bubbleTextSource.bubbleTemplateID);
                    }

                    if (pSourceNow == null) {
                        return false;
                    }

                    // The new source replaces the old one on the same layer. Its effect is then
                    // sent to the player with hint 2 and redrawn; if there is no effect, nothing
                    // is refreshed.
                    titleDto.cover.setTitle(titleDto.layer, pSourceNow);
                    QEffect effect = titleDto.cover.getTitleEffect(titleDto.layer);
                    if (effect != null) {
                        view.updateEffect(2, effect);

                        view.refreshDisplay();
                    }
                }

            }
        } else {
            QEffect effect = EffectUtils.getEffect(view.getStoryboard(), titleDto.offset, titleDto.layer);
            if (effect != null) {
                EffectUtils.getStylePath(effect);
                MSize point = view.getSurfaceSize();
                VeMSize size = null;
                if (point != null) {
                    size = new VeMSize(point.width, point.height);
                }
            }
        }

        return true;
    }

    /**
     * item.endTime is used as the clip index for both the transition and the start position, and
     * tag, timeout and startTime form the CrossInfo. A failed setClipTransition returns false
     * before the player is touched.
     */
    private boolean handleCrossTransition(TimedItem item) {
        PlayerView2 view = (PlayerView2) getMvpView();

        int groupId = item.endTime;
        QStoryboard storyboard = view.getStoryboard();

        boolean b = ClipEditor.setClipTransition(storyboard, groupId, new CrossInfo(item.tag, item.timeout, item.startTime));
        if (!b) {
            return false;
        }

        view.refreshPlayer(8, null);

        int rangeStart = ClipEditor.getClipStartPos(storyboard, groupId);
        VeRange rangePrevious = StoryboardUtil.getPlayRange(storyboard);
        // The preview window is one longer than the transition, so timeout 800 gives 801. A
        // timeout of 0 or less falls back to 1000.
        int filledRepeat = item.timeout > 0 ? item.timeout + 1 : 1000;
        // Both ends are clamped to the current play range. With a range starting at 0 and 3000
        // long, a clip start of 4000 moves to 0, and 0 + 501 still fits, so the window is (0,
        // 501). If the end falls outside, the window is cut at the end of the range instead.
        if (!rangePrevious.contains(rangeStart)) {
            rangeStart = rangePrevious.getmPosition();
        }

        if (!rangePrevious.contains(rangeStart + filledRepeat)) {
            filledRepeat = rangePrevious.getmPosition() + rangePrevious.getmTimeLength() - rangeStart;
        }

        view.refreshDisplay();

        // The window is set with the clamped start also used as the seek position, and
        // item.visible passed as the third flag.
        view.setPlayRange(rangeStart, filledRepeat, item.visible, rangeStart);

        return true;
    }

    /**
     * Maps the item index to an update hint: 0 to 1, 1 and 5 to 2, 2 to 3, and anything else to 7.
     * Index 4 instead resets all effects and returns without a redraw. A null effect skips the
     * update, but the display still redraws.
     */
    private boolean handleEffectItem(EffectItem event) {
        PlayerView2 view = (PlayerView2) getMvpView();

        int hint;
        if (event.index == 2) {
            hint = 3;
        } else if (event.index == 0) {
            hint = 1;
        } else if (event.index == 1) {
            hint = 2;
        } else if (event.index == 4) {
            view.resetEffects();
            return true;
        } else if (event.index == 5) {
            hint = 2;
        } else {
            hint = 7;
        }
        QEffect targetEffect = event.effect;
        if (targetEffect != null) {
            view.updateEffect(hint, targetEffect);
        }

        view.refreshDisplay();
        return true;
    }

    /**
     * A null item or no attached view returns false. The type number picks the handler, and the
     * item must also be of the matching class or the call returns false. Handlers that return no
     * result of their own are reported as true.
     */
    public <E extends EditorItem> boolean dispatchAction(E item) {
        if (item != null && getMvpView() != null) {
            switch (item.type) {
                // Player state events are accepted with no action.
                case 0:
                    if (item instanceof PlayerStateEvent) {
                        return true;
                    }
                    return false;
                case 1:
                    if (item instanceof TrackEffectEvent) {
                        handleTrackEffect((TrackEffectEvent) item);
                        return true;
                    }
                    return false;
                case 2:
                    if (item instanceof TextEffectEvent) {
                        return handleTextEffect((TextEffectEvent) item);
                    }
                    return false;
                case 3:
                    if (item instanceof ClipSpeedEvent) {
                        return handleClipSpeed((ClipSpeedEvent) item);
                    }
                    return false;
                case 4:
                    if (item instanceof TimedItem) {
                        return handleCrossTransition((TimedItem) item);
                    }
                    return false;
                case 5:
                    if (item instanceof SegmentBatchEvent) {
                        handleSegmentBatch((SegmentBatchEvent) item);
                        return true;
                    }
                    return false;
                case 6:
                    if (item instanceof IndexedItem) {
                        handleEffectAction((IndexedItem) item);
                        return true;
                    }
                    return false;
                case 7:
                    if (item instanceof ClipSizeEvent) {
                        return handleClipSize((ClipSizeEvent) item);
                    }
                    return false;
                case 10:
                    if (item instanceof CoverItem) {
                        return handleTitleUpdate((CoverItem) item);
                    }
                    return false;
                case 11:
                    if (item instanceof EffectItem) {
                        return handleEffectItem((EffectItem) item);
                    }
                    break;
                case 12:
                    break;
                case 13:
                    if (item instanceof RefreshEvent) {
                        return handleRefresh((RefreshEvent) item);
                    }
                    // falls through
                case 16:
                    // Type 16 and any non-refresh item of type 13 arrive here; only a
                    // PlaybackStopEvent is handled.
                    if (item instanceof PlaybackStopEvent) {
                        return handlePlaybackStop((PlaybackStopEvent) item);
                    }
                    return false;
                case 14:
                    if (item instanceof ClipParamsEvent) {
                        handleClipParams((ClipParamsEvent) item);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
            // types 11 and 12 may also carry a sync event
            if (item instanceof EffectSyncEvent) {
                return handleEffectSync((EffectSyncEvent) item);
            }
        }
        return false;
    }
}
