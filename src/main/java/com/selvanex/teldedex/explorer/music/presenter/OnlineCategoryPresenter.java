/*
 * Builds the tab list of online music categories for a CategoryView, first from a RequestCache and
 * then from the server. Each list starts with a made-up "All" category and then has one entry for
 * each category in the data, and each entry wraps the fragment for its tab. A failed cache read
 * falls back to a server request. A server response with a body is written to the cache, along
 * with a timestamp in PreferenceStore that isCategoryCacheExpired compares against. setContext
 * must be called first, because the cache builder and the category entries use the context.
 */
package com.selvanex.teldedex.explorer.music.presenter;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import android.content.Context;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.cache.RequestCache;
import com.selvanex.teldedex.explorer.music.category.CategoryMusicFragment;
import com.selvanex.teldedex.explorer.music.item.CategoryInfo;
import com.selvanex.teldedex.explorer.music.tab.TabFragmentFactory;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;



import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppStringIds;

public class OnlineCategoryPresenter extends BasePresenter<CategoryView> {
    /**
     * Built by the first loadCachedCategories call; until then the server path still fetches data
     * but saves neither the list nor the update time.
     */
    private RequestCache<TemplateAudioCategoryList> categoryCache;//分类Cache
    private Context context;

    public void loadCachedCategories(String categoryKey, final int sourceType) {
        // Later calls reuse this cache, so only the first categoryKey counts.
        if (categoryCache == null) {
            categoryCache = new RequestCache.RequestCacheBuilder<>(context, TemplateAudioCategoryList.class)
                    .key(categoryKey)
                    .tag("TemplateAudioCategoryList")
                    .build();
        }
        final OnlineCategoryPresenter presenter = this;
        // Cached data is delayed 300 ms and turned into tab entries on the io scheduler, where
        // their fragments are created too.
        categoryCache.observe()
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<TemplateAudioCategoryList, List<CategoryInfo>>() {
                    @Override
                    public List<CategoryInfo> apply(TemplateAudioCategoryList templateAudioCategoryList) throws Exception {
                        return buildCategoryItems(templateAudioCategoryList, sourceType);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CategoryInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().bindDisposable(d);
                    }

                    @Override
                    public void onNext(List<CategoryInfo> musicCategoryItemList) {
                        AppLog.log("getCache onNext musicCategoryItemList.size = " + musicCategoryItemList.size());
                        getMvpView().showCachedCategories(musicCategoryItemList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any cache failure falls back to a server load with platformArrived set
                        // to true, so the remote result is shown.
                        presenter.loadRemoteCategories(true, sourceType);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * platformArrived affects only the success path: false still fetches and caches the list but
     * skips showRemoteCategories, while errors reach the view either way.
     */
    public void loadRemoteCategories(final boolean platformArrived, final int sourceType) {
        final OnlineCategoryPresenter presenter = this;
        TemplateApi2.getAudioCategories(sourceType)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<TemplateAudioCategoryList>, List<CategoryInfo>>() {
                    @Override
                    public List<CategoryInfo> apply(Response<TemplateAudioCategoryList> temoResponse) throws Exception {
                        TemplateAudioCategoryList templateAudioCategoryList = temoResponse.body();
                        // A null body is neither cached nor timestamped, yet it still yields a
                        // list holding only "All".
                        if (templateAudioCategoryList != null && getCategoryCache(presenter) != null) {
                            // The timestamp is saved before the cache write, so each response with
                            // a body restarts the expiry window.
                            presenter.saveLastUpdateTime();
                            getCategoryCache(presenter).put(templateAudioCategoryList);
                        }
                        return buildCategoryItems(templateAudioCategoryList, sourceType);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CategoryInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (presenter.getMvpView() != null) {
                            getMvpView().bindDisposable(d);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (presenter.getMvpView() != null) {
                            // Failure reaches the view as a null list rather than through a
                            // separate callback.
                            getMvpView().showRemoteCategories(null);
                        }
                    }

                    @Override
                    public void onSuccess(List<CategoryInfo> categoryItemList) {
                        AppLog.log("getDataFromServer onSuccess TemplateAudioCategoryList.size = " + categoryItemList.size());
                        if (platformArrived && getMvpView() != null) {
                            presenter.getMvpView().showRemoteCategories(categoryItemList);
                        }
                    }

                });
    }

    private RequestCache getCategoryCache(OnlineCategoryPresenter presenter) {
        return presenter.categoryCache;
    }

    /**
     * Position 0 is always the "All" entry, built with CategoryMusicFragment; the rest follow in
     * server order with fragments from TabFragmentFactory. For example, 5 server categories give 6
     * entries, and a null list gives only "All".
     */
    private List<CategoryInfo> buildCategoryItems(TemplateAudioCategoryList templateAudioCategoryList, int sourceType) {
        List<CategoryInfo> categoryInfoList = new ArrayList<>();
        //加入All
        TemplateAudioCategory allCategory = createAllCategory();
        categoryInfoList.add(new CategoryInfo(context, allCategory,
                CategoryMusicFragment.newInstance(allCategory, sourceType), sourceType));
        if (templateAudioCategoryList != null) {
            for (TemplateAudioCategory templateAudioCategory : templateAudioCategoryList.audioCategoryList) {
                categoryInfoList.add(new CategoryInfo(context, templateAudioCategory,
                        TabFragmentFactory.createFragment(templateAudioCategory, sourceType), sourceType));
            }
        }
        return categoryInfoList;
    }

    private TemplateAudioCategory createAllCategory() {
        TemplateAudioCategory allCategory = new TemplateAudioCategory();
        allCategory.name = context.getResources().getString(AppStringIds.strMusicSelectSegmentDownload);
        // The made-up category gets the same fixed index every time it is built.
        allCategory.index = "1000000";
        return allCategory;
    }

    //距上次更新超过4小时(14400000ms)时，分类缓存视为过期
    public boolean isCategoryCacheExpired() {
        // With no saved time the default of 0 makes the difference huge, so a cache that was never
        // fetched counts as expired.
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = PreferenceStore.getInstance().getLong("tab_online_music_fragment_last_update_time", 0L);
        return currentTime - lastUpdateTime > 14400000L;
    }

    public void saveLastUpdateTime() {
        long currentTime = System.currentTimeMillis();
        // Stored under the same key that isCategoryCacheExpired reads.
        PreferenceStore.getInstance().putLong("tab_online_music_fragment_last_update_time", currentTime);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
