package com.selvanex.teldedex.explorer.music.presenter;

import io.reactivex.disposables.Disposable;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.explorer.music.item.CategoryInfo;

import java.util.List;

/**
 * 动态分类
 */
public interface CategoryView extends BaseView {
    /**
     * 显示缓存的分类
     *
     * @param categoryInfo
     */
    void showCachedCategories(List<CategoryInfo> categoryInfo);

    /**
     * 显示Server的分类
     *
     * @param categoryInfo
     */
    void showRemoteCategories(List<CategoryInfo> categoryInfo);

    /**
     * 绑定资源
     *
     * @param d
     */
    void bindDisposable(Disposable d);
}
