/*
 * Builds and shows the popup menu that moves one edge of an effect on the timeline to a snap
 * target: the bound from EffectRangeUtils.getNewRange, the edge of the clip it sits on, or the
 * playhead. showRangeMenu decides which edge is trimmed and which targets are enabled from the
 * item's position, its clip and the playhead. addMenuView then attaches a PopupMenuView filled
 * from buildMenuItems. Each click handler computes a new destination range, passes it through
 * resolveRange, writes it into the model and executes an EffectRangeOperate holding the model and
 * a clone taken before the change. When the bound cut a target short, refreshLayout shows a tip
 * toast.
 */
package com.selvanex.teldedex.editorx.board.effect.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.widget.popup.MenuItem;
import com.selvanex.teldedex.editorx.widget.popup.PopupMenuView;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

public class EffectRangeMenu {
    /**
     * Used by every click handler; the result is either the requested range untouched or, in the
     * capped case, a new range of source length.
     */
    public static VeRange resolveRange(boolean trimStart, VeRange range, EffectDataModel model) {
        return applyRangeLimit(trimStart, range, model);
    }

    // A video effect (file type 1) of group 20 cannot be made longer than its source
    private static VeRange applyRangeLimit(boolean trimStart, VeRange range, EffectDataModel model) {
        VeRange src = model.getSrcRange();
        VeRange dest = model.getDestRange();
        // Example: src length 3000, current dest (1000, 5000), requested length 6000. Trimming the
        // start gives (1000 + 5000 - 3000, 3000) = (3000, 3000), keeping the current end; trimming
        // the end gives (1000, 3000), keeping the current start. The current dest, not the
        // requested position, anchors the result.
        if (model.groupId == 20 && model.fileType == 1 && range.getmTimeLength() > src.getmTimeLength()) {
            int pos = trimStart ? dest.getmPosition() + dest.getmTimeLength() - src.getmTimeLength() : dest.getmPosition();
            return new VeRange(pos, src.getmTimeLength());
        }
        return range;
    }

    /**
     * Maps the item type to the label passed to the event recorder; the picture and video
     * picture-in-picture types share one label, and any other type yields an empty string.
     */
    private static String getTrackLabel(TimelineItem item) {
        TimelineItem.ItemType type = item.type;
        if (type == TimelineItem.ItemType.Sticker) {
            return "贴纸";
        }
        if (type == TimelineItem.ItemType.Subtitle) {
            return "文字";
        }
        if (type == TimelineItem.ItemType.SpecialSticker) {
            return "特效";
        }
        if (type == TimelineItem.ItemType.Mosaic) {
            return "马赛克";
        }
        if (type != TimelineItem.ItemType.Pic_pip && type != TimelineItem.ItemType.Video_pip) {
            return "";
        }
        return "画中画";
    }

    private static void showNoTrimToast() {
        // Uses the application context, so the toast needs no view or activity.
        Context ctx = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        Toast.makeText(ctx, ctx.getString(AppStringIds.effect_trim_limited_tip), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds three items, tagged 1 to 3, in a fixed order: the bound target, the clip edge target
     * and the playhead target. The text and icon of the first two follow trimStart, and each flag
     * only sets an item's enabled state. Every handler follows the same steps: read the bound,
     * clone the model, compute the new range, return early if the trimmed edge would not move,
     * then write the resolved range and execute the operation.
     */
    private static List<MenuItem> buildMenuItems(final int groupId, final EngineProject project, final EffectDataModel model, final boolean trimStart, boolean canTrimSource, boolean canTrimPoint, boolean canTrimPlayhead, final String trackLabel) {
        Context ctx = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        List<MenuItem> items = new ArrayList<>();

        MenuItem sourceItem = new MenuItem();
        sourceItem.setTag(1);
        sourceItem.setText(ctx.getString(trimStart ? AppStringIds.effect_trim_to_video_start : AppStringIds.effect_trim_to_video_end));
        sourceItem.setImageRes(trimStart ? EditorDrawableIds.ic_trim_video_start : EditorDrawableIds.ic_trim_video_end);
        sourceItem.setEnabled(canTrimSource);
        sourceItem.setListener(new PopupMenuView.ItemClickListener() {
            @Override
            public void onItemClick(int index, MenuItem menuItem) {
                // The bound is computed when the item is tapped, from the model, every effect in
                // the project and the storyboard duration, so it reflects the state at click time
                // rather than when the menu was built.
                VeRange sourceRange = EffectRangeUtils.getNewRange(model, project.getEffectApi().getEffectList(), project.getStoryboardApi().getDuration());
                EffectDataModel snapshot = null;
                // The clone must be taken before setDestRange mutates the model, since it is the
                // prior state handed to the operation; if cloning fails the snapshot stays null
                // and is still passed on.
                try {
                    snapshot = model.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                VeRange dest = model.getDestRange();
                if (trimStart) {
                    // The new start is the bound's start and the end stays put. Example: dest
                    // (2000, 3000) ends at 5000; with the bound starting at 500 the new range is
                    // (500, 4500).
                    VeRange start = new VeRange(sourceRange.getmPosition(), dest.getmPosition() + dest.getmTimeLength() - sourceRange.getmPosition());
                    // Nothing is written or executed when the start would not move.
                    if (start.getmPosition() == dest.getmPosition()) {
                        return;
                    }
                    model.setDestRange(EffectRangeMenu.resolveRange(true, start, model));
                    // A bound starting after 0 means the edge could not reach the timeline start,
                    // so the tip is shown.
                    if (sourceRange.getmPosition() > 0) {
                        EffectRangeMenu.refreshLayout();
                    }
                    EditorEventRecorder.recordLeftSliderPopClick("视频开头", trackLabel);
                } else {
                    // Keeps the start and moves the end to the bound's end; the tip appears when
                    // that end falls before the storyboard duration.
                    VeRange end = new VeRange(dest.getmPosition(), sourceRange.getmPosition() + sourceRange.getmTimeLength() - dest.getmPosition());
                    if (end.getmPosition() + end.getmTimeLength() == dest.getmPosition() + dest.getmTimeLength()) {
                        return;
                    }
                    model.setDestRange(EffectRangeMenu.resolveRange(false, end, model));
                    if (sourceRange.getmPosition() + sourceRange.getmTimeLength() < project.getStoryboardApi().getDuration()) {
                        EffectRangeMenu.refreshLayout();
                    }
                    EditorEventRecorder.recordPopRight("视频末尾", trackLabel);
                }
                EffectRangeOperate op = new EffectRangeOperate(groupId, model, snapshot);
                project.execute(op);
            }
        });
        items.add(sourceItem);

        MenuItem pointItem = new MenuItem();
        pointItem.setTag(2);
        pointItem.setText(ctx.getString(trimStart ? AppStringIds.effect_trim_to_clip_start : AppStringIds.effect_trim_to_clip_end));
        pointItem.setImageRes(trimStart ? EditorDrawableIds.ic_trim_clip_start : EditorDrawableIds.ic_trim_clip_end);
        pointItem.setEnabled(canTrimPoint);
        pointItem.setListener(new PopupMenuView.ItemClickListener() {
            @Override
            public void onItemClick(int index, MenuItem menuItem) {
                VeRange sourceRange = EffectRangeUtils.getNewRange(model, project.getEffectApi().getEffectList(), project.getStoryboardApi().getDuration());
                EffectDataModel snapshot = null;
                try {
                    snapshot = model.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                VeRange dest = model.getDestRange();
                ClipPosition startPos = project.getClipApi().getClipPosition(dest.getmPosition());
                // The end clip is found from the last time unit inside the range (end - 1), so a
                // range ending exactly on a clip boundary resolves to the clip before it, not the
                // next one.
                ClipPosition endPos = project.getClipApi().getClipPosition((dest.getmPosition() + dest.getmTimeLength()) - 1);
                VeRange clipRange = new VeRange();
                // Theme start and end positions resolve to the theme's own clips; otherwise the
                // clip at the effect's start is used. clipRange then spans from that clip's start
                // to the end of the clip holding the effect's end.
                ClipModelV2 clip = startPos.mClipType == ClipModelV2.ClipType.THEME_START ? project.getStoryboardApi().getThemeApi().getThemeStartClip() : startPos.mClipType == ClipModelV2.ClipType.THEME_END ? project.getStoryboardApi().getThemeApi().getThemeEndClip() : project.getClipApi().getClipAt(dest.getmPosition());
                clipRange.setmPosition(project.getClipApi().getClipStartTime(clip.getUniqueId()));
                clipRange.setmTimeLength(project.getClipApi().getClipEnd(endPos.index) - clipRange.getmPosition());
                if (trimStart) {
                    // Takes the later of the clip start and the bound start. Example: clip start
                    // 1000, bound start 1500 and dest (2000, 3000) give (1500, 3500). The tip is
                    // shown because the bound stopped short of the clip start.
                    VeRange trim = clipRange.getmPosition() < sourceRange.getmPosition() ? new VeRange(sourceRange.getmPosition(), dest.getmPosition() + dest.getmTimeLength() - sourceRange.getmPosition()) : new VeRange(clipRange.getmPosition(), dest.getmPosition() + dest.getmTimeLength() - clipRange.getmPosition());
                    if (trim.getmPosition() == dest.getmPosition()) {
                        return;
                    }
                    model.setDestRange(EffectRangeMenu.resolveRange(true, trim, model));
                    if (sourceRange.getmPosition() > clipRange.getmPosition()) {
                        EffectRangeMenu.refreshLayout();
                    }
                    EditorEventRecorder.recordLeftSliderPopClick("片段开头", trackLabel);
                } else {
                    // Takes the earlier of the clip end and the bound end, keeping the current
                    // start.
                    VeRange trim = clipRange.getmPosition() + clipRange.getmTimeLength() < sourceRange.getmPosition() + sourceRange.getmTimeLength() ? new VeRange(dest.getmPosition(), clipRange.getmPosition() + clipRange.getmTimeLength() - dest.getmPosition()) : new VeRange(dest.getmPosition(), sourceRange.getmPosition() + sourceRange.getmTimeLength() - dest.getmPosition());
                    if (trim.getmPosition() + trim.getmTimeLength() == dest.getmPosition() + dest.getmTimeLength()) {
                        return;
                    }
                    model.setDestRange(EffectRangeMenu.resolveRange(false, trim, model));
                    if (sourceRange.getmPosition() + sourceRange.getmTimeLength() < clipRange.getmPosition() + clipRange.getmTimeLength()) {
                        EffectRangeMenu.refreshLayout();
                    }
                    EditorEventRecorder.recordPopRight("片段末尾", trackLabel);
                }
                EffectRangeOperate op = new EffectRangeOperate(groupId, model, snapshot);
                project.execute(op);
            }
        });
        items.add(pointItem);

        MenuItem playheadItem = new MenuItem();
        playheadItem.setTag(3);
        playheadItem.setText(ctx.getString(AppStringIds.effect_trim_to_playhead));
        playheadItem.setImageRes(EditorDrawableIds.ic_trim_playhead);
        playheadItem.setEnabled(canTrimPlayhead);
        playheadItem.setListener(new PopupMenuView.ItemClickListener() {
            @Override
            public void onItemClick(int index, MenuItem menuItem) {
                VeRange sourceRange = EffectRangeUtils.getNewRange(model, project.getEffectApi().getEffectList(), project.getStoryboardApi().getDuration());
                EffectDataModel snapshot = null;
                try {
                    snapshot = model.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                VeRange dest = model.getDestRange();
                // The playhead time is read when the item is tapped.
                int playheadTime = project.getPlayerApi().getPlayerControl().getCurrentTime();
                if (trimStart) {
                    // Takes the later of the playhead and the bound start, keeping the current
                    // end.
                    VeRange trim = playheadTime < sourceRange.getmPosition() ? new VeRange(sourceRange.getmPosition(), dest.getmPosition() + dest.getmTimeLength() - sourceRange.getmPosition()) : new VeRange(playheadTime, dest.getmPosition() + dest.getmTimeLength() - playheadTime);
                    // keep the effect at least 500 long
                    if (trim.getmTimeLength() < 500) {
                        // Example: dest (1000, 2000) ending at 3000 and playhead 2800 give (2800,
                        // 200), which is widened to (2500, 500) so the end stays at 3000.
                        trim = new VeRange(trim.getmPosition() + trim.getmTimeLength() - 500, 500);
                    }
                    if (trim.getmPosition() == dest.getmPosition()) {
                        return;
                    }
                    model.setDestRange(EffectRangeMenu.resolveRange(true, trim, model));
                    if (sourceRange.getmPosition() > playheadTime) {
                        EffectRangeMenu.refreshLayout();
                    }
                    EditorEventRecorder.recordLeftSliderPopClick("指针位置", trackLabel);
                } else {
                    // Takes the earlier of the playhead and the bound end. A playhead before the
                    // dest start makes the length negative, which the next check turns into 500.
                    VeRange trim = playheadTime < sourceRange.getmPosition() + sourceRange.getmTimeLength() ? new VeRange(dest.getmPosition(), playheadTime - dest.getmPosition()) : new VeRange(dest.getmPosition(), sourceRange.getmPosition() + sourceRange.getmTimeLength() - dest.getmPosition());
                    if (trim.getmTimeLength() < 500) {
                        // On this side the start is kept and the end is pushed to start + 500.
                        trim = new VeRange(trim.getmPosition(), 500);
                    }
                    if (trim.getmPosition() + trim.getmTimeLength() == dest.getmPosition() + dest.getmTimeLength()) {
                        return;
                    }
                    model.setDestRange(EffectRangeMenu.resolveRange(false, trim, model));
                    if (sourceRange.getmPosition() + sourceRange.getmTimeLength() < playheadTime) {
                        EffectRangeMenu.refreshLayout();
                    }
                    EditorEventRecorder.recordPopRight("指针位置", trackLabel);
                }
                EffectRangeOperate op = new EffectRangeOperate(groupId, model, snapshot);
                project.execute(op);
            }
        });
        items.add(playheadItem);
        return items;
    }

    /**
     * Only shows the trim-limited tip; the click handlers call it when the bound kept an edge
     * short of its target.
     */
    public static void refreshLayout() {
        showNoTrimToast();
    }

    /**
     * Clip lookups here use the timeline item's start and length, not the model's dest range; if
     * no clip is found at the item's start, no menu is shown. canTrimStart ends up equal to
     * fromLeft in every branch, and it decides both the menu side and which edge the handlers
     * move.
     */
    public static void showRangeMenu(final int groupId, final EngineProject project, final EffectDataModel model, ViewGroup parent, float x, float y, TimelineItem item, boolean fromLeft) {
        int playheadTime = project.getPlayerApi().getPlayerControl().getCurrentTime();
        String label = getTrackLabel(item);
        int duration = project.getStoryboardApi().getDuration();
        ClipPosition startPos = project.getClipApi().getClipPosition(item.startPosition);
        ClipPosition endPos = project.getClipApi().getClipPosition((item.startPosition + item.length) - 1);
        VeRange clipRange = new VeRange();
        ClipModelV2 clip = startPos.mClipType == ClipModelV2.ClipType.THEME_START ? project.getStoryboardApi().getThemeApi().getThemeStartClip() : startPos.mClipType == ClipModelV2.ClipType.THEME_END ? project.getStoryboardApi().getThemeApi().getThemeEndClip() : project.getClipApi().getClipAt(item.startPosition);
        if (clip == null) {
            return;
        }
        clipRange.setmPosition(project.getClipApi().getClipStartTime(clip.getUniqueId()));
        clipRange.setmTimeLength(project.getClipApi().getClipEnd(endPos.index) - clipRange.getmPosition());
        // Start-side flags: the item can move toward 0 when it starts after 0, and toward its clip
        // start when it starts after that clip's start. The next two lines are the matching
        // end-side flags against the duration and the clip end.
        boolean canTrimSource = item.startPosition > 0;
        boolean canTrimPoint = duration > item.startPosition + item.length;
        boolean canTrimSource2 = item.startPosition > clipRange.getmPosition();
        boolean canTrimPoint2 = item.startPosition + item.length < clipRange.getmPosition() + clipRange.getmTimeLength();
        boolean canTrimStart = false;
        boolean canTrimPlayhead = true;
        // the end menu uses the end-side flags; trimming to the playhead needs it on the matching side of the item
        if (playheadTime < item.startPosition) {
            if (fromLeft) {
                EditorEventRecorder.recordEffectLeft(label);
                canTrimStart = true;
            } else {
                EditorEventRecorder.recordEffectRight(label);
                canTrimPlayhead = false;
                canTrimSource2 = canTrimPoint2;
                canTrimSource = canTrimPoint;
            }
        } else if (playheadTime >= item.startPosition && playheadTime <= item.startPosition + item.length) {
            // With the playhead inside the item, the playhead target is enabled only when the item
            // is longer than 500, so a 500-long item disables it, matching the handlers' 500
            // minimum.
            canTrimPlayhead = item.length > 500;
            if (fromLeft) {
                EditorEventRecorder.recordEffectLeft(label);
                canTrimStart = true;
            } else {
                EditorEventRecorder.recordEffectRight(label);
                canTrimSource2 = canTrimPoint2;
                canTrimSource = canTrimPoint;
            }
        } else if (fromLeft) {
            EditorEventRecorder.recordEffectLeft(label);
            canTrimPlayhead = false;
            canTrimStart = true;
        } else {
            EditorEventRecorder.recordEffectRight(label);
            canTrimSource2 = canTrimPoint2;
            canTrimSource = canTrimPoint;
        }
        // canTrimSource2 is passed as canTrimPoint, so the clip edge item is enabled by the clip
        // flag chosen above.
        addMenuView(groupId, project, model, parent, x, y, canTrimStart, canTrimSource, canTrimSource2, canTrimPlayhead, label);
    }

    private static void addMenuView(int groupId, EngineProject project, EffectDataModel model, ViewGroup parent, float x, float y, boolean trimStart, boolean canTrimSource, boolean canTrimPoint, boolean canTrimPlayhead, String trackLabel) {
        PopupMenuView menuView = new PopupMenuView(parent.getContext());
        menuView.setLeftGravity(trimStart);
        // The items are set before the view is attached to the parent and positioned.
        menuView.setMenuItems(buildMenuItems(groupId, project, model, trimStart, canTrimSource, canTrimPoint, canTrimPlayhead, trackLabel));
        // The popup covers the whole parent.
        parent.addView(menuView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The position is set after addView, with trimStart choosing the side and the given x and
        // y as the anchor.
        menuView.updatePosition(trimStart, x, y);
    }
}
