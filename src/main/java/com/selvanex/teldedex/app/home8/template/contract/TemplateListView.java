/*
 * Callbacks a presenter delivers to the template home screen. They carry the package list with its
 * matching page fragments, a loaded or replaced banner list, and an error code for each request.
 * TemplateFragment implements them to build its tag row, pager and empty views.
 */
package com.selvanex.teldedex.app.home8.template.contract;

import com.selvanex.teldedex.app.home8.template.ui.TemplateItemFragment;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.common.ui.banner.LoopViewPager;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.List;

public interface TemplateListView extends BaseView {

    void onTemplateGroupListSuccess(DataCallback.DataSource source, List<QETemplatePackage> packages,List<TemplateItemFragment

            > fragmentList);

    void onBannerListSuccess(List<LoopViewPager.BannerItem> list);

    void onBannerListUpdate(List<LoopViewPager.BannerItem> list);

    void onBannerListError(int code);

    void onTemplateGroupListError(int code, String msg);
}
