package com.selvanex.teldedex.sdk.clipops;

import android.text.TextUtils;

import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import teldedex.engine.storyboard.QStoryboard;

/**
 * Puts a (PIP) template on the project: the storyboard takes the template id, so the engine builds
 * the template's scene. Fails when the template file is not on the device.
 */
public class TemplateSetTask extends ClipAddTask {
    private TemplateInfo templateInfo;
    private long templateId;
    private String templatePath;

    public TemplateSetTask(TemplateInfo templateInfo, long templateId, String templatePath) {
        this.templateInfo = templateInfo;
        this.templateId = templateId;
        this.templatePath = templatePath;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QStoryboard storyboard = taskContext.getStoryboard();
        if (storyboard == null || templateId == 0 || TextUtils.isEmpty(templatePath) || !new File(templatePath).exists()) {
            return false;
        }
        return storyboard.setProperty(QStoryboard.PROP_THEME_ID, templateId) == 0;
    }

    @Override
    public boolean needsRefresh() {
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        changeList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        changeList.add(new BaseTask.EffectModifyData());
        return changeList;
    }

    @Override
    public int getOpCode() {
        return 49;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return evt;
    }
}
