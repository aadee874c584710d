package com.selvanex.teldedex.app.home8.template.contract;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.List;

/**
 * The view of one template group's page list (TemplateItemPresenter's results).
 */
public interface TemplateItemView extends BaseView {
    void onDataLoaded(DataCallback.DataSource source, List<QETemplateInfo> templates);

    void onLoadError(int errorCode, String errorMessage);
}
