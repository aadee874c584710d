/*
 * Shows the detail of one template package, or of one template within it, chosen by the
 * TemplateType in the intent. setupController picks a DetailView for the type and starts one of
 * two flows. For THEME and FONT, loadTemplateDetail zips the package with a single template and
 * binds the result. For the other types, loadPackageDetail binds the package header first and then
 * loads and lists its templates. The fetch methods wrap TemplateMgr's callback loaders as
 * Observables that emit one value or an error and never complete. Every subscription is added to
 * one CompositeDisposable, which is disposed in onDestroy.
 */
package com.selvanex.teldedex.templatex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateTracker;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.datacenter.DataCallback.DataSource;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.ui.controller.ThemeDetailViewController;
import com.selvanex.teldedex.templatex.ui.controller.DetailView;
import com.selvanex.teldedex.templatex.ui.controller.DetailHeaderView;
import com.selvanex.teldedex.templatex.ui.controller.DetailLayoutView;
import com.selvanex.teldedex.templatex.ui.controller.EffectDetailViewController;
import com.selvanex.teldedex.templatex.ui.controller.TemplateDetailController;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateModelCreator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppStringIds;

public class TemplatePackageDetailActivity extends EventActivity {
    private String templateFrom;
    private TemplateType templateType;
    /**
     * Holds the subscriptions from both loading flows; disposing it in onDestroy stops later
     * results from reaching the views.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private void setupController() {
        DetailView detailView = null;
        // Either code may be null when its extra is absent; code is used only by the THEME and
        // FONT flow and by tracking.
        String groupCode = getIntent().getStringExtra("TEMPLATE_GROUP_CODE");
        String code = getIntent().getStringExtra("TEMPLATE_CODE");
        if (this.templateType == TemplateType.THEME) {
            ThemeDetailViewController controller = new ThemeDetailViewController(this);
            detailView = controller;
            // Only the theme controller is registered as a lifecycle observer.
            getLifecycle().addObserver(controller);
            loadTemplateDetail(groupCode, code, controller);
        } else if (this.templateType == TemplateType.FONT) {
            EffectDetailViewController controller2 = new EffectDetailViewController(this);
            loadTemplateDetail(groupCode, code, controller2);
            detailView = controller2;
        } else if (this.templateType == TemplateType.SUBTITLE || this.templateType == TemplateType.STICKER) {
            DetailHeaderView detailHeaderView = new DetailHeaderView(this);
            detailView = detailHeaderView;
            loadPackageDetail(groupCode, detailHeaderView);
        } else if (this.templateType == TemplateType.EFFECT_FILTER || this.templateType == TemplateType.FILTER || this.templateType == TemplateType.BACKGROUND) {
            EffectDetailViewController controller3 = new EffectDetailViewController(this);
            detailView = controller3;
            loadPackageDetail(groupCode, controller3);
        } else if (this.templateType == TemplateType.TRANSITION) {
            TemplateDetailController controller4 = new TemplateDetailController(this);
            detailView = controller4;
            loadPackageDetail(groupCode, controller4);
        } else if (this.templateType == TemplateType.FX) {
            DetailLayoutView detaillayoutview = new DetailLayoutView(this);
            detailView = detaillayoutview;
            loadPackageDetail(groupCode, detailView);
        }
        // For a type not matched above, no view is created and no content view is set, but
        // tracking below still runs.
        if (detailView != null) {
            setContentView(detailView.getRootView());
        }
        if (this.templateType != null) {
            TemplateTracker.trackPackageDetail(this.templateFrom, this.templateType.getName(), groupCode, code);
        }
    }

    /**
     * The steps run in this order: the package is fetched and converted on io, the header is bound
     * on the main thread, the templates are fetched and checked on io, and the list is set on
     * main. The header therefore appears before its items are requested, and an error in any step
     * ends the chain at the one toast.
     */
    private void loadPackageDetail(final String groupCode, final DetailView detailView) {
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).flatMap(new Function<Boolean, ObservableSource<QETemplatePackage>>() {
            @Override
            public ObservableSource<QETemplatePackage> apply(Boolean data) {
                return TemplatePackageDetailActivity.this.fetchPackageObservable(groupCode);
            }
        }).map(new Function<QETemplatePackage, TemplateDetailDisplayItem>() {
            @Override
            public TemplateDetailDisplayItem apply(QETemplatePackage pkg) {
                TemplateDetailDisplayItem detailItem = TemplateModelCreator.createDisplayDetailItem(TemplatePackageDetailActivity.this.templateType, pkg);
                AbstractMap<?, ?> map = TemplateMgr.getTypeAdapter(TemplatePackageDetailActivity.this.templateType).getPackageMap();
                // Example: showEditFlag 0 and groupCode absent from the type adapter's package map
                // gives false; either condition alone gives true.
                detailItem.isAddToEditor.set(Boolean.valueOf(map.containsKey(groupCode) || pkg.getShowEditFlag() == 1));
                return detailItem;
            }
        }).observeOn(AndroidSchedulers.mainThread()).map(new Function<TemplateDetailDisplayItem, Boolean>() {
            @Override
            public Boolean apply(TemplateDetailDisplayItem detailItem) {
                detailView.bind(TemplatePackageDetailActivity.this.templateType, detailItem, TemplatePackageDetailActivity.this.templateFrom);
                return true;
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<Boolean, ObservableSource<List<TemplateDisplayItem>>>() {
            @Override
            public ObservableSource<List<TemplateDisplayItem>> apply(Boolean data) {
                return TemplatePackageDetailActivity.this.fetchItemsObservable(groupCode);
            }
        }).map(new Function<List<TemplateDisplayItem>, List<TemplateDisplayItem>>() {
            @Override
            public List<TemplateDisplayItem> apply(List<TemplateDisplayItem> items) {
                // When the group is already in the package map, the items are passed on and the
                // add-to-editor state set during binding is kept.
                if (TemplateMgr.getTypeAdapter(TemplatePackageDetailActivity.this.templateType).getPackageMap().containsKey(groupCode)) {
                    return items;
                }
                LinkedHashMap<String, QETemplateInfo> map = TemplateMgr.getTypeAdapter(TemplatePackageDetailActivity.this.templateType).getPackageDetailMap().get(groupCode);
                // Stops at the first item whose isShowInEditor is false and clears add-to-editor
                // on the view. Example: flags [true, false, true] stop at the second item. With an
                // empty list, or all flags true, the bound state stays.
                Iterator<TemplateDisplayItem> it = items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!it.next().isShowInEditor) {
                        detailView.setAddToEditor(false);
                        break;
                    }
                }
                return items;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TemplateDisplayItem>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<TemplateDisplayItem> items) {
                detailView.setItems(items);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed fetch, a package missing from the list, or a bind failure all show this
                // same fixed string resource as a toast.
                ToastUtils.show(TemplatePackageDetailActivity.this, AppStringIds.strVipNoAvailableIap, 0);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                TemplatePackageDetailActivity.this.compositeDisposable.add(disposable);
            }
        });
    }

    /**
     * zip emits only once both the package and the template have arrived, and both are subscribed
     * on io. Add-to-editor is true when the template's showEditFlag is 1, or when the package
     * detail map holds groupCode with templateCode inside it. Example: flag 0 and the group
     * present but without this code leaves the item's default value.
     */
    private void loadTemplateDetail(final String groupCode, final String templateCode, final DetailView detailView) {
        Observable.zip(fetchPackageObservable(groupCode), fetchTemplateInfo(groupCode, templateCode), new BiFunction<QETemplatePackage, QETemplateInfo, TemplateDetailDisplayItem>() {
            @Override
            public TemplateDetailDisplayItem apply(QETemplatePackage pkg, QETemplateInfo info) throws Exception {
                TemplateDetailDisplayItem detailItem = TemplateModelCreator.createDisplayDetailItem(TemplatePackageDetailActivity.this.templateType, info, pkg);
                LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> map = TemplateMgr.getTypeAdapter(TemplatePackageDetailActivity.this.templateType).getPackageDetailMap();
                if (info.getShowEditFlag() == 1) {
                    detailItem.isAddToEditor.set(true);
                } else if (map.containsKey(groupCode)) {
                    LinkedHashMap<String, QETemplateInfo> subMap = map.get(groupCode);
                    if (subMap != null && subMap.containsKey(templateCode)) {
                        detailItem.isAddToEditor.set(true);
                    }
                }
                return detailItem;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TemplateDetailDisplayItem>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(TemplateDetailDisplayItem detailItem) {
                detailView.bind(TemplatePackageDetailActivity.this.templateType, detailItem, TemplatePackageDetailActivity.this.templateFrom);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.show(TemplatePackageDetailActivity.this, AppStringIds.strVipNoAvailableIap, 0);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                TemplatePackageDetailActivity.this.compositeDisposable.add(disposable);
            }
        });
    }

    /**
     * Loads the full package list for templateType and emits the first package whose groupCode
     * matches, so later duplicates are ignored. TextUtils.equals treats two nulls as equal, so a
     * null groupCode matches a package with a null code.
     */
    private Observable<QETemplatePackage> fetchPackageObservable(final String groupCode) {
        return Observable.create(new ObservableOnSubscribe<QETemplatePackage>() {
            @Override
            public void subscribe(final ObservableEmitter<QETemplatePackage> emitter) {
                DataCallback<List<QETemplatePackage>> dataCallback = new DataCallback<List<QETemplatePackage>>() {
                    @Override
                    public void onSuccess(DataSource from, List<QETemplatePackage> info) {
                        for (QETemplatePackage pkg : info) {
                            if (TextUtils.equals(pkg.groupCode, groupCode)) {
                                emitter.onNext(pkg);
                                return;
                            }
                        }
                        // When nothing matches, the log line is written under the FOR_QA tag and
                        // the stream fails with "no data".
                        Log.e("FOR_QA", "这个包没有在列表里招到（可能是没配置！");
                        emitter.onError(new Throwable("no data"));
                    }

                    @Override
                    public void onError(int type, String msg) {
                        emitter.onError(new Throwable(msg));
                    }
                };
                TemplateMgr.loadPackageList(TemplatePackageDetailActivity.this.templateType, dataCallback);
            }
        });
    }

    /**
     * Same pattern as the package lookup, applied to the templates of groupCode: the first
     * templateCode match is emitted, otherwise "no data".
     */
    private Observable<QETemplateInfo> fetchTemplateInfo(final String groupCode, final String templateCode) {
        return Observable.create(new ObservableOnSubscribe<QETemplateInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<QETemplateInfo> emitter) {
                DataCallback<List<QETemplateInfo>> dataCallback = new DataCallback<List<QETemplateInfo>>() {
                    @Override
                    public void onSuccess(DataSource from, List<QETemplateInfo> info) {
                        for (QETemplateInfo templateInfo : info) {
                            if (TextUtils.equals(templateInfo.templateCode, templateCode)) {
                                emitter.onNext(templateInfo);
                                return;
                            }
                        }
                        emitter.onError(new Throwable("no data"));
                    }

                    @Override
                    public void onError(int type, String msg) {
                        emitter.onError(new Throwable(msg));
                    }
                };
                TemplateMgr.loadTemplates(groupCode, dataCallback);
            }
        });
    }

    /**
     * Converts every loaded template into a display item, keeping their order. An empty result
     * emits an empty list rather than an error.
     */
    private Observable<List<TemplateDisplayItem>> fetchItemsObservable(final String groupCode) {
        return Observable.create(new ObservableOnSubscribe<List<TemplateDisplayItem>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<TemplateDisplayItem>> emitter) {
                DataCallback<List<QETemplateInfo>> dataCallback = new DataCallback<List<QETemplateInfo>>() {
                    @Override
                    public void onSuccess(DataSource from, List<QETemplateInfo> info) {
                        List<TemplateDisplayItem> displays = new ArrayList<>();
                        for (QETemplateInfo source : info) {
                            displays.add(TemplateModelCreator.createDisplayItem(TemplatePackageDetailActivity.this.templateType, source));
                        }
                        emitter.onNext(displays);
                    }

                    @Override
                    public void onError(int type, String msg) {
                        emitter.onError(new Throwable(msg));
                    }
                };
                TemplateMgr.loadTemplates(groupCode, dataCallback);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (getIntent() != null) {
            // Marks this activity's own intent before it finishes, so code that later reads that
            // intent can tell it was left with back.
            getIntent().putExtra("TEMPLATE_DETAIL_BACK", true);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.templateType = (TemplateType) getIntent().getSerializableExtra("MODEL_CODE");
        if (getIntent().getExtras() != null) {
            this.templateFrom = getIntent().getExtras().getString("TEMPLATE_FROM");
        }
        // A missing type fails here, before any view or subscription is created.
        if (this.templateType == null) {
            throw new IllegalArgumentException("TemplateModel must not be null");
        }
        setupController();
    }

    @Override
    protected void onDestroy() {
        // Dispose before the superclass teardown, so pending streams stop delivering to a
        // destroyed activity.
        this.compositeDisposable.dispose();
        super.onDestroy();
    }
}
