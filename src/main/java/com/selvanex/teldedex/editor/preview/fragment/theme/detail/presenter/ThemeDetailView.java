package com.selvanex.teldedex.editor.preview.fragment.theme.detail.presenter;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;

import java.util.List;

/**
 * A theme list page: ThemeDetailPresenter hands it the themes to show (null shows the empty tip).
 */
public interface ThemeDetailView extends BaseView {
    void showThemeDetails(List<ThemeDetailModel> list);
}
