/*
 * Merges template packages and their templates into maps for display. The sources are a data
 * source, the local package database, the per-type added-template repository and the local
 * collection. getMergeDetail chains the stages: getPackages fetches the package groups and builds
 * the package list. loadMergeDetail then fetches the groups again, then the package details, and
 * groups them by group code and template code. buildMergedPackages pairs each package with its
 * templates. Each stage does its building work on the RxJava io scheduler and reports to the
 * callback on the Android main thread, and an error at any stage goes to onError and ends the
 * chain.
 */
package com.selvanex.teldedex.templatex.datacenter;

import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.added.AddedTemplateRepository;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.mobile.component.template.model.XytInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppStringIds;

/**
 * Every public method accepts a null callback: each result and error delivery checks it first, so
 * the work still runs but nothing is reported.
 */
public class TemplateMergeImpl implements TemplateMerge {
    /**
     * Supplies the package groups and package details; each method here starts with one of its
     * asynchronous calls and continues only from that call's success callback.
     */
    private TemplateDataSource dataSource;

    public TemplateMergeImpl(TemplateDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Fetches the package details for the type and groups them into a group code to template code
     * map; the source passed to the callback is the one reported by getPackageDetail.
     */
    private void fetchMergeData(final TemplateType type, final DataCallback<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> callback) {

        dataSource.getPackageDetail(type, new DataCallback<List<QETemplateInfo>>() {
            @Override
            public void onSuccess(final DataSource source, final List<QETemplateInfo> list) {
                // The grouping reads the added-template repository, so it runs on the io
                // scheduler, and the result moves to the main thread before the callback runs. The
                // Boolean from Observable.just only starts the chain; its value is not used.
                Observable.just(Boolean.TRUE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<Boolean, LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>() {
                            @Override
                            public LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> apply(Boolean aBoolean) throws Exception {

                                AddedTemplateRepository addedTemplateRepository = TemplateMgr.getTypeAdapter(type);
                                LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> mapGroupTemplate = groupTemplates(addedTemplateRepository, list);
                                return mapGroupTemplate;

                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> mergeData) {
                                Log.d("TemplateMergeImpl", type + " getMerge Data end mergeData.group=" + (mergeData.keySet().size()));
                                if (callback != null) {
                                    callback.onSuccess(source, mergeData);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (callback != null) {
                                    // Errors thrown while grouping are reported with code -1 and
                                    // the exception message, which can be null.
                                    callback.onError(-1, throwable.getMessage());
                                }
                            }
                        });

            }

            public void onError(int code, String errorInfo) {
                if (callback != null) {
                    // Data source errors pass through with their own code and text.
                    callback.onError(code, errorInfo);
                }
            }
        });
    }

    /**
     * Starts from the map returned by getPackageDetailMap and adds each fetched item to it, so
     * groups already held there come first and new group codes follow in list order. Within a
     * group a repeated template code replaces the earlier item but keeps its position; for example
     * items t1, t2, t1' in group g give g -> {t1: t1', t2: t2}.
     */
    private LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> groupTemplates(
            final AddedTemplateRepository addedTemplateRepository, final List<QETemplateInfo> list) {
        LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> mapGroupTemplate = addedTemplateRepository.getPackageDetailMap();
        for (QETemplateInfo item : list) {
            LinkedHashMap<String, QETemplateInfo> stringQETemplateInfoLinkedHashMap = mapGroupTemplate.get(item.groupCode);
            if (stringQETemplateInfoLinkedHashMap == null) {
                stringQETemplateInfoLinkedHashMap = new LinkedHashMap<>();
                // An inner map created here holds at least one item, because it is created only
                // for an item that is put right after.
                mapGroupTemplate.put(item.groupCode, stringQETemplateInfoLinkedHashMap);
            }
            stringQETemplateInfoLinkedHashMap.put(item.templateCode, item);
        }
        return mapGroupTemplate;
    }

    //return List<QETemplatePackage> = distinct(添加的合集+合集)
    private ArrayList<QETemplatePackage> getPackageList(TemplateType type) {
        // Holds database packages, in query order, that are flagged for showing or also present in
        // the added map, followed by added packages the database does not hold. Example: database
        // A (showEditFlag 1), B (0), C (0) and added map {C, D} give [A, C, D]; B is dropped and C
        // appears once.
        ArrayList<QETemplatePackage> resultList = new ArrayList<>();
        LinkedHashMap<String, QETemplatePackage> tempAddMap = TemplateMgr.getTypeAdapter(type).getPackageMap();

        Iterator<QETemplatePackage> qetPackageDB = TemplateDatabase.getInstance().getPackageDao().queryPackages(type).iterator();
        while (qetPackageDB.hasNext()) {
            QETemplatePackage dbIterator = qetPackageDB.next();

            QETemplatePackage addIterator = tempAddMap.get(dbIterator.groupCode);
            if (dbIterator.showEditFlag == 1 || addIterator != null) {
                resultList.add(dbIterator);
                if (addIterator != null) {
                    // Removing matched entries from the map returned by getPackageMap keeps them
                    // from being appended a second time by the addAll below.
                    tempAddMap.remove(dbIterator.groupCode);
                }
            }

        }

        // Whatever remains in the added map has no database row for this type and is appended in
        // the map's own order.
        resultList.addAll(tempAddMap.values());

        // The tempAddMap count logged here covers only added packages with no database match,
        // since matched ones were removed above.
        Log.d("TemplateMergeImpl",
                type + " mergeData Package:" + type + ",tempAddMap=" + tempAddMap.keySet().size() + ",resultList=" + resultList.size());
        return resultList;
    }


    /**
     * Waits for getPackageGroup to succeed but does not use the list it delivers; the result is
     * rebuilt by getPackageList from the database and the added map. The source reported is the
     * one from getPackageGroup.
     */
    @Override
    public void getPackages(final TemplateType type, final DataCallback<List<QETemplatePackage>> callback) {

        dataSource.getPackageGroup(type, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(final DataSource source, final List<QETemplatePackage> t) {

                Observable.just(Boolean.TRUE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<Boolean, List<QETemplatePackage>>() {
                            @Override
                            public List<QETemplatePackage> apply(Boolean aBoolean) throws Exception {
                                // Runs on the io scheduler because getPackageList queries the
                                // package database.
                                return getPackageList(type);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<QETemplatePackage>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(List<QETemplatePackage> resultList) {
                                if (callback != null) {
                                    callback.onSuccess(source, resultList);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (callback != null) {
                                    // Errors while building the list are reported with code -1 and
                                    // the exception message.
                                    callback.onError(-1, throwable.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String errorInfo) {
                if (callback != null) {
                    callback.onError(code, errorInfo);
                }
            }
        });


    }

    /**
     * Waits for a successful getPackageGroup call and ignores its list and source before fetching
     * details, so a failing group fetch stops the detail fetch and passes on its error code and
     * text.
     */
    @Override
    public void loadMergeDetail(final TemplateType type, final DataCallback<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> callback) {
        Log.d("TemplateMergeImpl", type + " getMergeData Detail");
        dataSource.getPackageGroup(type, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(final DataSource ignored, final List<QETemplatePackage> items) {
                fetchMergeData(type, callback);
            }

            @Override
            public void onError(int code, String errorInfo) {
                if (callback != null) {
                    callback.onError(code, errorInfo);
                }
            }
        });
    }


    /**
     * Runs three stages in order, getPackages, then loadMergeDetail, then buildMergedPackages,
     * each started from the previous stage's success callback, so getPackageGroup is called twice
     * per request. The first stage's package list decides which groups appear and in what order;
     * the source passed on is the one from the detail fetch.
     */
    @Override
    public void getMergeDetail(final TemplateType type, final DataCallback<LinkedHashMap<QETemplatePackage, List<TemplateChild>>> callback) {
        Log.d("TemplateMergeImpl", type + " getMergeData Detail");
        getPackages(type, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(final DataSource ignored, final List<QETemplatePackage> items) {

                loadMergeDetail(type, new DataCallback<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>() {

                    @Override
                    public void onSuccess(final DataSource dataSource, final LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> mergeData) {

                        Observable.just(Boolean.TRUE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .map(new Function<Boolean, LinkedHashMap<QETemplatePackage, List<TemplateChild>>>() {
                                    @Override
                                    public LinkedHashMap<QETemplatePackage, List<TemplateChild>> apply(Boolean aBoolean) throws Exception {

                                        // items and mergeData are captured from the two enclosing
                                        // callbacks, so building starts only after both have
                                        // succeeded.
                                        LinkedHashMap<QETemplatePackage, List<TemplateChild>> mergePackages = buildMergedPackages(items, mergeData, type);
                                        return mergePackages;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<LinkedHashMap<QETemplatePackage, List<TemplateChild>>>() {

                                    @Override
                                    public void onSubscribe(Disposable disposable) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onNext(LinkedHashMap<QETemplatePackage, List<TemplateChild>> packageLinkedHashMap) {
                                        if (callback != null) {
                                            callback.onSuccess(dataSource, packageLinkedHashMap);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Build errors are printed and reported with code -999 and
                                        // the text "onError" rather than the exception message,
                                        // unlike the other stages.
                                        throwable.printStackTrace();
                                        if (callback != null) {
                                            callback.onError(-999, "onError");
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(int code, String errorInfo) {
                        if (callback != null) {
                            callback.onError(code, errorInfo);
                        }
                    }
                });

            }

            @Override
            public void onError(int code, String errorInfo) {
                if (callback != null) {
                    callback.onError(code, errorInfo);
                }
            }
        });

    }


    /**
     * Keys the result by package in insertion order. A default package holding the filtered local
     * templates of the type comes first, then each package from items in list order with the
     * templates of its group code from mergeData. A package whose group code has no entry in
     * mergeData is left out, and groups in mergeData that match no package do not appear.
     */
    private LinkedHashMap<QETemplatePackage, List<TemplateChild>> buildMergedPackages(List<QETemplatePackage> items, LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> mergeData, TemplateType type) {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> mergePackages = new LinkedHashMap<>();

        //在标题下 显示"未分组分组"栏
        QETemplatePackage defaultPackage = new QETemplatePackage();
        // The default package is built here, not taken from the database or the added map, and its
        // title comes from the app string resources.
        defaultPackage.setGroupCode("-1000");
        String secen_unknow = VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.strVeScenenameUnknow);
        defaultPackage.setTitle(secen_unknow);

        List<TemplateChild> templateChildren = new ArrayList<>();

        // Local templates come from the collection provider already filtered by type; each is
        // wrapped as a TemplateChild.
        List<XytInfo> localTemplates = TemplateMgr.getCollectionProvider().getFilteredTemplates(type);
        Iterator localIterator = localTemplates.iterator();
        while (localIterator.hasNext()) {
            XytInfo templateItem = (XytInfo) localIterator.next();
            templateChildren.add(new TemplateChild(templateItem));
        }
        // The default package is added only when at least one local template exists, so an empty
        // local collection leaves it out entirely.
        if (templateChildren.size() > 0) {
            mergePackages.put(defaultPackage, templateChildren);
        }

        for (QETemplatePackage item : items) {
            // Each package needs a new list because the earlier list may already be stored in the
            // result map, and adding to it would change that entry.
            templateChildren = new ArrayList<>();
            LinkedHashMap<String, QETemplateInfo> qetTemplateInfos = mergeData.get(item.groupCode);
            if (qetTemplateInfos != null) {
                Collection<QETemplateInfo> values = qetTemplateInfos.values();
                for (QETemplateInfo info : values) {
                    templateChildren.add(new TemplateChild(info));
                }
                // Template order within a package follows the insertion order of its group map, as
                // built by groupTemplates.
                mergePackages.put(item, templateChildren);
            }

        }

        return mergePackages;
    }

}
