/*
 * Loads downloaded audio grouped by category from the local TemplateAudioDao and reports it to a
 * MusicCategoryView and as an EventBus AudioEvent. Three mapping steps run on the io scheduler:
 * they read the categories for the type, match them against the server category list in the
 * RequestCache, and gather each category's audio rows into one list. A missing DAO, an empty
 * category list or a category without rows raises AudioCacheException(1); onError turns that into
 * showEmptyView and AudioEvent(0), and success posts AudioEvent(1). setContext must be called
 * before loading, since the cache and the string lookups need the context.
 */
package com.selvanex.teldedex.explorer.music.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.cache.RequestCache;
import com.selvanex.teldedex.explorer.music.event.AudioCacheException;
import com.selvanex.teldedex.explorer.music.event.AudioEvent;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;
import com.selvanex.teldedex.template.data.dao.TemplateAudioDao;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;

public class TemplateAudioCategoryPresenter extends BasePresenter<MusicCategoryView> {
    private Context context;
    /**
     * Built on the first filterCategories call with that call's key, then reused.
     */
    private RequestCache<TemplateAudioCategoryList> categoryCache;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Starts 500 ms after the call. Type 2 queries the DAO with 1 and any other type with 0, for
     * both the category and the audio queries.
     */
    public void loadAudioCategories(final TemplateAudioDao templateAudioDao, final String key, final int type) {
        final TemplateAudioCategoryPresenter presenter = this;
        Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<TemplateAudioCategory>>() {
                    @Override
                    public List<TemplateAudioCategory> apply(Boolean aBoolean) throws Exception {
                        if (templateAudioDao != null) {
                            List<TemplateAudioCategory> templateAudioCategories = templateAudioDao.getCategories(type == 2 ? 1 : 0);
                            if (templateAudioCategories == null || templateAudioCategories.size() == 0) {
                                throw Exceptions.propagate(new AudioCacheException(1));
                            }
                            return templateAudioCategories;
                        }
                        // Reached only when no DAO was given.
                        throw Exceptions.propagate(new AudioCacheException(1));
                    }
                })
                .map(new Function<List<TemplateAudioCategory>, List<TemplateAudioCategory>>() {
                    @Override
                    public List<TemplateAudioCategory> apply(List<TemplateAudioCategory> templateAudioCategories) throws Exception {
                        // Keeps the categories, swapping in the server's copy where one matches;
                        // see filterCategories.
                        return filterCategories(templateAudioCategories, key);
                    }
                })
                .map(new Function<List<TemplateAudioCategory>, List<DBTemplateAudioInfo>>() {
                    @Override
                    public List<DBTemplateAudioInfo> apply(List<TemplateAudioCategory> templateAudioCategories) throws Exception {
                        List<DBTemplateAudioInfo> dbTemplateAudioInfoList = new ArrayList<>();
                        for (TemplateAudioCategory templateAudioCategory : templateAudioCategories) {
                            // Rows are appended category by category in the filtered order, so
                            // categories [A, B] give A's rows and then B's.
                            List<DBTemplateAudioInfo> list = templateAudioDao.getAudioInfos(
                                    templateAudioCategory.index, type == 2 ? 1 : 0);
                            if (list == null || list.size() == 0) {
                                // Reported like a missing cache, so onError shows the empty
                                // view and posts the failure event for this case.
                                Throwable throwable = new AudioCacheException(1);
                                throw Exceptions.propagate(throwable);
                            }
                            dbTemplateAudioInfoList.addAll(list);
                        }
                        return dbTemplateAudioInfoList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DBTemplateAudioInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (presenter.getMvpView() != null) {
                            presenter.getMvpView().bindDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(List<DBTemplateAudioInfo> dbTemplateAudioInfoList) {
                        if (presenter.getMvpView() != null) {
                            presenter.getMvpView().onAudioListLoaded(dbTemplateAudioInfoList);
                        }
                        // AudioEvent(1) is posted even when no view is attached.
                        EventBus.getDefault().post(new AudioEvent(1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose cause is an AudioCacheException reach the view; any
                        // other error is ignored.
                        Throwable throwable = e.getCause();
                        if (throwable instanceof AudioCacheException) {
                            if (presenter.getMvpView() != null) {
                                presenter.getMvpView().showEmptyView();
                            }
                            int errorType = ((AudioCacheException) throwable).type;
                            // Only type 1 posts the failure event; other types just show the empty
                            // view.
                            if (errorType == 1) {
                                EventBus.getDefault().post(new AudioEvent(0));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs the server category list from the cache. With nothing cached it returns an empty list,
     * and the audio step then produces no rows.
     */
    private List<TemplateAudioCategory> filterCategories(List<TemplateAudioCategory> templateAudioCategoryList, String key) {
        if (categoryCache == null) {
            this.categoryCache = new RequestCache.RequestCacheBuilder<>(context, TemplateAudioCategoryList.class)
                    .key(key)
                    .tag("TemplateAudioCategoryList")
                    .build();
        }
        TemplateAudioCategoryList serverList = categoryCache.get();
        List<TemplateAudioCategory> result = new ArrayList<>();
        if (serverList == null) {
            return result;
        }
        TemplateAudioCategory unknownCategory = null;
        for (TemplateAudioCategory templateAudioCategory : templateAudioCategoryList) {
            // indexOf relies on TemplateAudioCategory.equals; a match replaces the local entry
            // with the server's object.
            int serverIndex = serverList.audioCategoryList.indexOf(templateAudioCategory);
            if (serverIndex >= 0 && serverIndex < serverList.audioCategoryList.size()) {
                templateAudioCategory = serverList.audioCategoryList.get(serverIndex);
            } else if ("0".equals(templateAudioCategory.index)) {
                // Unmatched categories with index "0" get the localized unknown name and are held
                // back to be added last; if there are several, only the last one is kept.
                templateAudioCategory.name = context.getResources().getString(AppStringIds.strVeScenenameUnknow);
                unknownCategory = templateAudioCategory;
                continue;
            }
            // Any other unmatched category is kept as it is. For example, local [A, 0, B] with
            // only B on the server gives [A, the server's B, the renamed 0].
            result.add(templateAudioCategory);
        }
        if (unknownCategory != null) {
            result.add(unknownCategory);
        }
        return result;
    }
}
