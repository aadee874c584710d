/*
 * Checks the transitions on the theme head clip, on each storyboard clip, and on the theme tail
 * clip. Where a transition exists and both clips beside it have a trim length of at least 200, its
 * CrossInfo is recorded in crossInfoMap, but only when the duration differs from the stored
 * timeline or background model. Where either neighbour is shorter or missing, a default transition
 * with zero values is written to the engine and recorded. crossInfoMap is inherited, and callers
 * such as ClipInsertOperation read it after executeSync, which always returns true.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.List;

public class ThemeTransitionOperation extends ClipAddTask {


    private void applyThemeTransitions(List<ClipModelV2> transitionClip, TaskContext dataModel) {
        ClipModelV2 startClip = ThemeClipHelper.getHeadClip(dataModel.getStoryboard());
        ClipModelV2 endClip =
                ThemeClipHelper.getTailClip(dataModel.getStoryboard());
        boolean bExistEndClip = (endClip != null);
        // The head check needs a head clip whose transition has a non-empty path and a positive
        // duration, plus at least one storyboard clip.
        if (startClip != null && !TextUtils.isEmpty(startClip.getCrossInfo().crossPath) &&
                startClip.getCrossInfo().duration > 0 && transitionClip.size() > 0) {
            ClipModelV2 tempModel = transitionClip.get(0);
            // Both sides must be at least 200 long. For example, a head clip of 150 gets the
            // default transition with zero values instead.
            if (tempModel != null && startClip.getClipTrimLength() >= 200 &&
                    tempModel.getClipTrimLength() >= 200) {
                ClipModelV2 coverClip = dataModel.getTimeline().getHeadClip();
                if (null != coverClip && !coverClip.getCrossInfo().isDurationEqual(startClip
                        .getCrossInfo())) {
                    crossInfoMap.put("THEME_START", startClip.getCrossInfo());
                }
            } else {
                applyTransition(dataModel, "THEME_START", 0, new CrossInfo(
                        "assets_android://teldedex/transition/0300000000000000.xyt", 0, 0));

            }
        }

        for (int i = 0; i < transitionClip.size(); i++) {
            ClipModelV2 leftClip = transitionClip.get(i);
            // Clips with no transition path or a zero duration are left unchanged.
            if (leftClip == null || TextUtils.isEmpty(leftClip.getCrossInfo().crossPath) || leftClip
                    .getCrossInfo().duration == 0) {
                continue;
            }
            ClipModelV2 rightClip = null;
            // For the last clip, an existing tail clip ends the loop, because the tail block below
            // handles that boundary. With no tail clip, rightClip stays null and the last clip
            // gets the default transition.
            if (i + 1 == transitionClip.size()) {
                if (bExistEndClip) {
                    break; // 如果已经存在结尾主题，则退出
                }
            } else {
                rightClip = transitionClip.get(i + 1);
            }

            // For example, clip i at 180 next to a clip of 500 gets the default transition at
            // storyboard index i.
            if (rightClip == null || leftClip.getClipTrimLength() < 200
                    || rightClip.getClipTrimLength() < 200) {
                applyTransition(dataModel, leftClip.getUniqueId(), i, new CrossInfo(
                        "assets_android://teldedex/transition/0300000000000000.xyt", 0, 0));
            } else {
                // The stored model is found by unique id, and an entry is added only when its
                // duration differs from the engine's value.
                ClipModelV2 clipModel = dataModel.getBackground().findClip(leftClip.getUniqueId
                        ());
                if (null != clipModel && !clipModel.getCrossInfo().isDurationEqual(leftClip
                        .getCrossInfo())) {
                    crossInfoMap.put(leftClip.getUniqueId(), leftClip.getCrossInfo());
                }
            }
        }

        // Unlike the head check, the tail check requires only a positive duration and does not
        // test the transition path.
        if (endClip != null && transitionClip.size() > 0 && endClip.getCrossInfo().duration > 0) {
            ClipModelV2 tempModel = transitionClip.get(transitionClip.size() - 1);
            if (tempModel != null && endClip.getClipTrimLength() >= 200 &&
                    tempModel.getClipTrimLength() >= 200) {
                ClipModelV2 tailClip =
                        dataModel.getTimeline().getTailClip();
                if (null != tailClip && !tailClip.getCrossInfo().isDurationEqual(endClip
                        .getCrossInfo())) {
                    crossInfoMap.put("THEME_END", endClip.getCrossInfo());
                }
            } else {
                applyTransition(dataModel, "THEME_END", 0, new CrossInfo(
                        "assets_android://teldedex/transition/0300000000000000.xyt", 0, 0));
            }
        }
    }

    @Override
    public boolean executeAsync(TaskContext model) {
        return false;
    }

    private boolean applyEndTransition(String key, CrossInfo crossInfo, TaskContext model) {
        if (model == null) {
            return false;
        }
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";
        }

        // The transition is written to the back cover object rather than to a storyboard clip
        // index.
        boolean isSuccess = ClipUtils.setCrossInfo(CoverSubtitleUtil.getBackCover(model.getStoryboard()), crossInfo);

        if (isSuccess) {
            QStoryboard storyboard = model.getStoryboard();
            // The index is the clip count plus one when the timeline has a head clip, and one more
            // is added in the call below. For example, 4 clips with a head clip gives 5, and
            // updateCrossInfo receives 6.
            int index = model.getStoryboard().getClipCount() + (model.getTimeline().getHeadClip() != null ? 1 : 0);
            ClipUtils.updateCrossInfo(crossInfo, storyboard, index + 1);
            CrossInfo info = new CrossInfo(crossInfo);
            crossInfoMap.put(key, info);
        }
        return isSuccess;
    }

    @Override
    public boolean executeSync(TaskContext model) {
        return applyAllTransitions(model);
    }

    private boolean applyTransition(TaskContext param, String key, int clipIndex, CrossInfo crossInfo) {
        // The two reserved keys select the cover paths; any other key is treated as a clip unique
        // id, and clipIndex is used only on that path.
        if (key.equals("THEME_START")) {
            return applyStartTransition(key, crossInfo, param);
        } else if (key.equals("THEME_END")) {
            return applyEndTransition(key, crossInfo, param);
        } else {
            return applyClipTransition(key, clipIndex, crossInfo, param);
        }
    }

    /**
     * The engine uses storyboard index clipIndex; the stored index is shifted by one when the timeline has
     * a head clip, so clipIndex = 2 becomes 3.
     */
    private boolean applyClipTransition(String key, int clipIndex, CrossInfo crossInfo, TaskContext model) {
        if (model == null) {
            return false;
        }
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";
        }
        boolean isSuccess = ClipEditor.setClipCross(model.getStoryboard(), clipIndex, crossInfo);
        if (isSuccess) {
            int index;
            if(model.getTimeline().getHeadClip() != null ) {
                index = clipIndex + 1;
            } else {
                index = clipIndex;
            }
            ClipUtils.updateCrossInfo(crossInfo, model.getStoryboard(), index);
            CrossInfo info = new CrossInfo(crossInfo);
            crossInfoMap.put(key, info);
        }
        return isSuccess;
    }

    private boolean applyStartTransition(String key, CrossInfo crossInfo, TaskContext model) {
        if (model == null) {
            return false;
        }
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";
        }
        boolean isSuccess = ClipUtils.setCrossInfo(CoverSubtitleUtil.getCover(model.getStoryboard()), crossInfo);
        if (isSuccess) {
            // The head transition's cross info is read back from storyboard index 0.
            ClipUtils.updateCrossInfo(crossInfo, model.getStoryboard(),0);
            CrossInfo info = new CrossInfo(crossInfo);
            crossInfoMap.put(key, info);
        }
        return isSuccess;
    }

    public boolean applyAllTransitions(TaskContext param) {
        applyThemeTransitions(ClipEditor.getClipList(param.getStoryboard()), param);
        // Returns true no matter whether any transition write succeeded.
        return true;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        // Returns null, so the change events come from the calling task, which merges crossInfoMap
        // into its own.
        return null;
    }

    @Override
    public int getOpType() {
        return 20;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext DataModel) {
        return null;
    }
}
