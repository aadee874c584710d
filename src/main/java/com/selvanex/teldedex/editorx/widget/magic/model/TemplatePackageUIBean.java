package com.selvanex.teldedex.editorx.widget.magic.model;

import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.ArrayList;
import java.util.List;

/**
 * One template group of a template list as shown: the group, its templates and its marker colour.
 */
public class TemplatePackageUIBean {

    private final QETemplatePackage data;
    private List<TemplateChildUIBean> child = new ArrayList<>();
    private int color;

    public TemplatePackageUIBean(QETemplatePackage data) {
        this.data = data;
    }

    public QETemplatePackage getData() {
        return data;
    }

    public List<TemplateChildUIBean> getChild() {
        return child;
    }

    public void setChild(List<TemplateChildUIBean> child) {
        this.child = child == null ? new ArrayList<TemplateChildUIBean>() : child;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
