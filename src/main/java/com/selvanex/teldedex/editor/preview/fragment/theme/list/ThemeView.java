package com.selvanex.teldedex.editor.preview.fragment.theme.list;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.template.model.TemplateGroupInfo;

import java.util.List;

/**
 * The theme content page: ThemeGroupPresenter hands it the theme groups once loaded.
 */
public interface ThemeView extends BaseView {
    void onTemplateGroupsLoaded(List<TemplateGroupInfo> templateGroups);
}
