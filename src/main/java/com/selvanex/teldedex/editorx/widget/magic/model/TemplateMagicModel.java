package com.selvanex.teldedex.editorx.widget.magic.model;

import com.selvanex.teldedex.templatex.entity.TemplateChild;

/**
 * One template of the magic template list, with its group, its colour and whether it is the last
 * of its group. A retry model stands for a group whose templates failed to load.
 */
public class TemplateMagicModel {
    private final TemplateChild templateChild;
    public final boolean retry;
    private String groupCode;
    private int colorResInt;
    private boolean groupLast;

    public TemplateMagicModel(TemplateChild templateChild) {
        this(templateChild, false);
    }

    public TemplateMagicModel(TemplateChild templateChild, boolean retry) {
        this.templateChild = templateChild;
        this.retry = retry;
    }

    public TemplateChild getTemplateChild() {
        return templateChild;
    }

    public long getTemplateId() {
        return templateChild != null ? templateChild.getTTid() : -1;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setColorResInt(int colorResInt) {
        this.colorResInt = colorResInt;
    }

    public void setGroupLast() {
        this.groupLast = true;
    }
}
