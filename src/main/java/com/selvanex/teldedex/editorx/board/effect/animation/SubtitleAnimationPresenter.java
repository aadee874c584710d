/*
 * Works out which animation slot (entry, exit or loop) a template fills for a subtitle, resolves
 * template ids from file paths, and loads the text-animation package list into the attached view.
 * There is no constructor taking a context, so it is supplied through setContext. Package loading
 * works like the pager presenter: results arrive asynchronously and are dropped when no view is
 * attached.
 */
package com.selvanex.teldedex.editorx.board.effect.animation;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.editorx.board.effect.presenter.SubtitleAnimationContract;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;

import java.util.List;

public class SubtitleAnimationPresenter extends BasePresenter<SubtitleAnimationContract> {
    private Context context;

    /**
     * Returns 2 when the template code contains the entry animation id, 3 for the exit id, 1 for
     * the loop id, and -1 when none match or the arguments fail the first check. Ids of 0 or below
     * count as unset. The checks run in that order, so a code matching both the entry and loop ids
     * gives 2. Matching is by substring, not equality.
     */
    public int getAnimationType(int groupId, TextAnimInfo textAnimInfo, String templateCode) {
        if (groupId >= 0 && textAnimInfo != null && !TextUtils.isEmpty(templateCode)) {
            if (textAnimInfo.getAnimInId() > 0 && templateCode.contains(EffectIdHelper.ttidToString(textAnimInfo.getAnimInId()))) {
                return 2;
            } else if (textAnimInfo.getAnimOutId() > 0 && templateCode.contains(EffectIdHelper.ttidToString(textAnimInfo.getAnimOutId()))) {
                return 3;
            } else if (textAnimInfo.getAnimLoopId() > 0 && templateCode.contains(EffectIdHelper.ttidToString(textAnimInfo.getAnimLoopId()))) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * Uses the id from the registered template info when there is one, and falls back to
     * TemplateManager's lookup for other paths.
     */
    public long getTemplateId(String path) {
        XytInfo xytInfo = XytFacade.findXytInfo(path);
        if (xytInfo != null) {
            return xytInfo.ttidLong;
        }
        return TemplateManager.getInstance().getTemplateID(path);
    }

    public void requestGroupList() {
        // Asks only for packages of the text animation template type.
        TemplateMgr.loadPackageList(TemplateType.TEXT_ANIMATION,new DataCallback<List<QETemplatePackage>>(){
            @Override
            public void onSuccess(DataSource dataSource, List<QETemplatePackage> qeTemplatePackages) {
                AppLog.log("SubtitleAnimationView requestGroupList : onResult qeTemplatePackages = "+ (qeTemplatePackages==null ? "null":qeTemplatePackages.size()));

                if (getMvpView() == null){
                    return;
                }

                getMvpView().onTemplatesLoaded(dataSource,qeTemplatePackages);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                AppLog.log("SubtitleAnimationView requestGroupList : onError code = "+ errorCode +" \uff0cmessage = "+ errorMessage);

                if (getMvpView() == null){
                    return;
                }

                getMvpView().onTemplatesError(errorCode,errorMessage);
            }
        });
    }


    public void setContext(Context context) {
        this.context = context;
    }
}
