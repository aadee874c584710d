/*
 * Trims an effect's time range from a trim bar by snapping one edge to a neighbouring clip
 * boundary or cutting it at the player position. handleTrimAction picks the left or right edge,
 * stores that choice in studioItem.trimState and binds two trim-bar callbacks, and each callback
 * runs applyTrimChange with a trim type. applyTrimChange works out the new range from clip
 * boundaries and engine limits, clamps it with limitRangeToSource, executes an EffectRangeOperate
 * and seeks to the moved edge. updateTrimEdgeEnables and updateCursorButtons then read trimState
 * (1 left, 2 right, 3 leaves buttons untouched) to enable or disable the bar's controls.
 */
package com.selvanex.teldedex.editorx.widget.trimBar;

import android.content.Context;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AppStringIds;

/**
 * Handles trimming an effect's range from the trim bar: snapping its start or end
 * to the surrounding clip boundaries, or cutting it at the player position.
 */
public final class TrimBarEffectHelper {

    /**
     * Shared singleton; the helper keeps no state of its own and works only on the objects passed
     * into each call.
     */
    public static final TrimBarEffectHelper INSTANCE = new TrimBarEffectHelper();

    private TrimBarEffectHelper() {}

    /** Decide whether the left or right edge is trimmed and bind the trim bar's listeners for it */
    public void handleTrimAction(final int groupId, final EngineProject engineProject, final EffectDataModel veRangeParamModel, final TimelineItem studioItem, final TrimBarView trimBarView, final TimelineApi iTimelineApi, boolean z, PopListener.TimelineDragType timelineDragType) {
        // True when the start (left) edge is trimmed; it is final because both callbacks capture
        // it.
        final boolean z2;
        // If any required argument is null, nothing is bound and trimState is left unchanged.
        if (engineProject == null || veRangeParamModel == null || studioItem == null || trimBarView == null || iTimelineApi == null) {
            return;
        }
        int currentPosition = iTimelineApi.getCurrentProgress();
        VeRange destRange = veRangeParamModel.getDestRange();
        // With z set, a trimState already chosen (1 or 2) wins, and otherwise the midpoint rule
        // applies: a range at 1000 with length 2000 has midpoint 2000, so a playhead at 1500 picks
        // the left edge.
        if (z) {
            z2 = studioItem.trimState == 1 || (studioItem.trimState != 2 && currentPosition < (destRange.getmTimeLength() / 2) + destRange.getmPosition());
        } else if (timelineDragType == PopListener.TimelineDragType.Left) {
            z2 = true;
        } else if (timelineDragType == PopListener.TimelineDragType.Right) {
            z2 = false;
        } else {
            z2 = currentPosition < (destRange.getmTimeLength() / 2) + destRange.getmPosition();
        }
        final String effectTypeLabel = getEffectTypeLabel(studioItem);
        // Edge-choice events are recorded only when z is false.
        if (!z) {
            if (z2) {
                EditorEventRecorder.recordEffectLeft(effectTypeLabel);
            } else {
                EditorEventRecorder.recordEffectRight(effectTypeLabel);
            }
        }
        // Left edge: the first callback snaps the start to the clip start (type 1) and the second
        // cuts at the player (type 3). The right edge binds the cut first and then the snap to the
        // clip end (type 2).
        if (z2) {
            studioItem.trimState = 1;
            iTimelineApi.getSuperTimeLine().getPopApi().refreshPop(studioItem);
            trimBarView.bindListeners(0, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    applyTrimChange(groupId, engineProject, veRangeParamModel, z2, effectTypeLabel, trimBarView, studioItem, 1, iTimelineApi);
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    applyTrimChange(groupId, engineProject, veRangeParamModel, z2, effectTypeLabel, trimBarView, studioItem, 3, iTimelineApi);
                    return Unit.INSTANCE;
                }
            });
        } else {
            studioItem.trimState = 2;
            iTimelineApi.getSuperTimeLine().getPopApi().refreshPop(studioItem);
            trimBarView.bindListeners(1, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    applyTrimChange(groupId, engineProject, veRangeParamModel, z2, effectTypeLabel, trimBarView, studioItem, 3, iTimelineApi);
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    applyTrimChange(groupId, engineProject, veRangeParamModel, z2, effectTypeLabel, trimBarView, studioItem, 2, iTimelineApi);
                    return Unit.INSTANCE;
                }
            });
        }
        // Passing true also re-evaluates the cursor button for the newly chosen edge.
        updateTrimEdgeEnables(studioItem, engineProject, trimBarView, veRangeParamModel, iTimelineApi, true);
    }

    /**
     * Apply the trim change to the model, execute the operation, and seek to the new position.
     * trimType: 1 moves the start to the clip start, 2 moves the end to the clip end,
     * 3 cuts at the player position.
     */
    private void applyTrimChange(int groupId, EngineProject engineProject, EffectDataModel veRangeParamModel, boolean z, String str, TrimBarView trimBarView, TimelineItem studioItem, int trimType, TimelineApi iTimelineApi) {
        VeRange veRange;
        // newRange is the bound reported for this effect, given the main effect list and the
        // storyboard duration. Every branch below refuses to move the edge past it.
        List<EffectDataModel> mainEffectList = engineProject.getEffectQuery().getMainEffectList();
        VeRange newRange = EffectRangeUtils.getNewRange(veRangeParamModel, mainEffectList, engineProject.getStoryboardApi().getDuration());
        EffectDataModel emptyEffectDataModel;
        // The clone keeps the state from before the edit and is passed to EffectRangeOperate,
        // because veRangeParamModel itself is changed through setDestRange.
        try {
            emptyEffectDataModel = veRangeParamModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            emptyEffectDataModel = null;
        }
        EffectDataModel effectDataModel = emptyEffectDataModel;
        // maxTime is the cut point that trim type 3 uses.
        int maxTime = engineProject.getPlayerApi().getController().getMaxTime();
        VeRange destRange = veRangeParamModel.getDestRange();
        List<ClipModelV2> clipsWithThemes = engineProject.getClipQuery().getClipsWithThemes();
        ClipModelV2 resolveClipAt = resolveClipAt(engineProject, destRange.getmPosition());
        int indexOf = clipsWithThemes.indexOf(resolveClipAt);
        // clipOffset is one less than the offset of the clip under the effect start. If the effect
        // already starts exactly there and an earlier clip exists, the previous clip's start is
        // used instead, so repeated presses step left one clip at a time.
        int clipOffset = engineProject.getClipQuery().getClipOffset(resolveClipAt != null ? resolveClipAt.getUniqueId() : null) - 1;
        if (destRange.getmPosition() == clipOffset && indexOf > 0) {
            ClipModelV2 clipModelV2 = clipsWithThemes.get(indexOf - 1);
            clipOffset = engineProject.getClipQuery().getClipOffset(clipModelV2 != null ? clipModelV2.getUniqueId() : null) - 1;
        }
        int indexOf2 = clipsWithThemes.indexOf(resolveClipAt(engineProject, destRange.getEndPosition()));
        // Mirror of the start logic: the end of the clip under the effect end, minus 1, moving to
        // the next clip's end when the effect already ends there and a later clip exists.
        int clipEnd = engineProject.getClipQuery().getClipEnd(indexOf2) - 1;
        if (destRange.getEndPosition() == clipEnd && indexOf2 < clipsWithThemes.size() - 1) {
            clipEnd = engineProject.getClipQuery().getClipEnd(indexOf2 + 1) - 1;
        }
        VeRange veRange2 = new VeRange();
        veRange2.setmPosition(clipOffset);
        // Lengths throughout are end minus start plus 1. For example, a span from 3000 to 5999 has
        // length 3000.
        veRange2.setmTimeLength((clipEnd - veRange2.getmPosition()) + 1);
        String str2 = "";
        // Type 1: the new start is the later of the clip start and newRange's start, and the end
        // is kept. With clip start 3000, bound 3500 and end 6999, the result is start 3500 with
        // length 3500.
        if (trimType == 1) {
            if (veRange2.getmPosition() < newRange.getmPosition()) {
                veRange = new VeRange(newRange.getmPosition(), (destRange.getEndPosition() - newRange.getmPosition()) + 1);
            } else {
                veRange = new VeRange(veRange2.getmPosition(), (destRange.getEndPosition() - veRange2.getmPosition()) + 1);
            }
            // An unchanged start returns early: no operation, event, seek or button update.
            if (veRange.getmPosition() == destRange.getmPosition()) {
                return;
            }
            // Must run before setDestRange, because limitRangeToSource anchors on the model's
            // current dest range.
            VeRange limitRangeToSource = limitRangeToSource(true, veRange, veRangeParamModel);
            veRangeParamModel.setDestRange(limitRangeToSource);
            str2 = "片段开头";
            // The toast appears only when the bound stopped the start short of the clip start.
            if (newRange.getmPosition() > veRange2.getmPosition()) {
                showToastMessage();
            }
            newRange = limitRangeToSource;
        } else if (trimType == 2) {
            if (veRange2.getEndPosition() < newRange.getEndPosition()) {
                veRange = new VeRange(destRange.getmPosition(), (veRange2.getEndPosition() - destRange.getmPosition()) + 1);
            } else {
                veRange = new VeRange(destRange.getmPosition(), (newRange.getEndPosition() - destRange.getmPosition()) + 1);
            }
            if (veRange.getEndPosition() == destRange.getEndPosition()) {
                return;
            }
            VeRange limitRangeToSource2 = limitRangeToSource(false, veRange, veRangeParamModel);
            veRangeParamModel.setDestRange(limitRangeToSource2);
            str2 = "片段末尾";
            if (newRange.getEndPosition() < veRange2.getEndPosition()) {
                showToastMessage();
            }
            newRange = limitRangeToSource2;
        } else if (trimType == 3) {
            // Type 3 on the left edge: the start moves to maxTime, but never before newRange's
            // start.
            if (z) {
                if (maxTime < newRange.getmPosition()) {
                    veRange = new VeRange(newRange.getmPosition(), (destRange.getEndPosition() - newRange.getmPosition()) + 1);
                } else {
                    veRange = new VeRange(maxTime, (destRange.getEndPosition() - maxTime) + 1);
                }
                // A range shorter than 500 is widened back to 500 ending at the kept end. For
                // example, end 9999 and cut at 9800 give length 200, so the start becomes 9500.
                if (veRange.getmTimeLength() < 500) {
                    veRange.setmPosition(veRange.getEndPosition() - 500);
                    veRange.setmTimeLength(500);
                }
                if (veRange.getmPosition() == destRange.getmPosition()) {
                    return;
                }
                VeRange limitRangeToSource3 = limitRangeToSource(true, veRange, veRangeParamModel);
                veRangeParamModel.setDestRange(limitRangeToSource3);
                str2 = "指针位置";
                // The toast appears when the bound lies after the player position, so the cut
                // could not reach it.
                if (newRange.getmPosition() > maxTime) {
                    showToastMessage();
                }
                newRange = limitRangeToSource3;
            } else {
                // Type 3 on the right edge: the end moves to maxTime, but never past newRange's
                // end. A short result is stretched to 500 from the kept start.
                if (maxTime < newRange.getEndPosition()) {
                    veRange = new VeRange(destRange.getmPosition(), (maxTime - destRange.getmPosition()) + 1);
                } else {
                    veRange = new VeRange(destRange.getmPosition(), (newRange.getEndPosition() - destRange.getmPosition()) + 1);
                }
                if (veRange.getmTimeLength() < 500) {
                    veRange.setmPosition(veRange.getmPosition());
                    veRange.setmTimeLength(500);
                }
                if (veRange.getEndPosition() == destRange.getEndPosition()) {
                    return;
                }
                VeRange limitRangeToSource4 = limitRangeToSource(false, veRange, veRangeParamModel);
                veRangeParamModel.setDestRange(limitRangeToSource4);
                str2 = "指针位置";
                if (newRange.getEndPosition() < maxTime) {
                    showToastMessage();
                }
                newRange = limitRangeToSource4;
            }
        } else {
            return;
        }
        if (z) {
            // The edge label and the item-type label are recorded after the model has changed.
            EditorEventRecorder.recordLeftSliderPopClick(str2, str);
        } else {
            EditorEventRecorder.recordPopRight(str2, str);
        }
        engineProject.execute(new EffectRangeOperate(groupId, veRangeParamModel, effectDataModel));
        // Seeks to the edge that moved: the start for left trims and the end for right trims.
        iTimelineApi.seekTo(z ? newRange.getmPosition() : newRange.getEndPosition(), PlayerCallback.SeekSource.TIME_LINE);
        trimBarView.setCursorBtnEnable(false);
        // Passing false keeps the cursor button disabled, as set just above, rather than
        // re-evaluating it.
        updateTrimEdgeEnables(studioItem, engineProject, trimBarView, veRangeParamModel, iTimelineApi, false);
    }

    /** Update the cursor button states in the trim bar */
    public void updateCursorButtons(TimelineItem studioItem, TrimBarView trimBarView, EffectDataModel veRangeParamModel, TimelineApi iTimelineApi) {
        if (studioItem == null || trimBarView == null || veRangeParamModel == null || iTimelineApi == null) {
            return;
        }
        // trimState 3 leaves the cursor button as it is.
        if (studioItem.trimState == 3) {
            return;
        }
        int currentPosition = iTimelineApi.getCurrentProgress();
        VeRange destRange = veRangeParamModel.getDestRange();
        boolean z = false;
        if (studioItem.trimState == 1) {
            // Left edge: a cut is allowed while the playhead is not past the effect end and is not
            // exactly on the start, where cutting would change nothing. For a range from 1000 to
            // 2999, a playhead at 3500 disables it.
            if (currentPosition <= destRange.getEndPosition() && currentPosition != destRange.getmPosition()) {
                z = true;
            }
            trimBarView.setCursorBtnEnable(z);
        } else {
            // Right edge: the playhead must be at or after the start, not on the end, and not at
            // the timeline's total max time.
            if (currentPosition >= destRange.getmPosition() && currentPosition != destRange.getEndPosition() && currentPosition != iTimelineApi.getSuperTimeLine().getTotalMaxTime()) {
                z = true;
            }
            trimBarView.setCursorBtnEnable(z);
        }
    }

    /** Update the left/right edge enabled states of the trim bar based on clip boundaries */
    private void updateTrimEdgeEnables(TimelineItem studioItem, EngineProject engineProject, TrimBarView trimBarView, EffectDataModel veRangeParamModel, TimelineApi iTimelineApi, boolean updateCursorState) {
        if (studioItem.trimState == 3) {
            return;
        }
        VeRange destRange = veRangeParamModel.getDestRange();
        ClipModelV2 resolveClipAt = resolveClipAt(engineProject, destRange.getmPosition());
        int clipOffset = engineProject.getClipQuery().getClipOffset(resolveClipAt != null ? resolveClipAt.getUniqueId() : null);
        if (studioItem.trimState == 1) {
            // The left edge is disabled only when the start is 0 and also equals the clip offset
            // minus 1.
            if (clipOffset - 1 != destRange.getmPosition() || destRange.getmPosition() != 0) {
                trimBarView.setLeftEnable(true);
            } else {
                trimBarView.setLeftEnable(false);
            }
        } else {
            List<ClipModelV2> clipsWithThemes = engineProject.getClipQuery().getClipsWithThemes();
            // The right edge is disabled only when the effect ends exactly one before the end of
            // the last clip in getClipsWithThemes.
            int indexOf = clipsWithThemes.indexOf(engineProject.getClipQuery().getClipAt(destRange.getEndPosition()));
            if (engineProject.getClipQuery().getClipEnd(indexOf) - 1 != destRange.getEndPosition() || indexOf != clipsWithThemes.size() - 1) {
                trimBarView.setRightEnable(true);
            } else {
                trimBarView.setRightEnable(false);
            }
        }
        // Callers that have just changed the range pass false and set the cursor button
        // themselves.
        if (updateCursorState) {
            updateCursorButtons(studioItem, trimBarView, veRangeParamModel, iTimelineApi);
        }
    }

    /** Clip at the given time, using the theme's start or end clip where the time falls inside one */
    private ClipModelV2 resolveClipAt(EngineProject engineProject, int i) {
        // Returning the theme clip object lets callers find it by indexOf in getClipsWithThemes.
        ClipModelV2.ClipType mClipType = engineProject.getClipQuery().getClipPosition(i).mClipType;
        if (mClipType != null) {
            if (mClipType == ClipModelV2.ClipType.THEME_START) {
                return engineProject.getStoryboardApi().getThemeApi().getThemeStartClip();
            }
            if (mClipType == ClipModelV2.ClipType.THEME_END) {
                return engineProject.getStoryboardApi().getThemeApi().getThemeEndClip();
            }
        }
        return engineProject.getClipQuery().getClipAt(i);
    }

    /*
     * Limits a video effect's range to its source length.
     * @param z true: the old end position is kept, false: the old start position is kept
     */
    private VeRange limitRangeToSource(boolean z, VeRange veRange, EffectDataModel veRangeParamModel) {
        VeRange srcRange = veRangeParamModel.getSrcRange();
        VeRange destRange = veRangeParamModel.getDestRange();
        // A range is changed only when groupId is 20, fileType is 1 and it is longer than the
        // source. Otherwise it is returned as passed. For example, a dest range from 1000 to 4999
        // with source length 3000 and z true becomes start 2000, length 3000.
        if (veRangeParamModel.groupId == 20 && veRangeParamModel.fileType == 1 && veRange.getmTimeLength() > srcRange.getmTimeLength()) {
            if (z) {
                veRange = new VeRange((destRange.getEndPosition() - srcRange.getmTimeLength()) + 1, srcRange.getmTimeLength());
            } else {
                veRange = new VeRange(destRange.getmPosition(), srcRange.getmTimeLength());
            }
        }
        return veRange;
    }

    /**
     * Builds the item-type label recorded with trim events. Types not listed here get an empty
     * label.
     */
    private String getEffectTypeLabel(TimelineItem studioItem) {
        String str = "";
        if (studioItem.type == TimelineItem.ItemType.Sticker) {
            str = "贴纸";
        } else if (studioItem.type == TimelineItem.ItemType.Subtitle) {
            str = "文字";
        } else if (studioItem.type == TimelineItem.ItemType.SpecialSticker) {
            str = "特效";
        } else if (studioItem.type == TimelineItem.ItemType.Mosaic) {
            str = "马赛克";
        } else if (studioItem.type == TimelineItem.ItemType.Pic_pip || studioItem.type == TimelineItem.ItemType.Video_pip) {
            str = "画中画";
        }
        return str;
    }

    /**
     * Shows a short toast through the application context, used when a bound stopped an edge short
     * of its target.
     */
    private void showToastMessage() {
        Context baseApplication = VideoMasterBaseApplication.getBaseApplication();
        Context applicationContext = baseApplication.getApplicationContext();
        Toast.makeText(applicationContext, applicationContext.getString(AppStringIds.strTemplateSeekErrorTips), Toast.LENGTH_SHORT).show();
    }
}
