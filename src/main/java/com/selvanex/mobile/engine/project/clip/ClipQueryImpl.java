/*
 * Keeps an in-memory list of clip models taken from the task context's storyboard and answers
 * lookups against it. reload fills the list at construction. After that, onTaskDone patches it
 * from the change events of each successful task, and re-reads it in full when an event cannot be
 * applied. The timing methods build a list with the optional theme start and end clips around the
 * normal clips. They walk it, summing trim lengths minus transition overlaps. Most methods lock on
 * this object while they read or change the list.
 */
package com.selvanex.mobile.engine.project.clip;

import com.selvanex.mobile.engine.clip.StoryboardEffectUtils;
import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.kit.KitAttributeCodec;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ClipQueryImpl implements ClipQuery {

    /**
     * The timing methods place the timeline's theme start and end clips around this list, so its
     * indexes count normal clips only. reload refills this same object, while onTaskDone may
     * replace it with a new list.
     */
    private List<ClipModelV2> clips = new ArrayList<>();

    private TaskContext model;

    /**
     * Loads the list at once, so lookups work before any task has finished.
     */
    public ClipQueryImpl(TaskContext model) {
        this.model = model;
        reload();
    }

    @Override
    public boolean hasEffectInClip(ClipModelV2 clipModel) {
        int startTime = getClipStartTime(clipModel.getUniqueId());
        int clipTrimLength = clipModel.getClipTrimLength();
        List<EffectDataModel> effect = new ArrayList<>();
        effect.addAll(StoryboardEffectUtils.getEffectList(model.getStoryboard(), 20));
        effect.addAll(StoryboardEffectUtils.getEffectList(model.getStoryboard(), 3));
        effect.addAll(StoryboardEffectUtils.getEffectList(model.getStoryboard(), 6));
        effect.addAll(StoryboardEffectUtils.getEffectList(model.getStoryboard(), 8));
        effect.addAll(StoryboardEffectUtils.getEffectList(model.getStoryboard(), 40));
        // The loop variable hides the model field inside this loop.
        for (EffectDataModel model : effect) {
            int position = model.getDestRange().getmPosition();
            if (position < startTime || position > startTime + clipTrimLength) {
                continue;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public ClipModelV2 getClipAt(long timePos) {
        synchronized (this) {
            ClipPosition position = getClipPosition(timePos);
            Integer index = position.index;
            if (position.mClipType != ClipModelV2.ClipType.NORMAL) {
                return null;
            }
            return clips.get(index);
        }
    }

    @Override
    public void reload() {
        synchronized (this) {
            LinkedList<ClipModelV2> list = ClipEditor.getClipModels(model.getStoryboard());
            clips.clear();
            clips.addAll(list);
        }
    }

    @Override
    public List<ClipModelV2> getClips() {
        synchronized (this) {
            return clips;
        }
    }

    @Override
    public List<ClipModelV2> getClipsWithoutEnd() {
        synchronized (this) {
            LinkedList<ClipModelV2> listWithoutTheme = new LinkedList<>();
            listWithoutTheme.addAll(clips);
            ClipModelV2 endClipToRemove = null;
            for (ClipModelV2 clip : listWithoutTheme) {
                if (clip.isEndClipFilm()) {
                    endClipToRemove = clip;
                    break;
                }
            }
            if (endClipToRemove != null && listWithoutTheme.contains(endClipToRemove)) {
                listWithoutTheme.remove(endClipToRemove);
            }
            return listWithoutTheme;
        }
    }

    @Override
    public List<ClipModelV2> getClipsWithThemes() {
        synchronized (this) {
            List<ClipModelV2> list = new ArrayList<>();
            ClipModelV2 start = model.getTimeline().getThemeStartClip();
            if (start != null) {
                list.add(start);
            }
            list.addAll(getClips());
            ClipModelV2 end = model.getTimeline().getThemeEndClip();
            if (end != null) {
                list.add(end);
            }
            return list;
        }
    }

    @Override
    public EffectPropData[] getEffectProps() {
        return ClipEditor.readEffectProps((QClip) null, -10, 5404319552844595213L);
    }

    @Override
    public void syncClipAttributes() {
        List<ClipModelV2> clips = getClips();
        for (int i = 0; i < clips.size(); i++) {
            QClip clip = model.getStoryboard().getClip(i);
            KitAttributeCodec.setClipAttribute(clips.get(i).getKitClipAttribute(), clip);
        }
    }


    @Override
    public void onTaskDone(BaseTask task) {
        synchronized (this) {
            if (!task.success()) {
                return;
            }
            List<BaseTask.ChangeEvent> changeList = task.getChangeList();
            if (changeList == null) {
                return;
            }
            for (BaseTask.ChangeEvent changeEvent : changeList) {
                if (!(changeEvent instanceof BaseTask.ClipChangeEvent)) {
                    continue;
                }
                BaseTask.ModifyType modifyType = changeEvent.type;
                // A reload request re-reads the whole list from the storyboard and leaves the
                // first pass, skipping the remaining clip events of this task.
                if (modifyType == BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
                    Log.d("clip:", "handel ModifyType.MODIFY_TYPE_NEED_RELOAD");
                    clips = ClipEditor.getClipModels(model.getStoryboard());
                    break;
                }
                BaseTask.ClipChangeEvent clipChange = (BaseTask.ClipChangeEvent) changeEvent;
                // Every type except sort needs the event's clips; a sort moves by index and mode
                // only.
                if (clipChange.clips == null) {
                    if (modifyType != BaseTask.ModifyType.MODIFY_TYPE_SORT) {
                        continue;
                    }
                }
                if (modifyType == BaseTask.ModifyType.MODIFY_TYPE_ADD) {
                    Log.d("clip:", "handel ModifyType.MODIFY_TYPE_ADD");
                    // An insert index outside 0 to size forces a full re-read instead of an
                    // exception. Example: with 3 clips, index 3 appends and index 4 re-reads.
                    if (clipChange.index < 0 || clipChange.index > clips.size()) {
                        clips = ClipEditor.getClipModels(model.getStoryboard());
                    } else {
                        clips.addAll(clipChange.index, clipChange.clips);
                    }
                } else if (modifyType == BaseTask.ModifyType.MODIFY_TYPE_DEL) {
                    Log.d("clip:", "handel ModifyType.MODIFY_TYPE_DEL");
                    // Matches are gathered first and removed afterwards, because removing while
                    // iterating clips would throw ConcurrentModificationException. Matching is by
                    // unique id, so the event may carry different objects.
                    List<ClipModelV2> dels = new ArrayList<>();
                    for (ClipModelV2 v1 : clipChange.clips) {
                        for (ClipModelV2 v2 : clips) {
                            if (v2.getUniqueId().equals(v1.getUniqueId())) {
                                dels.add(v2);
                            }
                        }
                    }
                    clips.removeAll(dels);
                } else if (modifyType == BaseTask.ModifyType.MODIFY_TYPE_UPDATE) {
                    Log.d("clip:", "handel ModifyType.MODIFY_TYPE_UPDATE");
                    for (ClipModelV2 v1 : clipChange.clips) {
                        for (ClipModelV2 v2 : clips) {
                            if (v2.getUniqueId().equals(v1.getUniqueId())) {
                                // The entry is updated through save with the incoming clip, so the
                                // same object stays in the list.
                                v2.save(v1);
                            }
                        }
                    }
                } else if (modifyType == BaseTask.ModifyType.MODIFY_TYPE_SORT) {
                    Log.d("clip:", "handel ModifyType.MODIFY_TYPE_SORT");
                    // Moves one clip: it is removed at index and reinserted at mode, which serves
                    // as the target index after the removal. Example: [A, B, C] with index 0 and
                    // mode 2 gives [B, C], then [B, C, A].
                    ClipModelV2 tmp = clips.remove(changeEvent.index);
                    clips.add(((BaseTask.ClipChangeEvent) changeEvent).mode, tmp);
                }
            }
            for (BaseTask.ChangeEvent changeEvent : changeList) {
                if (changeEvent instanceof BaseTask.CrossChangeEvent) {
                    HashMap<String, CrossInfo> crossInfos = ((BaseTask.CrossChangeEvent) changeEvent).crossInfos;
                    // A null map ends the whole method, so later cross events of the same task are
                    // not applied.
                    if (crossInfos == null) {
                        return;
                    }
                    // 仅当clip 存在时才更新
                    for (String id : crossInfos.keySet()) {
                        ClipModelV2 clip = findClip(id);
                        CrossInfo crossInfo = crossInfos.get(id);
                        if (clip != null && crossInfo != null) {
                            clip.getCrossInfo().save(crossInfo);
                        }
                    }
                }
            }
        }
    }

    @Override
    public ClipPosition getClipPosition(long timePos) {
        synchronized (this) {
            QStoryboard storyboard = model.getStoryboard();
            ClipPosition clipPosition = new ClipPosition();
            if (timePos < 0 || storyboard == null || getClips().size() < 1 || storyboard.getDuration() <= 0 || timePos > storyboard.getDuration()) {
                clipPosition.mClipType = ClipModelV2.ClipType.UNKNOWN;
                return clipPosition;
            }
            List<ClipModelV2> list = new ArrayList<>();
            ClipModelV2 startClipFilm = model.getTimeline().getThemeStartClip();
            if (startClipFilm != null) {
                list.add(startClipFilm);
            }
            list.addAll(getClips());
            ClipModelV2 endClipFilm = model.getTimeline().getThemeEndClip();
            if (endClipFilm != null) {
                list.add(endClipFilm);
            }
            int position = 0;
            int utEnd = 0;
            int index = -1;
            int preRight = 0;
            for (int i = 0; i < list.size(); i++) {
                ClipModelV2 clipModel = list.get(i);
                if (endClipFilm != null && i == list.size() - 1) {
                    // 默认判断拖动的位置在片段中，但是末尾的转场是从前一个视频段向后叠加的，因此如果片段在视频文件中则应该去掉尾部转场的长度
                    position = position - clipModel.getCrossInfo().engineLeftDuration;
                }
                // 当前位置 = 首片 + 前一个视频段(时间段裁切出剪切点与转场时间)
                utEnd = utEnd + clipModel.getClipTrimLength()
                        - clipModel.getCrossInfo().engineLeftDuration - preRight;
                // 当存在尾部主题时，但当前非首部，也非尾部，应该减去尾部主题时间
                int temp = 0;
                // With an end theme, the clip before it ends earlier by the end theme's left
                // transition, and the end theme itself ends earlier by its own right transition.
                if (endClipFilm != null && i == list.size() - 2 && i + 1 < list.size()) {
                    temp = list.get(i + 1).getCrossInfo().engineLeftDuration;
                } else if (endClipFilm != null && i == list.size() - 1) {
                    temp = clipModel.getCrossInfo().engineRightDuration;
                }
                // Example without themes: A has trim 1000 and right transition 200; B has trim 800
                // and no transitions. A covers 0 up to but not including 1000. Then position is
                // 1000 and preRight is 200, so B ends at 1000 + 800 - 200 = 1600, and a time of
                // 1000 selects B.
                int clipEnd = utEnd - temp;
                // 区间左闭右开，最后一段包含结束位置
                if (((timePos >= position && (i == list.size() - 1 && timePos <= clipEnd))) || (timePos >= position
                        && i < list.size() - 1 && timePos < clipEnd)) {
                    index = i;
                    break;
                }
                // Advanced after the test, so position holds clip i's start during it. preRight is
                // set last so that the next clip subtracts this clip's right transition.
                position = position + clipModel.getClipTrimLength() - clipModel.getCrossInfo().engineLeftDuration - preRight;
                preRight = clipModel.getCrossInfo().engineRightDuration;
            }
            // A time beyond the last computed end matches no clip and gives UNKNOWN.
            if (index < 0) {
                clipPosition.mClipType = ClipModelV2.ClipType.UNKNOWN;
                return clipPosition;
            }
            ClipModelV2.ClipType type;
            if (index == 0 && startClipFilm != null) {
                type = ClipModelV2.ClipType.THEME_START;
            } else if (index >= list.size() - 1 && endClipFilm != null) {
                type = ClipModelV2.ClipType.THEME_END;
            } else {
                type = ClipModelV2.ClipType.NORMAL;
            }
            clipPosition.mClipType = type;
            if (type == ClipModelV2.ClipType.NORMAL) {
                // Turns the theme-inclusive index into an index into clips by dropping the theme
                // start slot. The clamp keeps it at most the last clip.
                clipPosition.index = startClipFilm == null ? index : index - 1;
                if (clipPosition.index >= getClips().size()) {
                    clipPosition.index = getClips().size() - 1;
                }
            }
            Log.d("Taylor", "getClipPosition=" + clipPosition.mClipType + ",index=" + clipPosition.index);
            return clipPosition;
        }
    }


    @Override
    public int indexOfClip(String uniqueId) {
        synchronized (this) {
            int index = 0;
            for (ClipModelV2 clip : clips) {
                if (!TextUtils.isEmpty(clip.getUniqueId()) && clip.getUniqueId().equals(uniqueId)) {
                    return index;
                }
                index++;
            }
            return -1;
        }
    }

    @Override
    public ClipModelV2 findClip(String uniqueId) {
        synchronized (this) {
            for (ClipModelV2 clIp : clips) {
                if (!TextUtils.isEmpty(clIp.getUniqueId()) && clIp.getUniqueId().equals(uniqueId)) {
                    return clIp;
                }
            }
            return null;
        }
    }

    @Override
    public int getClipOffset(String uniqueId) {
        synchronized (this) {
            int offset = 0, preRight = 0;
            List<ClipModelV2> list = new ArrayList<>();
            ClipModelV2 start = model.getTimeline().getThemeStartClip();
            if (start != null) {
                list.add(start);
            }
            list.addAll(getClips());
            ClipModelV2 end = model.getTimeline().getThemeEndClip();
            if (end != null) {
                list.add(end);
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ClipModelV2 clip = list.get(i);
                if (clip.getUniqueId() != null && clip.getUniqueId().equals(uniqueId)) {
                    if (end != null && i == size - 1) {
                        offset = offset - clip.getCrossInfo().engineLeftDuration;
                    }
                    break;
                }
                offset = offset + clip.getClipTrimLength() - clip.getCrossInfo().engineLeftDuration - preRight;
                preRight = clip.getCrossInfo().engineRightDuration;
            }
            return offset + 1;
        }
    }

    @Override
    public int getClipStartTime(String uniqueId) {
        synchronized (this) {
            // 开启首部主题时，移除首部主题
            QStoryboard storyboard = model.getStoryboard();
            int shift = model.getTimeline().getThemeStartClip() != null ? 1 : 0;
            int index = indexOfClip(uniqueId);
            if (index >= 0) {
                return ClipUtils.getClipStartTime(storyboard, index + shift);
            }
            return 0;
        }
    }

    @Override
    public VeMSize getClipSize(int index) {
        synchronized (this) {
            return ClipEditor.getFrameSize(model.getStoryboard(), index);
        }
    }

    @Override
    public int getClipEnd(int index) {
        synchronized (this) {
            List<ClipModelV2> list = new ArrayList<>();
            ClipModelV2 start = model.getTimeline().getThemeStartClip();
            if (start != null) {
                list.add(start);
            }
            list.addAll(getClips());
            ClipModelV2 end = model.getTimeline().getThemeEndClip();
            if (end != null) {
                list.add(end);
            }
            int position = 0;
            int preRight = 0;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ClipModelV2 clip = list.get(i);
                position = position + clip.getClipTrimLength()
                        - clip.getCrossInfo().engineLeftDuration - preRight;
                if (i == index) {
                    int temp = 0;
                    if (end != null && i == size - 2 && i + 1 < size) {
                        temp = list.get(i + 1).getCrossInfo().engineLeftDuration;
                    } else if (end != null && i == size - 1) {
                        temp = clip.getCrossInfo().engineRightDuration;
                    }
                    position = position - temp;
                    break;
                }
                preRight = clip.getCrossInfo().engineRightDuration;
            }
            return position;
        }
    }

    @Override
    public List<ClipModelV2> getSceneClips(int index) {
        List<ClipModelV2> clips = new ArrayList<>();
        QSceneClip sceneClip = SceneClipUtil.getSceneClip(model.getStoryboard(), index);
        if (sceneClip == null) {
            return clips;
        }
        int clipCount = sceneClip.getElementCount();
        for (int i = 0; i < clipCount; i++) {
            QStoryboard storyboard = new QStoryboard();
            int result = sceneClip.getElementSource(i, storyboard);
            if (result == 0) {
                clips.add(ClipUtils.getClipModel(storyboard, storyboard.getClip(0), 0));
            }
        }
        return clips;
    }
}
