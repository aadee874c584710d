/*
 * Reports list materials that have just become fully visible, for filter-service tracking. Each
 * call compares the fully visible positions with those saved from the previous call. Only newly
 * visible items whose title was not exposed within the last minute become hints. Exposure times
 * are kept in PreferenceStore, so the one-minute limit holds across tracker instances.
 */
package com.selvanex.teldedex.template.materialfilter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.HashUtils;

/**
 * 素材筛选服务埋点
 */
public class MaterialFilterTracker {
    /**
     * Scratch lists reused on every call; lastVisiblePositions alone carries state from one call
     * to the next.
     */
    private List<Integer> visiblePositions = new ArrayList<>();
    private List<MaterialHint> pendingMaterials = new ArrayList<>();
    private List<Integer> lastVisiblePositions = new ArrayList<>();

    /**
     * 判断素材是否完全显示在屏幕中
     *
     * @param itemView 素材对应的View
     * @param parent   父类布局
     * @return 素材对应的View是否完全显示在屏幕中
     */
    private boolean isFullyVisible(View itemView, View parent) {
        if (itemView == null || parent == null) {
            return false;
        }
        int top = itemView.getTop();
        int bottom = itemView.getBottom();
        // Child coordinates are relative to the parent, so an item counts only if its top and
        // bottom both lie inside the parent's height.
        return (top >= 0 && bottom <= parent.getHeight());
    }

    /**
     * 收集筛选的素材
     *
     * @param context                上下文
     * @param dataList              列表数据
     * @param recyclerView          列表对象
     * @param recyclerLayoutManager 列表LayoutManager
     * @return 筛选的素材
     */
    public List<MaterialHint> collectNewMaterials(Context context, List<TemplateInfo> dataList, RecyclerView recyclerView, LinearLayoutManager recyclerLayoutManager) {
        if (dataList == null || context == null || recyclerView == null || recyclerLayoutManager == null) {
            // Returns null, not an empty list, on missing arguments, and leaves
            // lastVisiblePositions untouched.
            return null;
        }
        visiblePositions.clear();
        pendingMaterials.clear();

        int firstVisibleItem = recyclerLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = recyclerLayoutManager.findLastVisibleItemPosition();

        // Child index i maps to adapter position firstVisibleItem + i, e.g. first 5 and last 8
        // give i 0..3 and positions 5..8. With no visible items both ends are -1, and position -1
        // is then rejected below.
        for (int i = 0; i <= lastVisibleItem - firstVisibleItem; i++) {
            int position = i + firstVisibleItem;
            boolean isFullyVisible = false;
            View dataObject = recyclerView.getChildAt(i);

            if (isFullyVisible(dataObject, recyclerView)) {
                visiblePositions.add(position);
                isFullyVisible = true;
            }

            // 检查当前完全显示的素材是否是新出现的
            if (!lastVisiblePositions.contains(position) && isFullyVisible && dataList.size() > position && position >= 0) {
                TemplateInfo templateInfo = dataList.get(position);
                if (templateInfo != null) {
                    // The key uses the title, so items sharing a title share one throttle.
                    String preKey = "Material_filter_" + templateInfo.strTitle;
                    long latestTime = HashUtils.parseLong(PreferenceStore.getInstance().getString(preKey, "0"));
                    // 如果素材在1分钟内曝光过，就不在收集
                    if (System.currentTimeMillis() - latestTime < 60000) {
                        continue;
                    }
                    // The exposure time is saved before the hint is built, starting a new
                    // one-minute window.
                    PreferenceStore.getInstance().putString(preKey, String.valueOf(System.currentTimeMillis()));
                    MaterialHint materialHint = new MaterialHint(position, templateInfo.strTitle, templateInfo.ttid);
                    pendingMaterials.add(materialHint);
                }
            }
        }

        // 更新上次的可见位置
        lastVisiblePositions.clear();
        lastVisiblePositions.addAll(visiblePositions);
        // Returns the internal list, which the next call clears, so callers must copy it to keep
        // it.
        return pendingMaterials;
    }
}
