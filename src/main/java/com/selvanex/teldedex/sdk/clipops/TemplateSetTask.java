package com.selvanex.teldedex.sdk.clipops;

import android.text.TextUtils;

import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

import java.io.File;

import teldedex.engine.storyboard.QStoryboard;

/**
 * Puts a (PIP) template on the project: the storyboard takes the template id, so the engine builds
 * the template's scene. Fails when the template file is not on the device.
 */
public class TemplateSetTask extends ClipReloadTask {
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
    public int getOpCode() {
        return 49;
    }
}
