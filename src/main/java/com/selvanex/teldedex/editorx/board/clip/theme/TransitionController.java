/*
 * Drives the transition between one clip and the next: it finds the pair of clips, puts the player
 * on the transition's range, applies chosen transition files as TransitionAction tasks on the
 * EngineProject, and reacts when those tasks finish. Calls must go in this order: constructor,
 * attach (which sets project and registers the engine listener), initWithClip, then setTransition
 * or applyTransition, and last finish or detachTrack. selectedPath tracks the latest choice, while
 * appliedPath keeps the path found when the board opened, and TransitionTab compares the two on
 * exit. The shared range field is written by applyCross and onEngineEvent and read by the playback
 * listener to loop the preview.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import android.text.TextUtils;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.sdk.edit.action.TransitionAction;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.index.TemplateIndex;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.clip.ClipQuery;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.List;
import java.util.Locale;

class TransitionController {

    private String clipId;
    private List<ClipModelV2> clips;
    /**
     * Set only by applyCross during initWithClip, so it holds the transition the clip pair had
     * when editing began.
     */
    public String appliedPath = "";
    private int crossCfgIndex = 0;
    public String selectedPath = "";
    /**
     * Index of the configuration variant within a multi-variant transition file; applyTransition
     * cycles it and onEngineEvent reloads it from the finished task.
     */
    private int crossIndex = 0;
    private int transitionIndex;
    private VeRange range = new VeRange();
    private int leftTrimLength, rightTrimLength;//两个转场前后片段裁剪后的时长
    private EngineProject project;
    private BoardLoadCallback callback;
    private boolean applying = false;
    private boolean afterThemeEnd = false; //转场是否是片尾
    private ProjectEventListener engineListener;
    /**
     * Tag registered as an engine backup in initWithClip and unregistered in finish or
     * detachTrack; it includes the creation time in milliseconds.
     */
    private String trackTag = "Trans_" + System.currentTimeMillis();

    private PlaybackListener playbackListener = new PlaybackListener() {
        @Override
        public void onSeekStart(int time, PlayerCallback.SeekSource seekSource) {

        }

        @Override
        public void onSeekProgress(int time, PlayerCallback.SeekSource seekSource) {

        }

        @Override
        public void onSeekCancel(int time, PlayerCallback.SeekSource seekSource) {

        }

        /**
         * 播放器回调，判断时长是否到达设置转场的区域
         */
        @Override
        public void onSeekEnd(int lastPlayTime, PlayerCallback.SeekSource seekSource) {
            // Any chosen path other than the fallback asset path sets applying before the range
            // check. In that case a seek that ends at or past range.getLimitValue() with a
            // positive time jumps back to range.getmPosition().
            if (!TextUtils.isEmpty(selectedPath) &&
                    !selectedPath.equals ("assets_android://teldedex/transition/0300000000000000.xyt")) {
                applying = true;
            }
            // With the fallback path, applying alternates: a call that falls to the else branch
            // sets it, so the next seek past the limit loops back and clears it again.
            if (applying && lastPlayTime >= range.getLimitValue() && lastPlayTime > 0) {
                applying = false;
                project.getPlayerApi().getController().seek
                        (range.getmPosition(), PlayerCallback.SeekSource.TRANS_SEEK_PLAY, true);
            } else {
                applying = true;
            }
        }
    };

    public TransitionController(BoardLoadCallback callback) {
        engineListener = new TransitionEngineListener(this);
        this.callback = callback;
    }

    /**
     * Requires attach to have run, since it reads project straight away. Returns false and shows a
     * toast when either side of the transition cannot be found.
     */
    public boolean initWithClip(String id) {
        clipId = id;
        ClipQuery clipQuery = project.getClipQuery();
        clips = clipQuery.getClips();
        ClipModelV2 clip = null;
        ClipModelV2 nextClip = null;
        transitionIndex = 0;
        // THEME_START and THEME_END are special ids for the transitions around the theme's opening
        // and closing clips; any other id is looked up among the storyboard clips.
        if (clipId.equals("THEME_START")) {
            //片头转场 则此处设置 第一段的转场视频
            clip = project.getStoryboardApi().getThemeApi().getThemeStartClip();
            if (clips.size() > 0) {
                nextClip = clips.get(0);
            } else {
                nextClip = project.getStoryboardApi().getThemeApi().getThemeEndClip();
            }
        } else if (clipId.equals("THEME_END")) {
            // This branch expects at least one clip. clipId is replaced by the last clip's id, so
            // later lookups and the match in onEngineEvent use that id.
            clip = clips.get(clips.size() - 1);
            nextClip = project.getStoryboardApi().getThemeApi().getThemeEndClip();
            clipId = clip.getUniqueId();//获取最后一段的ID
            //获取此时片尾转场的index
            transitionIndex = clipQuery.indexOfClip(clipId);
            afterThemeEnd = true;
        } else {
            transitionIndex = clipQuery.indexOfClip(clipId);
            boolean select = false;
            // Single pass: once the matching clip is seen, the next loop iteration takes the
            // following clip as nextClip and stops. Example: clips A, B, C with clipId B give clip
            // B and nextClip C.
            for (ClipModelV2 tempClip : clips) {
                if (select) {
                    nextClip = tempClip;
                    break;
                }
                if (tempClip.getUniqueId().equals(clipId)) {
                    clip = tempClip;
                    crossIndex = tempClip.getCrossInfo().cfgIndex;
                    select = true;
                }
            }
            if (clip != null && nextClip == null) {
                //是最后一段
                nextClip = project.getStoryboardApi().getThemeApi().getThemeEndClip();
            }
        }
        if (clip != null && nextClip != null) {
            leftTrimLength = clip.getClipTrimLength();
            rightTrimLength = nextClip.getClipTrimLength();
            String path = "";
            // After THEME_END, the existing transition is read from the theme end clip's cross
            // info rather than from the last clip. A cross with an empty path or zero duration
            // counts as none, which leaves path empty so applyCross uses the fallback asset path.
            if (afterThemeEnd) {
                if (!TextUtils.isEmpty(nextClip.getCrossInfo().crossPath)
                        && nextClip.getCrossInfo().duration != 0) {
                    path = nextClip.getCrossInfo().crossPath;
                    crossIndex = nextClip.getCrossInfo().cfgIndex;
                    crossCfgIndex = nextClip.getCrossInfo().cfgIndex;
                }
            } else {
                if (!TextUtils.isEmpty(clip.getCrossInfo().crossPath)
                        && clip.getCrossInfo().duration != 0) {
                    path = clip.getCrossInfo().crossPath;
                    crossIndex = clip.getCrossInfo().cfgIndex;
                    crossCfgIndex = clip.getCrossInfo().cfgIndex;
                }
            }
            applyCross(path);
            project.getPlayerApi().getGroupListeners().register(playbackListener);
            project.getEngineController().registerBackup(trackTag);
            return true;
        } else {
            ToastUtils.show(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(),
                    unnamed.AppStringIds.strVeTransitionOnlyOneTip, Toast.LENGTH_SHORT);
            return false;
        }
    }

    public void attach(EngineProject project) {
        this.project = project;
        this.project.addEventListener(engineListener);
    }

    /**
     * 1. unregister engine listener
     * 2. remove track
     * 3. set focus to ( 0, time )
     */
    public void finish() {
        // engineListener is created in the constructor, so this check passes for any constructed
        // controller; project must be attached by then.
        if (engineListener != null) {
            project.getPlayerApi().getGroupListeners().unregister(playbackListener);

            int trackDur = project.getStoryboardApi ().getDuration();
            this.project.removeEventListener(engineListener);
            // Widens playback back to the whole storyboard, 0 to its duration, and seeks again to
            // the current time so the player leaves the transition range.
            project.getPlayerApi().getController().setPlayRange(0, trackDur);
            project.getPlayerApi ().getController ().seekTo(project.getPlayerApi ().getController().getCurrentPlayerTime(), PlayerCallback.SeekSource.TRANS_SEEK_PLAY);
            project.getEngineController().unregisterBackup(trackTag);
        }
        callback = null;
    }

    void onEngineEvent(BaseTask task) {
        // Only TransitionAction tasks whose themeName equals the current clipId are handled here;
        // other tasks that report isRestored trigger onLoadStart instead.
        if (task instanceof TransitionAction && clipId.equals(((TransitionAction) task).themeName)) {
            callback.onLoadSuccess();
            TransitionAction transitionTask = (TransitionAction) task;
            boolean reverse = transitionTask.reverse;
            // For a reverse task the board is told that loading finished, but the selection, index
            // and play range stay as they were.
            if (reverse) {
                return;
            }
            selectedPath = transitionTask.getCrossPath();
            crossIndex = transitionTask.getCfgIndex();
            if (callback != null) {
                callback.focusTemplate(selectedPath);
            }
            if (project != null && project.getPlayerApi() != null && project.getPlayerApi().getController() != null) {
                // Keeps range in step with the applied transition, so onSeekEnd loops within the
                // new bounds.
                range = transitionTask.getRange();
                project.getPlayerApi().getController().setPlayRange(range.getmPosition(), range.getmTimeLength());
                project.getPlayerApi().getController().seek
                        (range.getmPosition(), PlayerCallback.SeekSource.TRANS_SEEK_PLAY, true);
            }
        } else if (task.isRestored()) {
            if (callback != null) {
                callback.onLoadStart();
            }
        }
    }

    /**
     * Empty paths and paths with no file on disk return false without touching the project.
     */
    public boolean setTransition(final String path) {
        if (!TextUtils.isEmpty(path)) {
            if (FileUtils.isFileExisted(path)) {
                return applyTransition(path, false);
            }
        }
        return false;
    }

    /**
     * 应用转场
     *
     * @param style   转场路径名称
     * @param restore 是否重置转场
     */
    public boolean applyTransition(String style, boolean restore) {
        if (null == project) {
            return false;
        }
        ClipQuery clipQuery = project.getClipQuery();

        // A duration of 0 skips the length check below, so such a style can be applied to any pair
        // of clips.
        int duration = EffectIdHelper.getTransitionDuration(style);
        //前后片段均不短于200ms才加转场
        if (!restore) {
            // Example: leftTrimLength 150 and rightTrimLength 800 with a positive duration show
            // the toast and return false.
            if (duration > 0 && (leftTrimLength < 200 || rightTrimLength < 200)) {
                ToastUtils.show(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(),
                        unnamed.AppStringIds.strVeMsgDurationNotLongEnough, Toast.LENGTH_SHORT);
                return false;
            }
            int cfgCount = EffectIdHelper.getCfgCount(style);
            // Choosing the current style again when it has a single configuration returns false
            // and executes nothing, while a multi-configuration style always moves to its next
            // configuration. Example: with cfgCount 3, crossIndex steps 0, 1, 2 and then back to
            // 0. A newly chosen single-configuration style resets it to 0.
            if (!selectedPath.equals(style) || cfgCount > 1) {
                if (cfgCount > 1) {
                    crossIndex = (crossIndex == (cfgCount - 1)) ? 0 : ++crossIndex;
                } else {
                    crossIndex = 0;
                }
                ClipModelV2 clipModelV2 = null, nextClip = null;
                if (clipId.equals("THEME_START")) {
                    clipModelV2 = project.getStoryboardApi().getThemeApi().getThemeStartClip();
                } else {
                    clipModelV2 = clipQuery.findClip(clipId);
                }
                CrossInfo lastCrossInfo = null;
                // The previous cross info goes into the action; after THEME_END it is read from
                // the theme end clip, as in initWithClip.
                if (afterThemeEnd) {
                    nextClip = project.getStoryboardApi().getThemeApi().getThemeEndClip();
                    lastCrossInfo = nextClip.getCrossInfo();
                } else if (clipModelV2 != null) {
                    lastCrossInfo = clipModelV2.getCrossInfo();
                }
                // onLoadFailed is raised before execute, and onEngineEvent raises onLoadSuccess
                // once the matching task finishes.
                callback.onLoadFailed();
                project.execute(new TransitionAction(clipId, new CrossInfo(style, duration, crossIndex),
                        lastCrossInfo, false));
            } else {
                return false;
            }
        } else {
            // A restore skips the length and repeat-choice checks and passes no previous cross
            // info.
            project.execute(new TransitionAction(clipId, new CrossInfo(style, duration, crossIndex),
                    null, true));
        }
        // Set right away on both paths; onEngineEvent overwrites it with the finished task's path.
        selectedPath = style;
        return true;
    }

    private void applyCross(String path) {
        // An empty path is replaced by the fallback asset path before it is stored in both path
        // fields and focused.
        if (TextUtils.isEmpty(path)) {
            path = "assets_android://teldedex/transition/0300000000000000.xyt";
        }
        selectedPath = path;
        appliedPath = path;
        if (callback != null) {
            callback.focusTemplate(path);
        }
        // 设置播放区间并定位到转场位置
        range = ClipEditor.getClipRange(project.getStoryboard(), clipId, transitionIndex);
        boolean b = project.getPlayerApi().getController().setPlayRange(range.getmPosition(), range.getmTimeLength());
        if (!b) {
            return;
        }
        project.getPlayerApi().getController().seekTo(range.getmPosition(), PlayerCallback.SeekSource.TRANS_SEEK_PLAY);
    }

    public static boolean isApplying(TransitionController controller) {
        return controller.applying;
    }

    public static boolean setApplying(TransitionController controller, boolean applying) {
        controller.applying = applying;
        return applying;
    }

    public void detachTrack() {
        if (project != null) {
            project.getEngineController().unregisterBackup(trackTag);
        }
    }

    public void reportSelected() {
        // Reports nothing when no template info is found for selectedPath; the title is localized
        // for Locale.CHINESE.
        XytInfo xytInfo = XytFacade.findXytInfo(selectedPath);
        if (xytInfo != null) {
            TransitionAnalytics.reportTransitionAdd(xytInfo.ttidLong, TemplateIndex.getLocalizedTitle(xytInfo.getTitle(), Locale.CHINESE));
        }
    }
}
