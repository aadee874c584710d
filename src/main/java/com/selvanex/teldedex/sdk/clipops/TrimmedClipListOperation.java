/*
 * Applies a list of trim models to the elements of the storyboard's first clip when that clip is a
 * scene clip. List entry i goes to element i, and then the context's preview size is applied to
 * the scene clip. executeSync returns false for a null list, for a first clip that is not a scene
 * clip, or for any failing trim or preview-size call. Afterwards it reports a clip reload and an
 * effect change and asks for a rebuild refresh.
 */
package com.selvanex.teldedex.sdk.clipops;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class TrimmedClipListOperation  extends ClipAddTask {
    /**
     * Package-private; holds the caller's list as given, read by position.
     */
    List<TrimedClipItemDataModel> trimmedClips;

    public TrimmedClipListOperation(List<TrimedClipItemDataModel> trimmedClips) {
        this.trimmedClips = trimmedClips;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        if(this.trimmedClips == null)
            return false;
        QStoryboard qstoryboard = taskContext.getStoryboard();
        QClip qclip = qstoryboard.getClip(0);
        if(qclip instanceof QSceneClip)
        {
            QSceneClip qsceneClip = (QSceneClip)qclip;
            int elementCount = qsceneClip.getElementCount();
            for(int i = 0; i < elementCount; ++i)
            {
                // Stops at the shorter length: with 5 elements and 3 models, elements 0 to 2 are
                // trimmed and elements 3 and 4 are left alone.
                if(i >= trimmedClips.size())
                    break;
                // A failure returns at once, so earlier elements keep their new trims and the
                // preview size is not applied.
                if(!SceneClipUtil.setElementTrim(qsceneClip, i, trimmedClips.get(i)))
                    return false;
            }
            // This still runs for an empty list, because the loop then breaks on its first pass.
            if(!SceneClipUtil.applyPreviewSize(qsceneClip, taskContext.getPreviewSize()))
                return false;
            return true;
        }
        return false;
    }

    @Override
    public boolean needsRefresh()
    {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents()
    {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        changeList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        changeList.add(new BaseTask.EffectModifyData());
        return changeList;
    }

    @Override
    public int getOpCode()
    {
        return 36;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        return evt;
    }
}
