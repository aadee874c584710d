package com.selvanex.teldedex.sdk.clipops;

import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.model.PIPRegionControlModel;
import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.List;

import teldedex.engine.clip.QClip;

/**
 * Sets the crop region of one element clip of a scene clip from the PIP region model.
 */
public class ApplyCropAction extends ClipReloadTask {
    private int sceneIndex;
    private int clipIndex;
    private PIPRegionControlModel regionModel;
    /** False while a gesture is still moving the region: the change is only previewed. */
    private boolean commit = true;

    public ApplyCropAction(int sceneIndex, int clipIndex, PIPRegionControlModel regionModel) {
        this.sceneIndex = sceneIndex;
        this.clipIndex = clipIndex;
        this.regionModel = regionModel;
    }

    public ApplyCropAction(int sceneIndex, int clipIndex, PIPRegionControlModel regionModel, boolean commit) {
        this(sceneIndex, clipIndex, regionModel);
        this.commit = commit;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QClip qclip = SceneClipUtil.getClip(SceneClipUtil.getSceneClip(taskContext.getStoryboard(), sceneIndex), clipIndex);
        if (qclip == null || regionModel == null || regionModel.getmVideoCropRegion() == null) {
            return false;
        }
        return qclip.setProperty(QClip.PROP_CLIP_CROP_REGION, RectUtils.rectToQRect(regionModel.getmVideoCropRegion())) == 0;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        return commit ? super.getChangeEvents() : new ArrayList<BaseTask.ChangeEvent>();
    }

    @Override
    public int getOpCode() {
        return 48;
    }
}
