/*
 * Loads theme lists for a detail view and keeps an in-memory list of recent theme ids, newest
 * first, backed by a disk cache. A group load reads the locally stored group templates on an io
 * thread and shows them if there are any, then always requests the online group list. The online
 * result is saved through the loader but shown only when the local list was empty. A recent load
 * takes the ids from memory or the cache, turns them into template items, and shows them when
 * asked to. initRecentCache has to run before any load or markRecent, because it creates the
 * disposable container and the cache.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.detail.presenter;

import teldedex.engine.base.QStyle;

import android.content.Context;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.common.cache.DiskCache;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.sdk.util.TemplateSubTypeChecker;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseList;
import com.selvanex.teldedex.template.download.TemplateLoader2;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.HashUtils;

public class ThemeDetailPresenter extends BasePresenter {

    private DiskCache<List<Long>> recentCache;
    private CompositeDisposable compositeDisposable;
    /**
     * Every update replaces this list with a new one rather than changing it in place, so readers
     * on other threads see either the old list or the new one as a whole.
     */
    private volatile List<Long> recentTtids = new ArrayList<>();

    public void bindView(ThemeDetailView mvpView) {
        super.attachView(mvpView);
    }

    public void initRecentCache() {
        compositeDisposable = new CompositeDisposable();
        Type type = new com.google.gson.reflect.TypeToken<List<Long>>() {
        }.getType();
        recentCache = new DiskCache.ObjectCacheBuilder<List<Long>>(VideoMasterBaseApplication.getBaseApplication(), "EditorRecentThemeCache", type).build();
    }

    /**
     * Ids are decoded from each response's index. An item is marked for download when ThemeManager
     * has no effect for that id, and no path is set. Null or empty input returns a new empty list.
     */
    private List<ThemeDetailModel> toThemeDetailsFromResponses(List<TemplateResponseInfo> responseMasterItemList) {
        List<ThemeDetailModel> models = new ArrayList<>();
        if (responseMasterItemList == null || responseMasterItemList.isEmpty()) {
            return models;
        }
        for (TemplateResponseInfo info : responseMasterItemList) {
            long ttid = HashUtils.decodeTtid(info.index);
            EffectInfoModel existModel = ThemeManager.getInstance().getEffectById(ttid);
            ThemeDetailModel model = new ThemeDetailModel.Builder()
                    .templateId(ttid)
                    .name(info.name)
                    .thumbUrl(info.thumbUrl)
                    .themeItemType(0)
                    .needDownload(null == existModel)
                    .build();
            models.add(model);
        }

        return models;
    }

    /**
     * Like the response conversion, but installed themes also get the path of their existing
     * effect, and missing ones get a null path.
     */
    private List<ThemeDetailModel> toThemeDetailsFromTemplates(List<TemplateInfo> masterItems) {
        List<ThemeDetailModel> models = new ArrayList<>();
        if (masterItems == null || masterItems.isEmpty()) {
            return models;
        }
        for (TemplateInfo info : masterItems) {
            long ttid = HashUtils.decodeTtid(info.ttid);
            EffectInfoModel existModel = ThemeManager.getInstance().getEffectById(ttid);
            ThemeDetailModel model = new ThemeDetailModel.Builder()
                    .templateId(ttid)
                    .name(info.strTitle)
                    .thumbUrl(info.strIcon)
                    .themeItemType(0)
                    .needDownload(null == existModel)
                    .path(null == existModel ? null : existModel.mPath)
                    .build();
            models.add(model);
        }

        return models;
    }

    /**
     * Here the download flag comes from TemplateManager and the path from the item itself.
     */
    private List<ThemeDetailModel> toThemeDetailsFromItems(List<TemplateItemData> listMasterItems) {
        List<ThemeDetailModel> models = new ArrayList<>();
        if (listMasterItems == null || listMasterItems.isEmpty()) {
            return models;
        }
        for (TemplateItemData item : listMasterItems) {
            ThemeDetailModel model = new ThemeDetailModel.Builder()
                    .templateId(item.lID)
                    .name(item.strTitle)
                    .thumbUrl(item.strIcon)
                    .path(item.strPath)
                    .themeItemType(0)
                    .needDownload(TemplateManager.getInstance().needDownload(item.lID))
                    .build();
            models.add(model);
        }

        return models;
    }

    /**
     * contains compares boxed Long values with equals, so a different Long instance holding the
     * same id still matches.
     */
    public boolean isRecent(Long ttid) {
        return recentTtids != null && recentTtids.contains(ttid);
    }

    /**
     * Nothing runs until the Single is subscribed. The lock only covers building the chain, and
     * the update itself takes the lock inside updateRecent. The result is true when the id was
     * moved to the front.
     */
    public Single<Boolean> markRecent(final Long ttid) {
        synchronized (this) {
            return Single.just(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new RecentToggleFunction(this, ttid));
        }
    }

    /**
     * Static bridge that lets RecentToggleFunction reach the private updateRecent; the flag is
     * passed through but not used by the update.
     */
    static Boolean toggleRecentInternal(ThemeDetailPresenter presenter, Long ttid, Boolean flag) throws Exception {
        return presenter.updateRecent(ttid, flag);
    }

    /**
     * An empty list is first loaded from the cache, even when the id turns out to be rejected. Ids
     * that are not of the special type, or that are the default id, return false and leave the
     * list unchanged. Otherwise the id moves to the front: [5,9,3] with 3 gives [3,5,9], and with
     * 7 gives [7,5,9,3]. Nothing is written to disk until saveRecent.
     */
    private synchronized Boolean updateRecent(final Long ttid, Boolean flag) throws Exception {
        if (null == recentTtids || recentTtids.isEmpty()) {
            recentTtids = recentCache.load();
        }
        if (null == recentTtids) {
            recentTtids = new ArrayList<>();
        }
        if (!ThemeManager.isSpecialType(ttid)) {
            return false;
        }
        if (ThemeManager.isDefaultId(ttid)) {
            return false;
        }
        List<Long> updated = new ArrayList<>(recentTtids);
        // ttid is a Long, so this calls remove(Object) and removes by value rather than by index.
        updated.remove(ttid);
        updated.add(0, ttid);
        recentTtids = updated;
        return true;
    }

    /**
     * Writes the current list to disk on the caller's thread.
     */
    public void saveRecent() {
        if (null != recentTtids) {
            recentCache.save(recentTtids);
        }
    }

    /**
     * Runs synchronously on the caller's thread. It skips null effects, effects that still need
     * download, unsupported template subtypes and the default id, so an empty result can come from
     * either an empty manager or filtering.
     */
    public void loadLocalThemes() {
        List<ThemeDetailModel> models = new ArrayList<>();
        int themeCount = ThemeManager.getInstance().getCount();
        if (themeCount == 0) {
            if (null != getMvpView()) {
                ((ThemeDetailView) getMvpView()).showThemeDetails(models);
            }
            return;
        }

        for (int i = 0; i < themeCount; i++) {
            EffectInfoModel effectInfo = ThemeManager.getInstance().getEffectByIndex(i);
            if (null == effectInfo || effectInfo.isbNeedDownload()) {
                continue;
            }
            if (!TemplateSubTypeChecker.isSupportedSubType(QStyle.QTemplateIDUtils.getTemplateSubType(effectInfo.mTemplateId))) {
                continue;
            }
            if (ThemeManager.isDefaultId(effectInfo.mTemplateId)) {
                continue;
            }
            ThemeDetailModel model = new ThemeDetailModel.Builder()
                    .needDownload(false)
                    .templateId(effectInfo.mTemplateId)
                    .name(effectInfo.mName)
                    .path(effectInfo.mPath)
                    .thumbUrl(effectInfo.mThumbUrl)
                    .themeItemType(0)
                    .build();
            models.add(model);
        }

        if (null != getMvpView()) {
            ((ThemeDetailView) getMvpView()).showThemeDetails(models);
        }
    }

    public void loadGroupThemes(final Context context, final String groupCode) {
        loadLocalGroupTemplates(context, groupCode);
    }

    private void loadLocalGroupTemplates(final Context context, final String groupCode) {
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<TemplateInfo>>() {
                    @Override
                    public List<TemplateInfo> apply(Boolean aBoolean) throws Exception {
                        // The loader reads the group first, and its stored templates are then
                        // fetched. A null result becomes an empty list so that the online fetch is
                        // shown.
                        TemplateLoader2.getInstance().loadGroup(context, groupCode);
                        List<TemplateInfo> infoList = TemplateLoader2.getInstance().getGroupTemplates(groupCode);
                        if (null == infoList) {
                            infoList = new ArrayList<>();
                        }
                        return infoList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TemplateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The container created in initRecentCache holds this subscription so
                        // detachView can cancel it.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<TemplateInfo> infos) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // fetchOnline is true only when no local templates were shown.
                        boolean fetchOnline = true;
                        if (null != infos && !infos.isEmpty()) {
                            ((ThemeDetailView) getMvpView()).showThemeDetails(toThemeDetailsFromTemplates(infos));
                            fetchOnline = false;
                        }
                        // The online request always runs; the flag only decides whether its result
                        // replaces the list.
                        fetchOnlineTemplates(context, groupCode, fetchOnline);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ThemeDetailView) getMvpView()).showThemeDetails(null);
                    }
                });
    }

    private void fetchOnlineTemplates(final Context context, final String groupCode, final boolean fetchOnline) {
        // The group code and three fixed numeric values are sent as strings.
        TemplateApi2.getTemplateGroupList(groupCode, String.valueOf(327690),
                String.valueOf(1), String.valueOf(10))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<TemplateResponseList>, List<ThemeDetailModel>>() {
                    @Override
                    public List<ThemeDetailModel> apply(Response<TemplateResponseList> response) throws Exception {
                        // A null response or body gives an empty list, and nothing is saved.
                        if (null != response && null != response.body()) {
                            List<TemplateResponseInfo> infoList = response.body().templateInfoList;
                            // The raw response list is saved for the group before it is converted.
                            TemplateLoader2.getInstance().saveGroupTemplates(context, groupCode, infoList);
                            return toThemeDetailsFromResponses(infoList);
                        } else {
                            return new ArrayList<>();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ThemeDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ThemeDetailModel> models) {
                        if (null != getMvpView()) {
                            // When local templates were already shown, the online result is saved
                            // but not displayed.
                            if (fetchOnline) {
                                ((ThemeDetailView) getMvpView()).showThemeDetails(models);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is shown only when there was no local list to keep on screen.
                        if (fetchOnline) {
                            ((ThemeDetailView) getMvpView()).showThemeDetails(null);
                        }
                    }
                });
    }

    /**
     * With showResult false the chain still refreshes recentTtids from memory or the cache, but
     * nothing is shown.
     */
    public void loadRecentThemes(final boolean showResult) {
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<Long>>() {
                    @Override
                    public List<Long> apply(Boolean aBoolean) throws Exception {
                        // The in-memory list is copied, and the cache is read only when that list
                        // is empty; a null from the cache is handled in the next step.
                        if (recentTtids == null || recentTtids.isEmpty()) {
                            return recentCache.load();
                        }
                        return new ArrayList<Long>(recentTtids);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<List<Long>, List<ThemeDetailModel>>() {
                    @Override
                    public List<ThemeDetailModel> apply(List<Long> ttidList) throws Exception {
                        if (ttidList != null) {
                            // A null list from the cache becomes an empty in-memory list.
                            recentTtids = ttidList;
                        } else {
                            recentTtids = new ArrayList<>();
                        }
                        if (null == ttidList || ttidList.isEmpty()) {
                            return null;
                        }

                        List<TemplateItemData> listMasterItems = new ArrayList<>();
                        // Order is kept, newest first, and ids that TemplateManager does not know
                        // are dropped: [3,5,9] with 5 unknown gives items for 3 and 9.
                        for (Long ttid : ttidList) {
                            TemplateItemData item = TemplateManager.getInstance().getTemplateItem(ttid);
                            if (null != item) {
                                listMasterItems.add(item);
                            }
                        }
                        return toThemeDetailsFromItems(listMasterItems);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ThemeDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ThemeDetailModel> mEffectInfoModelList) {
                        if (null == getMvpView()) {
                            return;
                        }
                        if (showResult) {
                            ((ThemeDetailView) getMvpView()).showThemeDetails(mEffectInfoModelList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showResult) {
                            ((ThemeDetailView) getMvpView()).showThemeDetails(null);
                        }
                    }
                });
    }

    @Override
    public void attachView(BaseView view) {
        // Goes through bindView, so the view has to be a ThemeDetailView or the cast fails.
        bindView((ThemeDetailView) view);
    }

    @Override
    public void detachView() {
        super.detachView();

        if (null != compositeDisposable) {
            // clear disposes the running loads but keeps the container usable, so loads started
            // after the view is attached again can still add to it.
            compositeDisposable.clear();
        }
    }
}
