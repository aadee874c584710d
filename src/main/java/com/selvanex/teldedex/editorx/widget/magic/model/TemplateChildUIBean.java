package com.selvanex.teldedex.editorx.widget.magic.model;

import com.selvanex.teldedex.templatex.entity.TemplateChild;

/**
 * One template of a template list as shown: the template, its group's marker colour, the group
 * it is listed under and whether it is downloading.
 */
public class TemplateChildUIBean {

    private final TemplateChild data;
    private int color;
    private TemplatePackageUIBean packageBean;
    private boolean downloading;

    public TemplateChildUIBean(TemplateChild data) {
        this.data = data;
    }

    public TemplateChild getData() {
        return data;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public TemplatePackageUIBean getPackage() {
        return packageBean;
    }

    public void setPackage(TemplatePackageUIBean packageBean) {
        this.packageBean = packageBean;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
