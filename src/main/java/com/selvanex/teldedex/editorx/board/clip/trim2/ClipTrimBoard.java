/*
 * Drives the clip trim panel around one MultiTrimTimeline. bindView looks up the views and must
 * run first, because every other method dereferences the timeline it stores; bindClip then loads
 * one clip's length and trim range and attaches the drag listener. Two edit states share the
 * timeline's single inner range: in Trim that range is reported as the kept range, while in CutOut
 * the head before it and the tail after it are reported instead. Timeline drags and
 * applyTrimPosition both update that range, move the playhead to the dragged edge and seek the
 * player through the callback. In CutOut the inner range must keep a 100 margin from both ends of
 * totalLength, and edits that break this are snapped back to the margin.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import teldedex.engine.base.QUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.clip.BaseClipPanel;
import com.selvanex.teldedex.editorx.board.clip.widget.TextActionBottomBar;
import com.selvanex.teldedex.editorx.e.SpeedFormatter;
import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.teldedex.timeline.fixed.trim.MultiTrimTimeline;
import com.selvanex.teldedex.timeline.fixed.trim.TimelineData;
import com.selvanex.teldedex.timeline.fixed.trim.TrimTimelineListener;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import java.util.TreeSet;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import androidx.core.content.res.ResourcesCompat;
import unnamed.FontIds;
import unnamed.ViewIds;

/**
 * 裁剪功能
 */
public class ClipTrimBoard extends BaseClipPanel<TrimPlaybackListener>
        implements TrimTimelineView {

    /**
     * Assigned in bindView; null until then, so no other method may be called before it.
     */
    private MultiTrimTimeline timeline;

    /**
     * Clip length in timeline units, set by bindClip and never below the clip's trim end;
     * isInvalidRange, the CutOut head and tail ranges and the drag resets are all measured against
     * it.
     */
    private int totalLength;

    public ClipTrimBoard(Context context, ViewGroup layoutContainer) {
        super(context, LayoutIds2.editorxClipTrimSub, layoutContainer);
    }

    @Override
    public void bindView(View rootView) {
        getRootView().findViewById(ViewIds.speedRootViewId).setOnClickListener(PreviewClickListener.INSTANCE);

        TextActionBottomBar actionBottomBar = getRootView().findViewById(
                ViewIds.actionBottomBarId
        );
        actionBottomBar.setText(AppStringIds.strEditClipTrimTip);
        actionBottomBar.setOnActionListener(new ActionBottomBarListener(this));

        timeline = getRootView().findViewById(ViewIds.trimTimelineId);
        timeline.setOnClickListener(CutClickListener.INSTANCE);
    }

    /**
     * Switches between Trim and CutOut and returns whether the switch happened. A clip of 200 or
     * less cannot enter CutOut, because isInvalidRange needs start >= 100 and end <= totalLength -
     * 100, which leaves no room for a range of positive length; a toast is shown and false
     * returned.
     */
    public boolean toggleCutMode(boolean isCutOut) {
        if (isCutOut && totalLength <= 200) {
            ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), AppStringIds.strVeTrimAttainLimitMsg, Toast.LENGTH_SHORT);
            return false;
        }

        EditRangeBean rangeBean = timeline.getCurrentEditRangeBean();
        // If the current range would break the CutOut margins, it is replaced by the middle half
        // of the clip before the state changes, so CutOut never starts from an invalid range.
        if (isCutOut && isInvalidRange(rangeBean.innerStartPos, rangeBean.length)) {
            // 当切换至垃圾裁剪模式时，限制裁剪范围的大小
            int pLength = totalLength;
            // Integer division: totalLength 1001 gives start 250 and length 500, ending at 750.
            long startTime = pLength / 4;
            long lengthTime = pLength / 2;

            timeline.setInnerRange(startTime, lengthTime);
        }
        timeline.setEditState(isCutOut ?
                MultiTrimTimeline.EditState.CutOut : MultiTrimTimeline.EditState.Trim
        );
        return true;
    }

    @Override
    public MultiTrimTimeline getTimeline() {
        return timeline;
    }

    /**
     * Loads a clip into the timeline; bindView must have run first. The length from
     * QUtils.convertPosition is raised to the trim end if shorter: converted 900 with trim start
     * 300 and trim length 700 gives totalLength 1000, so the stored range always fits.
     */
    public void bindClip(ClipModelV2 clip) {
        totalLength = QUtils.convertPosition(clip.getSrcLength(),
                clip.getTimeScale(),
                false
        );
        AppLog.debug("进修剪 : " + totalLength);
        // 总长度不小于裁剪结束位置
        totalLength = Math.max(
                totalLength, clip.getClipTrimLength() + clip.getClipTrimStart()
        );
        TimelineData timelineData = new TimelineData();
        timelineData.totalLength = totalLength;
        timelineData.uniqueId = clip.getUniqueId();
        timelineData.filePath = clip.getClipFilePath();

        EditRangeBean trimRange = new EditRangeBean();
        trimRange.innerStartPos = clip.getClipTrimStart();
        // The range can never be shrunk below 100 by applyTrimPosition's clamps.
        trimRange.minLength = 100;
        trimRange.length = clip.getClipTrimLength();
        // The label shows the reciprocal of the time scale, so a time scale of 0.5 gives the text
        // for speed 2.
        trimRange.label = SpeedFormatter.formatSpeedText(1f / clip.getTimeScale());
        timeline.setData(timelineData, trimRange, ResourcesCompat.getFont(timeline.getContext(), FontIds.timelineFont));
        timeline.setCurrentTime(0);

        setupTimelineListener();
    }

    /**
     * Installs the drag and touch listener; bindClip calls it after setData and setCurrentTime.
     */
    private void setupTimelineListener() {
        timeline.setListener(new TrimTimelineListener() {
            @Override
            public void onRangeChanged(EditRangeBean bean, long leftTime, long rightTime,
                                       TouchEvent event, DragSide side) {
                // update clip
                getCallback().applyTrimRanges();

                // In this callback rightTime is a length, not an end: the range ends at leftTime +
                // rightTime, as the right-drag seek below also shows.
                if (timeline.getEditState() == MultiTrimTimeline.EditState.CutOut && isInvalidRange(
                        leftTime, rightTime
                )) {
                    // 在垃圾裁剪时，如果拖动超出边界，则重置裁剪范围
                    if (side == DragSide.DragLeft) {
                        // A left drag past the margin pins the start at 100 and keeps the length;
                        // with length 500 the range becomes 100 to 600.
                        timeline.setInnerRange(100, bean.length);
                        timeline.setCurrentTime(leftTime);
                        getCallback().seekTo(
                                (int) leftTime, PlayerCallback.SeekSource.VIDEO_TRIM_LINE
                        );
                    } else if (side == DragSide.DragRight) {
                        // A right drag past the margin moves the end to totalLength - 100:
                        // totalLength 1000 and start 300 give length 600, ending at 900.
                        long durationR = (totalLength - 100 - bean.innerStartPos);
                        timeline.setInnerRange(bean.innerStartPos, durationR);
                        timeline.setCurrentTime(bean.innerStartPos + durationR);
                        getCallback().seekTo(
                                (int) (bean.innerStartPos + durationR), PlayerCallback.SeekSource.VIDEO_TRIM_LINE
                        );
                    }
                    // Skips the normal update below so the reset range is not overwritten by the
                    // out-of-bounds drag values.
                    return;
                }

                // The playhead and player follow whichever edge was dragged: the start for a left
                // drag, the end for a right drag.
                if (DragSide.DragLeft == side) {
                    timeline.setCurrentTime(leftTime);
                    getCallback().seekTo((int) leftTime, PlayerCallback.SeekSource.VIDEO_TRIM_LINE);
                } else if (DragSide.DragRight == side) {
                    timeline.setCurrentTime(leftTime + rightTime);
                    getCallback().seekTo(
                            (int) (leftTime + rightTime), PlayerCallback.SeekSource.VIDEO_TRIM_LINE
                    );
                }
                timeline.setInnerRange(leftTime, rightTime);
            }

            @Override
            public void onIconClick() {
                getCallback().resetFineTune();
            }

            @Override
            public void onTimeChanged(long time) {
                // empty
            }

            @Override
            public void onTouchTime(long time, TouchEvent ev) {
                // Touching the timeline only seeks the player; the range is not changed.
                getCallback().seekTo((int) time, PlayerCallback.SeekSource.VIDEO_TRIM_LINE);
            }
        });
    }

    /**
     * In CutOut, returns the kept piece that matches the playhead: the tail when the playhead is
     * past the inner range's end, otherwise the head, including when it sits inside the removed
     * range. With totalLength 1000 and range 300 to 500, time 600 gives the tail (500, length 500)
     * and time 400 gives the head (0, length 300). In Trim the timeline's own bean is returned
     * rather than a copy.
     */
    @Override
    public EditRangeBean getCurrentTrimRange() {
        if (timeline.getEditState() == MultiTrimTimeline.EditState.CutOut) {
            EditRangeBean range = timeline.getCurrentEditRangeBean();
            long currentTime = timeline.getCurrentTime();
            EditRangeBean editRangeBean = new EditRangeBean();
            if (currentTime > range.innerStartPos + range.length) {
                editRangeBean.innerStartPos = range.innerStartPos + range.length;
                editRangeBean.length = totalLength - editRangeBean.innerStartPos;
            } else {
                editRangeBean.innerStartPos = 0;
                editRangeBean.length = range.innerStartPos;
            }
            editRangeBean.label = range.label;
            editRangeBean.minLength = range.minLength;
            return editRangeBean;
        } else {
            return timeline.getCurrentEditRangeBean();
        }
    }

    /**
     * Builds the kept ranges sorted by innerStartPos: the empty set when there is no current
     * range, the head and tail in CutOut, or one copy of the current range in Trim. Because the
     * TreeSet orders by start only, two beans with the same innerStartPos count as one and only
     * the first added is kept.
     */
    @Override
    public TreeSet<EditRangeBean> getTrimRanges() {
        EditRangeBean bean = timeline.getCurrentEditRangeBean();
        if (bean == null) {
            return new TreeSet<>(RangeStartComparator.INSTANCE);
        }
        TreeSet<EditRangeBean> ranges;
        EditRangeBean tailRange;
        if (timeline.getEditState() == MultiTrimTimeline.EditState.CutOut) {
            ranges = new TreeSet<>(RangeEndComparator.INSTANCE);
            EditRangeBean headRange = new EditRangeBean();
            headRange.innerStartPos = 0;
            headRange.length = bean.innerStartPos;
            headRange.label = bean.label;
            headRange.minLength = bean.minLength;
            ranges.add(headRange);

            tailRange = new EditRangeBean();
            tailRange.innerStartPos = bean.innerStartPos + bean.length;
            // The tail reaches the end of the clip, so totalLength 1000 and a range ending at 500
            // give length 500.
            tailRange.length = totalLength - tailRange.innerStartPos;
        } else {
            ranges = new TreeSet<>(RangeStartDirectComparator.INSTANCE);
            tailRange = new EditRangeBean();
            tailRange.innerStartPos = bean.innerStartPos;
            tailRange.length = bean.length;
        }
        tailRange.label = bean.label;
        tailRange.minLength = bean.minLength;
        ranges.add(tailRange);

        return ranges;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        timeline.setCurrentTime(currentPosition);
    }

    @Override
    public void setTrimPlaying(boolean isPlaying) {
        // Only the timeline's displayed play state changes here; the player itself is not touched.
        timeline.setPlayingState(isPlaying ?
                MultiTrimTimeline.PlayState.Playing : MultiTrimTimeline.PlayState.Pause
        );
    }

    /**
     * Moves the edge chosen by the timeline's left mode to time, then moves the playhead and seeks
     * the player to that edge. Returns without pausing or changing anything when there is no
     * current range.
     */
    public void applyTrimPosition(int time) {
        boolean isLeft = timeline.isLeftMode();
        EditRangeBean range = timeline.getCurrentEditRangeBean();
        if (range == null) {
            return;
        }

        timeline.setPlayingState(MultiTrimTimeline.PlayState.Pause);
        long leftTime, rightTime;
        DragSide dragSide;
        if (isLeft) {
            dragSide = DragSide.DragLeft;
            long end = range.innerStartPos + range.length;
            // The start is clamped to 0 and to at most end - minLength: with range 300 to 800 and
            // minLength 100, time 750 becomes 700 and time -5 becomes 0.
            leftTime = time < 0 ? 0 : time;
            if (leftTime > end - range.minLength) {
                leftTime = (int) (end - range.minLength);
            }
            rightTime = range.innerStartPos + range.length;
        } else {
            dragSide = DragSide.DragRight;
            long totalTime = timeline.getTotalTime();
            // The end is clamped to the timeline's total time and to at least start + minLength:
            // with total 1000 and range start 300, time 1200 becomes 1000 and time 350 becomes
            // 400.
            rightTime = time > totalTime ? (int) totalTime : time;
            if (rightTime < range.innerStartPos + range.minLength) {
                rightTime = (int) (range.innerStartPos + range.minLength);
            }
            leftTime = range.innerStartPos;
        }

        // Unlike the drag listener, rightTime here is an absolute end; applyTrimRange turns it
        // into a length.
        applyTrimRange(leftTime, rightTime, dragSide);
        timeline.setCurrentTime(isLeft ? leftTime : rightTime);
        getCallback().seekTo((int) (isLeft ? leftTime : rightTime), PlayerCallback.SeekSource.VIDEO_TRIM_LINE);
    }

    /**
     * Applies a start and an absolute end to the timeline. CutOut ranges that break the margins
     * get the same reset as the drag listener; any other range is applied only when the start is
     * not negative and the end is not before the start.
     */
    private void applyTrimRange(long leftTime, long rightTime, DragSide dragSide) {
        EditRangeBean range = timeline.getCurrentEditRangeBean();

        if (timeline.getEditState() == MultiTrimTimeline.EditState.CutOut && isInvalidRange(
                leftTime, rightTime - leftTime
        )) {
            // 在垃圾裁剪时，如果拖动超出边界，则重置裁剪范围
            if (dragSide == DragSide.DragLeft) {
                timeline.setInnerRange(100, range.length);
            } else if (dragSide == DragSide.DragRight) {
                long durationR = (totalLength - 100 - range.innerStartPos);
                timeline.setInnerRange(range.innerStartPos, durationR);
            }
        } else {
            if (leftTime >= 0 && rightTime - leftTime >= 0) {
                timeline.setInnerRange(leftTime, rightTime - leftTime);
            }
        }
    }

    /**
     * Enforces the CutOut margin of 100 on each side. With totalLength 1000, start 99 is invalid,
     * start 100 with length 800 (ending at 900) is valid, and length 801 is invalid.
     */
    private boolean isInvalidRange(long start, long length) {
        return start < 100 || start + length > totalLength - 100;
    }

    private void onActionClick(View view) {
        getCallback().onApply();
    }

    /**
     * Static entry point used by ActionBottomBarListener to reach the private onActionClick.
     */
    public static void dispatchBottomBarAction(ClipTrimBoard board, View view) {
        board.onActionClick(view);
    }

    public static void onPreviewClick(View view) {
        // only consumes the click
    }

    public static void onCutClick(View view) {
        // only consumes the click
    }

    /**
     * Long.compare orders by innerStartPos ascending without the overflow a subtraction cast to
     * int could cause.
     */
    public static int compareStart(EditRangeBean first, EditRangeBean second) {
        return Long.compare(first.innerStartPos, second.innerStartPos);
    }

    /**
     * Compares innerStartPos, exactly as compareStart does.
     */
    public static int compareEnd(EditRangeBean first, EditRangeBean second) {
        return Long.compare(first.innerStartPos, second.innerStartPos);
    }

    /**
     * Also compares innerStartPos, so all three comparators give the same order.
     */
    public static int compareStartDirect(EditRangeBean first, EditRangeBean second) {
        return Long.compare(first.innerStartPos, second.innerStartPos);
    }

}
