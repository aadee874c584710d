/*
 * Receives the merged filter template data, or falls back to downloaded groups on error, and
 * rebuilds the package strip and the filter list from it. Each package becomes a colored bean that
 * owns its child beans. New adapters replace the old ones, and the package listener switches
 * between the recent container and the filter list. After building, it marks data ready, replays
 * parked selections and re-syncs with the clip under the play head.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import static com.selvanex.teldedex.editorx.board.filter.sub.FilterNormalSubView.*;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.selvanex.teldedex.editorx.board.filter.adapter.FilterPackageAdapter;
import com.selvanex.teldedex.editorx.board.filter.adapter.TemplateChildAdapter;
import com.selvanex.teldedex.editorx.widget.magic.helper.MagicColorHelper;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplatePackageUIBean;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class TemplateLoadCallback implements com.selvanex.teldedex.templatex.datacenter.DataCallback {
    final FilterNormalSubView view;
    public TemplateLoadCallback(FilterNormalSubView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(DataSource dataSource, Object o) {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> map = (LinkedHashMap<QETemplatePackage, List<TemplateChild>>) o;
        handleResult(dataSource, map);
    }

    /**
     * The order matters here: readiness is set first so the replayed selections are not parked
     * again, and the lists are populated before those selections look up beans in the adapters.
     */
    public void handleResult(DataSource dataSource, LinkedHashMap<QETemplatePackage,List<TemplateChild>> map) {
        setDataReady(view,true);
        // 通知UI展示
        populateList(map);
        if (getTemplateAdapter(view) != null) {
            getTemplateAdapter(view).setHasMore(false);
        }
        // 处理pendingTtid
        view.selectByTtid(getPendingTtid(view));
        // 处理pendingGroupCode
        view.selectByGroupCode(getPendingGroupCode(view));
        view.refreshClipFilter(true);
    }

    private void populateList(LinkedHashMap<QETemplatePackage, List<TemplateChild>> map){
        getLoadingView(view).stopRotation();
        getLoadingView(view).setVisibility(View.GONE);
        getLoadingLayout(view).setVisibility(View.GONE);
        setPackageBeans(view, new ArrayList<TemplatePackageUIBean>());
        // A null map still produces empty adapters, so later code finds non-null adapters.
        if (map != null){
            int index = 0;
            for (QETemplatePackage pack : map.keySet()) {
                // The color depends only on the package's order in the map, and every child shares
                // its package's color.
                int color = MagicColorHelper.getColor(index);
                // Pack item
                TemplatePackageUIBean packageBean = new TemplatePackageUIBean(pack);
                List<TemplateChildUIBean> data = new ArrayList<>();
                List<TemplateChild> children = map.get(pack);
                if (children != null){
                    for (TemplateChild item : children) {
                        // Null children are skipped.
                        if (item != null) {
                            TemplateChildUIBean bean = new TemplateChildUIBean(item);
                            bean.setColor(color);
                            bean.setPackage(packageBean);
                            data.add(bean);
                        }
                    }
                }
                packageBean.setChild(data);
                packageBean.setColor(color);
                getPackageBeans(view).add(packageBean);
                index++;
            }
        }
        //展示包名
        setPackageAdapter(view, new FilterPackageAdapter());
        getPackageAdapter(view).setData(getPackageBeans(view));
        getPackageAdapter(view).setListener(new FilterPackageAdapter.PackageActionListener(){

            @Override
            public void onRecentClick() {
                // Opening the recent list rebuilds it from the store's snapshot, which now works
                // because the template adapter exists.
                if (!isRecentShown(view)) {
                    setRecentShown(view, true);
                    getRecentContainer(view).setVisibility(View.VISIBLE);
                    getFilterList(view).setVisibility(View.GONE);
                    if (getLatestStore(view) != null){
                        populateBottomList(view,getLatestStore(view).snapshotList());
                    }
                }
                getPackageAdapter(view).selectGroup("recent");
            }

            @Override
            public void onPackageClick(TemplatePackageUIBean data) {
                // Coming from the recent list, this switches back to the filter list and jumps to
                // the package's first child. Otherwise it jumps only if that child is in the
                // list's current data.
                if (isRecentShown(view)) {
                    setRecentShown(view, false);
                    if (data.getChild().size() > 0) {
                        ((LinearLayoutManager) getFilterList(view).getLayoutManager()).scrollToPositionWithOffset(
                            getTemplateAdapter(view).data.indexOf(data.getChild().get(0)), 0);
                    }
                    // Calls the scroll listener directly so the package highlight and show reports
                    // follow the jump.
                    getScrollListener(view).onScrolled(getFilterList(view), 0, 0);
                    getRecentContainer(view).setVisibility(View.GONE);
                    getFilterList(view).setVisibility(View.VISIBLE);
                } else if (getTemplateAdapter(view) != null && data.getChild().size() > 0
                    && getTemplateAdapter(view).data.contains(data.getChild()
                    .get(0))) {
                    ((LinearLayoutManager) getFilterList(view).getLayoutManager()
                        ).scrollToPositionWithOffset(
                        getTemplateAdapter(view).data.indexOf(data.getChild().get(0)), 0);
                    getScrollListener(view).onScrolled(getFilterList(view), 0, 0);
                }
            }

            @Override
            public void onNoneClick() {
                if (isRecentShown(view)) {
                    setRecentShown(view, false);
                    getRecentContainer(view).setVisibility(View.GONE);
                    getFilterList(view).setVisibility(View.VISIBLE);
                }
                ((LinearLayoutManager) getFilterList(view).getLayoutManager()
                ).scrollToPositionWithOffset(0, 0);
                // "null" is the key the scroll listener also selects at position 0.
                getPackageAdapter(view).selectGroup("null");
            }
        });
        // Change animations are turned off for the package strip.
        if (getPackageList(view).getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getPackageList(view).getItemAnimator()).setSupportsChangeAnimations(false);
        }
        getPackageList(view).setAdapter(getPackageAdapter(view));
        setTemplateAdapter(view, new TemplateChildAdapter());
        getTemplateAdapter(view).setData(getPackageBeans(view));
        getTemplateAdapter(view).setListener(new PackageChildListener(this));
        getFilterList(view).setAdapter(getTemplateAdapter(view));
    }

    @Override
    public void onError(int errorCode, String msg) {
        // On a load error, the downloaded groups are used instead.
        LinkedHashMap<QETemplatePackage,List<TemplateChild>> map = TemplateMgr.getDownloadProvider().getDownloadedGroups(com.selvanex.teldedex.templatex.TemplateType.FILTER);
        setDataReady(view,true);
        // 通知UI展示
        populateList(map);
        if (getTemplateAdapter(view) != null) {
            // Marks the list as having more, unlike the success path; the more click in
            // PackageChildListener calls loadTemplates again.
            getTemplateAdapter(view).setHasMore(true);
        }
        // 处理pendingTtid
        view.selectByTtid(getPendingTtid(view));
        // 处理pendingGroupCode
        view.selectByGroupCode(getPendingGroupCode(view));
        view.refreshClipFilter(true);
    }
}
