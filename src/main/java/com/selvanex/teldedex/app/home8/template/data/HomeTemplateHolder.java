package com.selvanex.teldedex.app.home8.template.data;

import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the tapped group's loaded templates and tab name from the template grid to the detail
 * screen (TemplateDetailAct), which pages through the same list.
 */
public final class HomeTemplateHolder {
    private static final HomeTemplateHolder INSTANCE = new HomeTemplateHolder();
    private String tabName;
    private List<QETemplateInfo> templateList = new ArrayList<>();

    private HomeTemplateHolder() {
    }

    public static HomeTemplateHolder getInstance() {
        return INSTANCE;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public List<QETemplateInfo> getTemplateList() {
        return templateList;
    }

    /** Kept as a copy, so later pages loaded into the grid do not shift the detail's indexes. */
    public void setTemplateList(List<QETemplateInfo> list) {
        templateList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
