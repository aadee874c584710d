/*
 * Applies timeline drags of effect pops to the engine and keeps effect and timeline keyframes in
 * line with the new position. addEffectToTimeline resizes the pop on every drag callback. Only at
 * PlayState.End does it fetch the effect model, write the new destination range, reinsert the
 * model into its layer list, adjust keyframes through adjustKeyFramesOnTrim and execute an
 * EffectRangeOperate with the original model. adjustKeyFramesOnTrim drops out-of-range keyframes
 * for edge drags and shifts them for center drags, and shiftKeyFrames does the shift alone. Both
 * shift paths change keyframe times in place and then push the item's list to the pop.
 */
package com.selvanex.teldedex.editorx.board.effect;

import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 特效时间轴工具类
 */
public class EffectTimelineUtils {

    /**
     * 处理时间轴上特效的拖动。
     * 拖动结束时返回更新后的 EffectDataModel；未结束或操作被忽略（如特效时长小于最小限制）时返回 null。
     */
    public static EffectDataModel addEffectToTimeline(int oldPosition, TimelineItem timelineItem, long position, long length, int index, int layer, PlayState playState, PopListener.TimelineDragType timelineDragType, EngineProject engineProject, TimelineApi timelineApi, EffectDataModel originModel, EffectDataModel curModel) {
        int groupId;
        // A drag is rejected only when it both goes under BaseEffectBoard.MIN_LENGTH and shrinks
        // the item, so lengthening an already short item is still allowed.
        if (length < BaseEffectBoard.MIN_LENGTH && timelineItem.length > length) {
            return null;
        }
        // For edge drags of a pip video, a length beyond the source clip snaps the pop back to the
        // source length at its current start, and nothing is committed.
        if (timelineItem.type == TimelineItem.ItemType.Video_pip && timelineDragType != PopListener.TimelineDragType.Center && curModel != null && curModel.getSrcRange().getmTimeLength() < length) {
            // 画中画视频的时长不能超过源视频时长
            timelineApi.getPopApiHolder().resizePop(timelineItem, timelineItem.startPosition, curModel.getSrcRange().getmTimeLength(), layer);
            return null;
        }
        // The pop is resized on every callback so the timeline follows the drag; engine changes
        // happen only once the drag ends.
        timelineApi.getPopApiHolder().resizePop(timelineItem, position, length, layer);
        if (playState == PlayState.End) {
            TimelineItem.ItemType itemType = timelineItem.type;
            // 时间轴项目类型对应的引擎特效分组
            if (itemType == TimelineItem.ItemType.Sticker || itemType == TimelineItem.ItemType.Giltch) {
                groupId = 8;
            } else if (itemType == TimelineItem.ItemType.Subtitle) {
                groupId = 3;
            } else if (itemType == TimelineItem.ItemType.Pic_pip || itemType == TimelineItem.ItemType.Video_pip || itemType == TimelineItem.ItemType.Gif_pip) {
                groupId = 20;
            } else if (itemType == TimelineItem.ItemType.SpecialSticker) {
                groupId = 6;
            } else {
                // The mapping matches EffectBoardRouter, except that unmapped types get -1 rather
                // than 0.
                groupId = itemType == TimelineItem.ItemType.Mosaic ? 40 : -1;
            }
            EffectDataModel resultModel = null;
            // Reuses curModel when it already belongs to this item; otherwise it starts from
            // cloneModel of the engine's stored effect. A failed lookup or a failed clone returns
            // null.
            if (curModel == null || !curModel.getUniqueId().equals(timelineItem.uniqueId)) {
                EffectDataModel sourceModel = engineProject.getEffectApi().getEffect(timelineItem.uniqueId, groupId);
                if (sourceModel == null) {
                    return null;
                }
                try {
                    resultModel = sourceModel.cloneModel();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            } else {
                resultModel = curModel;
            }
            if (resultModel == null) {
                return null;
            }
            // The range is set before adjustKeyFramesOnTrim, so trimming compares keyframes
            // against the new range. Example: position 1000 and length 500 give a range from 1000
            // to 1500.
            VeRange destRange = resultModel.getDestRange();
            int startPos = (int) position;
            destRange.setmPosition(startPos);
            destRange.setmTimeLength((int) length);
            EffectRangeUtils.dragInsertEffectDataModel((List) engineProject.getEffectApi().getEffectMap().get(EffectRangeUtils.LAYER_ID_INIT + layer), resultModel, layer, EffectRangeUtils.getLayerIdInit(false));
            // The index is read after the drag insert, and EffectRangeOperate receives it together
            // with the new and original models.
            int effectIndex = engineProject.getEffectApi().indexOfEffect(timelineItem.uniqueId, groupId);
            adjustKeyFramesOnTrim(resultModel, oldPosition, startPos, timelineDragType, timelineApi, timelineItem);
            engineProject.execute(new EffectRangeOperate(effectIndex, resultModel, originModel));
            return resultModel;
        }
        return null;
    }

    /**
     * 同步特效数据关键帧和时间轴项目关键帧：根据位置变化整体位移。
     */
    public static void shiftKeyFrames(EffectDataModel effectDataModel, int oldPosition, int newPosition, TimelineApi timelineApi, TimelineItem timelineItem) {
        if (effectDataModel == null || effectDataModel.keyFrameRanges == null || effectDataModel.keyFrameRanges.size() == 0) {
            return;
        }
        int positionChange = newPosition - oldPosition;
        if (positionChange != 0) {
            List<EffectKeyFrameRange> list = effectDataModel.keyFrameRanges;
            for (EffectKeyFrameRange next : list) {
                if (next != null) {
                    next.curTime += positionChange;
                }
            }
            // A null keyframe ends the loop before setPopKeyFrames, so earlier entries keep their
            // shift but the pop is not updated. Example: moving from 800 to 1000 adds 200 to every
            // keyframe time.
            if (timelineItem.keyFrames != null) {
                Iterator<KeyFrameItem> it = timelineItem.keyFrames.iterator();
                while (true) {
                    if (it.hasNext()) {
                        KeyFrameItem next2 = it.next();
                        if (next2 == null) {
                            break;
                        }
                        next2.time += (long) positionChange;
                    } else {
                        timelineApi.getPopApiHolder().setPopKeyFrames(timelineItem, timelineItem.keyFrames);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 根据拖动操作类型处理特效的关键帧。
     * 左右拖动（剪切）时移除超出特效范围的关键帧，中间拖动时整体位移关键帧。
     *
     * @param oldPosition     特效的位置
     * @param newPosition     更新的位置
     * @param timelineDragType 拖动操作类型。
     */
    public static void adjustKeyFramesOnTrim(EffectDataModel effectDataModel, int oldPosition, int newPosition, PopListener.TimelineDragType timelineDragType, TimelineApi timelineApi, TimelineItem timelineItem) {
        if (effectDataModel == null || effectDataModel.keyFrameRanges == null || effectDataModel.keyFrameRanges.size() == 0) {
            return;
        }

        // Keyframes are removed only when they fall outside the inclusive range from position to
        // position plus length. Example: with a range of 1000 to 1500, keyframes at 900 and 1600
        // go while 1000 and 1500 stay. The timeline item's keyframes are not touched on this path.
        if (timelineDragType == PopListener.TimelineDragType.Left || timelineDragType == PopListener.TimelineDragType.Right) {
            // 处理左右拖动（剪切）。
            List<EffectKeyFrameRange> list = new ArrayList<>();

            for (EffectKeyFrameRange next : effectDataModel.keyFrameRanges) {
                if (next != null) {
                    if (next.curTime < effectDataModel.getDestRange().getmPosition() || next.curTime > effectDataModel.getDestRange().getmPosition() + effectDataModel.getDestRange().getmTimeLength()) {
                        list.add(next);
                    }
                }
            }

            // Candidates are gathered first and removed afterwards, so the list is not changed
            // while it is being iterated.
            if (list.size() > 0) {
                effectDataModel.keyFrameRanges.removeAll(list);
            }
        } else if (timelineDragType == PopListener.TimelineDragType.Center) {
            // 处理中间拖动（整体移动）。
            int additionCurTime = newPosition - oldPosition; // 计算拖动导致的位置变化量。
            // A center drag with no position change leaves keyframes as they are, and drag types
            // other than Left, Right and Center are ignored.
            if (additionCurTime != 0) {
                // 对 item 内的 EffectKeyFrameRange 进行调整。
                List<EffectKeyFrameRange> list = effectDataModel.keyFrameRanges;
                for (EffectKeyFrameRange next : list) {
                    if (next != null) {
                        next.curTime += additionCurTime;
                    }
                }

                // 同步时间轴 item 的关键帧。
                List<KeyFrameItem> list2 = timelineItem.keyFrames;
                if (list2 != null) {
                    for (KeyFrameItem next2 : list2) {
                        // A null timeline keyframe returns at once, after the effect keyframes
                        // were already shifted and without calling setPopKeyFrames.
                        if (next2 == null) {
                            return;
                        }
                        next2.time += additionCurTime;
                    }
                    // 更新时间轴上 item 的关键帧。
                    timelineApi.getPopApiHolder().setPopKeyFrames(timelineItem, list2);
                }
            }
        }
    }
}
