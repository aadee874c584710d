/*
 * Loads the groups of theme templates for a view, showing the cached package list first and
 * refreshing it from the server. loadThemes reads saved packages on an io thread and, on the main
 * thread, shows them as groups if any exist. It then always calls fetchThemeGroups, which requests
 * the package list, converts it, saves it back to the cache and shows the result only when the
 * cache was empty. createDisposables must run before loadThemes because every subscription is
 * added to that container. After detachView disposes it, RxJava disposes anything added at once,
 * so createDisposables is needed again.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.list;

import android.content.Context;

import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplatePackageInfoList;
import com.selvanex.teldedex.template.data.api.model.TemplateResponsePackageInfo;
import com.selvanex.teldedex.template.download.TemplateLoader2;
import com.selvanex.teldedex.template.model.TemplateGroupInfo;
import com.selvanex.teldedex.template.model.TemplatePackageInfo;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ThemeGroupPresenter extends BasePresenter {
    private CompositeDisposable disposables;

    /**
     * Copies title, group code and icon from each package into a new group info, in input order.
     * Null or empty input gives an empty list.
     */
    private List<TemplateGroupInfo> toGroupInfos(List<TemplatePackageInfo> packageInfos) {
        List<TemplateGroupInfo> groupInfos = new ArrayList<>();
        if (packageInfos != null && packageInfos.size() > 0) {
            for (TemplatePackageInfo packageInfo : packageInfos) {
                TemplateGroupInfo groupInfo = new TemplateGroupInfo();
                groupInfo.strGroupDisplayName = packageInfo.strTitle;
                groupInfo.strGroupCode = packageInfo.strGroupCode;
                groupInfo.thumbPath = packageInfo.strIcon;
                groupInfos.add(groupInfo);
            }
        }
        return groupInfos;
    }

    /**
     * Maps each server package record to a package info field by field, with the model code fixed
     * to the constant below. Null or empty input gives an empty list.
     */
    public static List<TemplatePackageInfo> toPackageInfos(List<TemplateResponsePackageInfo> responseInfos) {
        List<TemplatePackageInfo> packageInfos = new ArrayList<>();
        if (responseInfos != null && !responseInfos.isEmpty()) {
            for (TemplateResponsePackageInfo responseInfo : responseInfos) {
                TemplatePackageInfo packageInfo = new TemplatePackageInfo();

                packageInfo.strModelCode = "vms_template_funny";
                packageInfo.strGroupCode = responseInfo.index;
                packageInfo.strLang = responseInfo.language;
                packageInfo.nNewCount = Integer.valueOf(responseInfo.newCount);
                packageInfo.nOrderno = Integer.valueOf(responseInfo.order);
                packageInfo.strAppminver = responseInfo.minSupportVersion;
                packageInfo.strBannerUrl = responseInfo.bannerUrl;
                packageInfo.strExpiretime = responseInfo.expireTime;
                packageInfo.strFileSize = responseInfo.fileSize;
                packageInfo.strIcon = responseInfo.coverUrl;
                packageInfo.strIntro = responseInfo.description;
                packageInfo.strPublishtime = responseInfo.publishTime;
                packageInfo.strTitle = responseInfo.name;

                packageInfos.add(packageInfo);
            }
        }
        return packageInfos;
    }

    private void loadPackages(Context context) {
        // Single.just only starts the chain. The cache read runs in map on an io thread, and a
        // null result becomes an empty list so onSuccess always receives a list.
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<TemplatePackageInfo>>() {
                    @Override
                    public List<TemplatePackageInfo> apply(Boolean use) {
                        List<TemplatePackageInfo> list = TemplateLoader2.getInstance().loadPackages(context, "vms_template_theme");
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TemplatePackageInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<TemplatePackageInfo> list) {
                        // needLoadRemote is true exactly when nothing is cached, and it becomes
                        // the notify flag passed below.
                        boolean needLoadRemote = (list == null || list.isEmpty());
                        if (!needLoadRemote) {
                            ((ThemeView) getMvpView()).onTemplateGroupsLoaded(toGroupInfos(list));
                        }
                        // cached groups are shown right away; the remote result is only shown when there were none
                        fetchThemeGroups(context, needLoadRemote);
                    }

                    // A failed cache read ends here, and fetchThemeGroups is not called.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Casts to ThemeView, so any other view type throws ClassCastException.
     */
    @Override
    public void attachView(BaseView view) {
        bindView((ThemeView) view);
    }

    public void createDisposables() {
        disposables = new CompositeDisposable();
    }

    public void loadThemes(Context context) {
        loadPackages(context);
    }

    /**
     * notify decides whether the fresh groups reach the view; the request, conversion and save
     * happen either way.
     */
    private void fetchThemeGroups(Context context, boolean notify) {
        TemplateApi2.requestPackageList("", "vms_template_theme")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<TemplatePackageInfoList>, List<TemplateGroupInfo>>() {
                    @Override
                    public List<TemplateGroupInfo> apply(Response<TemplatePackageInfoList> response) {
                        // Starts empty so that a null response, or a null body (which Retrofit
                        // gives for an unsuccessful HTTP status), yields an empty list rather than
                        // an error. A null package list is handled by toPackageInfos.
                        List<TemplateResponsePackageInfo> responseInfos = new ArrayList<>();
                        if (response != null) {
                            TemplatePackageInfoList packageInfoList = response.body();
                            if (packageInfoList != null) {
                                responseInfos = packageInfoList.templatePackageList;
                            }
                        }

                        List<TemplatePackageInfo> packageInfos = toPackageInfos(responseInfos);

                        // The save runs on the io thread before conversion to groups, and it
                        // happens even when the list is empty.
                        TemplateLoader2.getInstance().savePackages(context, "vms_template_theme", packageInfos);

                        return toGroupInfos(packageInfos);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TemplateGroupInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<TemplateGroupInfo> list) {
                        if (notify) {
                            ((ThemeView) getMvpView()).onTemplateGroupsLoaded(list);
                        }
                    }
                });
    }

    /**
     * Calls the parent's attachView directly, since this class's attachView calls back into
     * bindView.
     */
    public void bindView(ThemeView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        // Disposes without clearing the field, so later loads need createDisposables to take
        // effect.
        super.detachView();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
