/*
 * Fetches one page of text-animation templates for a group and passes the result or error to the
 * attached view, and maps a template file path to its template code string. TemplateMgr answers
 * asynchronously, so each callback first checks whether a view is still attached and drops the
 * result if none is.
 */
package com.selvanex.teldedex.editorx.board.effect.animation;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.editorx.board.effect.presenter.SubtitleAnimationPagerContract;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.List;

public class SubtitleAnimationPagerPresenter extends BasePresenter<SubtitleAnimationPagerContract> {
    private Context context;

    public SubtitleAnimationPagerPresenter(Context context) {
        this.context = context;
    }

    public void loadTemplates(String groupCode) {
        // Always requests the first page (index 0) with at most 100 entries, so templates past
        // that in a group are never requested.
        TemplateMgr.loadTemplatePage(groupCode, 0, 100, new DataCallback<List<QETemplateInfo>>(){
            @Override
            public void onSuccess(DataSource dataSource, List<QETemplateInfo> qeTemplateInfos) {
                // The list can be null, so the log prints "null" instead of a size.
                AppLog.log("SubtitleAnimationPagerView : onResult qeTemplateInfos = "+ (qeTemplateInfos==null ? "null":qeTemplateInfos.size()));

                if (getMvpView() == null){
                    return;
                }

                getMvpView().onItemListSuccess(dataSource,qeTemplateInfos);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                AppLog.log("SubtitleAnimationPagerView : onError code = "+ errorCode +" , message = "+ errorMessage);

                if (getMvpView() == null){
                    return;
                }

                getMvpView().onItemListError(errorCode,errorMessage);
            }
        });
    }

    /**
     * Returns null for a null or empty path, or when no template info is registered for the path;
     * otherwise EffectIdHelper converts the numeric ttid into its string form.
     */
    public String getTemplateCode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        XytInfo xytInfo = XytFacade.findXytInfo(path);
        if (xytInfo == null) {
            return null;
        }
        return EffectIdHelper.ttidToString(xytInfo.ttidLong);
    }
}
