/*
 * Presenter that loads pages of templates for one label and removes entries with repeated template
 * codes. loadTemplates asks TemplateMgr for a page of 20 and forwards results or errors to the
 * attached TemplateItemView, doing nothing once the view is detached.
 */
package com.selvanex.teldedex.app.home8.template.presenter;

import android.content.Context;

import com.selvanex.teldedex.app.home8.template.contract.TemplateItemView;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class TemplateItemPresenter extends BasePresenter<TemplateItemView> {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void loadTemplates(String templateLabelCode, int page) {
        final TemplateItemPresenter presenter = this;
        // The page size is fixed at 20; the page number is passed through unchanged.
        TemplateMgr.loadTemplatePage(templateLabelCode, page, 20,
            new DataCallback<List<QETemplateInfo>>() {

                @Override
                public void onSuccess(DataCallback.DataSource dataSource, List<QETemplateInfo> result) {
                    AppLog.log("TemplateItemFragment : onResult qeTemplateInfos = " + (result == null ? "null" : Integer.valueOf(result.size())));
                    // The result is forwarded even when null; only a detached view stops delivery.
                    if (presenter.getMvpView() == null) {
                        return;
                    }
                    presenter.getMvpView().onDataLoaded(dataSource, result);
                }

                @Override // com.selvanex.teldedex.templatex.datacenter.DataCallback
                public void onError(int status, String errStr) {
                    AppLog.log("TemplateItemFragment : onError code = " + status + " , message = " + errStr);
                    if (presenter.getMvpView() == null) {
                        return;
                    }
                    presenter.getMvpView().onLoadError(status, errStr);
                }
            });
    }

    /**
     * 移除templateCode重复的条目，有重复时返回true
     */
    public boolean removeDuplicates(List<QETemplateInfo> infoList) {
        if (infoList == null || infoList.size() == 0) {
            return false;
        }

        List<QETemplateInfo> reservedInfoList = new ArrayList<>();
        // Walking from the end means that removing index i leaves every lower index, still to be
        // visited, in place. Each entry is compared only with earlier ones, and null entries and
        // the same object appearing twice are skipped. Example: codes A, B, A, A lose index 3 and
        // then index 2, leaving A, B, and true is returned.
        for (int i = infoList.size() - 1; i >= 0; i--) {
            QETemplateInfo info = infoList.get(i);
            for (int j = 0; j < i; j++) {
                QETemplateInfo other = infoList.get(j);
                if (info != null && other != null){
                    if (info.templateCode.equals(other.templateCode)) {
                        if (info != other) {
                            // Removed entries are collected only to tell afterwards whether
                            // anything was removed.
                            reservedInfoList.add(info);
                            infoList.remove(i);
                            break;
                        }
                    }
                }
            }
        }
        // Later duplicates are removed by position, so the first entry of each templateCode stays.
        if (reservedInfoList.size() > 0) {
            return true;
        }
        return false;
    }
}
