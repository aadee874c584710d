/*
 * Loads background-template groups and their items for a view, starts template downloads, and
 * reports results back through the view. bindView asks the template repository for background
 * packages and puts four built-in groups ahead of them in templateGroups. It shows that group
 * list, then loads the merged cached template details. On success those details become items on an
 * IO thread and are shown after the built-in items on the main thread; on failure only the
 * built-in items plus a trailing extra item are shown. Item building also writes each group's
 * child count into the shared templateGroups models, and init must run before bindView or
 * downloadTemplate.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.group;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;
import com.selvanex.teldedex.editorx.board.clip.bg.ColorIndexMapper;
import com.selvanex.teldedex.editorx.board.clip.bg.db.BGSourceStore;
import com.selvanex.teldedex.editorx.download.TemplateDownloader;
import com.selvanex.teldedex.editorx.widget.magic.helper.MagicColorHelper;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateGroupModel;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;

public class TemplateGroupPresenter extends BasePresenter<TemplateGroupView> {
    /**
     * Built once at class load from the configured root path; every download started here is
     * written into this directory.
     */
    private static final String templateDir = LorvovioPathConfig.getInstance().rootPath + "Templates/";
    /**
     * Created in init and cleared in detachView, so the item-loading subscription is dropped when
     * the view goes away instead of delivering to it.
     */
    private CompositeDisposable compositeDisposable;
    private TemplateDownloader downloader;
    /**
     * Set by bindView, with the built-in groups first and then the package groups;
     * buildDefaultItems and buildTemplateItems write child counts into these same objects.
     */
    private List<TemplateGroupModel> templateGroups;

    /**
     * A static nested class that holds the presenter only weakly, so a pending download does not
     * keep the presenter reachable; once the presenter is collected, each callback does nothing.
     */
    public static class DownloadCallback implements TemplateDownloader.DownloadListener {
        private WeakReference<TemplateGroupPresenter> presenterRef;

        @Override
        public void onFailed(String downloadId) {
            TemplateGroupPresenter templateGroupPresenter = this.presenterRef.get();
            if (templateGroupPresenter != null) {
                // A failed download removes the entry keyed by its download id from the view.
                templateGroupPresenter.getMvpView().removeSource(downloadId);
            }
        }

        @Override
        public void onProgress(String downloadId, int progress) {
            TemplateGroupPresenter templateGroupPresenter = this.presenterRef.get();
            if (templateGroupPresenter != null) {
                templateGroupPresenter.getMvpView().setSourceValue(downloadId, progress);
            }
        }

        @Override
        public void onCompleted(String downloadId, String path) {
            TemplateGroupPresenter templateGroupPresenter = this.presenterRef.get();
            if (templateGroupPresenter != null) {
                templateGroupPresenter.getMvpView().applySourceFromPath(downloadId, path);
            }
        }

        public DownloadCallback(TemplateGroupPresenter templateGroupPresenter) {
            this.presenterRef = new WeakReference<>(templateGroupPresenter);
        }
    }

    // Appends the extension found in the URL to the file name.
    private String buildFileName(String name, String url) {
        // An empty or null name yields null, and the URL is not consulted.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String[] split = url.split("\\.");
        if (split.length > 1) {
            name = name + "." + split[split.length - 1];
        }
        return name;
    }

    /**
     * Four groups with fixed codes "-2002" to "-2005", in the same order their items are built in
     * buildDefaultItems.
     */
    private List<TemplateGroupModel> getDefaultGroups(Context context) {
        List<TemplateGroupModel> list = new ArrayList<>();
        TemplateGroupModel firstGroup = new TemplateGroupModel(context.getString(AppStringIds.firstGroupTitle), "-2002");
        TemplateGroupModel secondGroup = new TemplateGroupModel(context.getString(AppStringIds.secondGroupTitle), "-2003");
        TemplateGroupModel colorGroup = new TemplateGroupModel(context.getString(AppStringIds.colorGroupTitle), "-2004");
        TemplateGroupModel multiColorGroup = new TemplateGroupModel(context.getString(AppStringIds.multiColorGroupTitle), "-2005");
        list.add(firstGroup);
        list.add(secondGroup);
        list.add(colorGroup);
        list.add(multiColorGroup);
        return list;
    }

    /**
     * A null or empty package list gives an empty list; otherwise there is one group per package,
     * in package order.
     */
    private List<TemplateGroupModel> convertPackages(List<QETemplatePackage> list) {
        List<TemplateGroupModel> groups = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (QETemplatePackage templatePackage : list) {
                groups.add(new TemplateGroupModel(templatePackage));
            }
        }
        return groups;
    }

    // Built-in items of groups -2002 to -2005; the first item's group also gets a leading item of type 0.
    private List<BackgroundItem> buildDefaultItems(boolean appendExtraItem) {
        List<BackgroundItem> list = new ArrayList<>();
        Context context = getMvpView().getContext();
        BackgroundItem firstItem = new BackgroundItem.BackgroundItemBuilder()
                .groupCode("-2002").title(context.getString(AppStringIds.firstGroupTitle)).downloaded(true)
                .color(MagicColorHelper.getColor(0)).tag("last_group_template_except_none").type(1)
                .build();
        BackgroundItem secondItem = new BackgroundItem.BackgroundItemBuilder()
                .groupCode("-2003").title(context.getString(AppStringIds.secondItemTitle)).downloaded(true)
                .color(MagicColorHelper.getColor(1)).tag("last_group_template_except_none").type(2)
                .build();
        list.add(firstItem);
        list.add(secondItem);
        // Counts are set, not added, so each call first resets these groups before the leading
        // item's increment further down.
        setGroupChildCount(templateGroups, "-2002", 1);
        setGroupChildCount(templateGroups, "-2003", 1);
        // One solid-color item per entry of ColorIndexMapper.COLORS; only the final entry is
        // tagged as its group's last item, e.g. with 10 colors only index 9 gets that tag.
        int[] colors = ColorIndexMapper.COLORS;
        for (int i = 0; i < colors.length; i++) {
            list.add(new BackgroundItem.BackgroundItemBuilder()
                    .groupCode("-2004").downloaded(true).color(colors[i])
                    .tag(i == colors.length - 1 ? "last_group_template_except_none" : "normal_template").type(4)
                    .build());
        }
        setGroupChildCount(templateGroups, "-2004", colors.length);
        int[][] multiColors = ColorIndexMapper.MULTI_COLORS;
        for (int i = 0; i < multiColors.length; i++) {
            list.add(new BackgroundItem.BackgroundItemBuilder()
                    .groupCode("-2005").title(context.getString(AppStringIds.multiColorGroupTitle)).downloaded(true)
                    .tag(i == multiColors.length - 1 ? "last_group_template_except_none" : "normal_template").type(5)
                    .colors(multiColors[i])
                    .build());
        }
        setGroupChildCount(templateGroups, "-2005", multiColors.length);
        // The type-7 item has no group code and is only requested by the error path of
        // observeCachedTemplates.
        if (appendExtraItem) {
            list.add(new BackgroundItem.BackgroundItemBuilder().tag("last_group_template_except_none").type(7)
                    .build());
        }
        // The two fixed items are always present at this point, so the leading type-0 item is
        // always inserted, taking the first item's group code "-2002".
        if (!list.isEmpty()) {
            BackgroundItem first = list.get(0);
            list.add(0, new BackgroundItem.BackgroundItemBuilder().tag("last_group_template_except_none").type(0)
                    .groupCode(first.getGroupCode()).build());
            // templateGroups starts with the "-2002" group because getDefaultGroups puts it first.
            // This must follow the setGroupChildCount calls above, which would otherwise overwrite
            // it, so that group ends with a count of 2.
            int childCount = templateGroups.get(0).getChildCount();
            templateGroups.get(0).setChildCount(childCount + 1);
        }
        return list;
    }

    /**
     * Must run before bindView and downloadTemplate: loadTemplateItems adds to compositeDisposable
     * and downloadTemplate calls downloader, and both are created only here.
     */
    public void init(Context context) {
        this.compositeDisposable = new CompositeDisposable();
        this.downloader = new TemplateDownloader(new DownloadCallback(this));
        BGSourceStore.init(context);
    }

    @Override
    public void attachView(TemplateGroupView templateGroupView) {
        super.attachView(templateGroupView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing disposes the pending item-loading work while leaving the composite usable.
        CompositeDisposable disposables = this.compositeDisposable;
        if (disposables != null) {
            disposables.clear();
        }
        TemplateDownloader currentDownloader = this.downloader;
        if (currentDownloader != null) {
            // Clearing the listener and nulling the field stop progress and completion callbacks
            // from reaching a detached view.
            currentDownloader.clearListener();
            this.downloader = null;
        }
    }

    /**
     * list is the same templateGroups instance set in bindView, so buildTemplateItems later writes
     * child counts into the groups the view already received.
     */
    private void observeCachedTemplates(final List<TemplateGroupModel> list) {
        DataCallback<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> callback =
                new DataCallback<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>() {
            @Override
            public void onError(int code, String errorInfo) {
                // A failed detail load still shows the built-in items, with the trailing type-7
                // item appended.
                List<BackgroundItem> items = TemplateGroupPresenter.this.buildDefaultItems(true);
                TemplateGroupPresenter.this.getMvpView().setSourceModels(items);
            }

            @Override
            public void onSuccess(DataCallback.DataSource dataSource, LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> linkedHashMap) {
                // Flattens the nested map into one list: outer keys are ignored, null inner maps
                // are skipped, and the insertion order of both levels is kept.
                List arrayList = new ArrayList();
                for (String str : linkedHashMap.keySet()) {
                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) linkedHashMap.get(str);
                    if (linkedHashMap2 != null) {
                        arrayList.addAll(linkedHashMap2.values());
                    }
                }
                TemplateGroupPresenter.this.loadTemplateItems(list, arrayList);
            }
        };
        TemplateMgr.getTemplateRepository().loadMergeDetail(TemplateType.BACKGROUND, callback);
    }

    /**
     * Returns false for a null or empty list or an empty code; otherwise it does a linear match on
     * group code.
     */
    private boolean containsGroup(List<TemplateGroupModel> list, String groupCode) {
        if (list == null || list.isEmpty() || TextUtils.isEmpty(groupCode)) {
            return false;
        }
        for (TemplateGroupModel group : list) {
            if (TextUtils.equals(groupCode, group.getGroupCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Templates whose group code matches no group are dropped. Items are bucketed per group in the
     * order each group first appears among the templates, and that order decides their colors.
     */
    private List<BackgroundItem> buildTemplateItems(List<TemplateGroupModel> list, List<QETemplateInfo> list2) {
        List<BackgroundItem> arrayList = new ArrayList<>();
        if (!(list == null || list.isEmpty() || list2 == null || list2.isEmpty())) {
            Map<String, List<BackgroundItem>> linkedHashMap = new LinkedHashMap<>();
            for (QETemplateInfo qETemplateInfo : list2) {
                if (containsGroup(list, qETemplateInfo.groupCode)) {
                    BackgroundItem backgroundItem = new BackgroundItem.BackgroundItemBuilder()
                            .groupCode(qETemplateInfo.groupCode)
                            .templateCode(qETemplateInfo.templateCode)
                            .needPurchase(IapManager3.getBaseInstance().isNeedToPurchase(qETemplateInfo.templateCode))
                            .downloadUrl(qETemplateInfo.downUrl)
                            .thumbUrl(qETemplateInfo.iconFromTemplate)
                            .title(qETemplateInfo.titleFromTemplate)
                            .build();
                    List<BackgroundItem> list3 = linkedHashMap.get(qETemplateInfo.groupCode);
                    if (list3 == null) {
                        list3 = new LinkedList<>();
                        linkedHashMap.put(qETemplateInfo.groupCode, list3);
                    }
                    list3.add(backgroundItem);
                }
            }
            if (!linkedHashMap.isEmpty()) {
                List<BackgroundItem> list4;
                // Color indices start at 2 because the two fixed items use 0 and 1; each non-empty
                // group takes the next index, e.g. the first two groups to appear among the
                // templates get colors 2 and 3.
                int i = 2;
                for (String str : linkedHashMap.keySet()) {
                    list4 = linkedHashMap.get(str);
                    if (!(list4 == null || list4.isEmpty())) {
                        int color = MagicColorHelper.getColor(i);
                        for (int i2 = 0; i2 < list4.size(); i2++) {
                            BackgroundItem backgroundItem2 = list4.get(i2);
                            backgroundItem2.setColor(color);
                            backgroundItem2.setTag(i2 == list4.size() - 1 ? "last_group_template_except_none" : "normal_template");
                            backgroundItem2.setType(6);
                            // A template already recorded in BGSourceStore takes the stored path
                            // and is marked downloaded.
                            BackgroundItem backgroundItem3 = BGSourceStore.getSource(backgroundItem2.getTemplateCode());
                            if (backgroundItem3 != null) {
                                backgroundItem2.setPath(backgroundItem3.getPath());
                                backgroundItem2.setDownloaded(true);
                            }
                        }
                        // The group's child count becomes the number of its matching templates;
                        // groups with no matching template keep whatever count they had.
                        setGroupChildCount(list, str, list4.size());
                        i++;
                    }
                }
                // The loop variable named groupCode is a group model; walking list makes the
                // output follow the group list order rather than the template order.
                for (TemplateGroupModel groupCode : list) {
                    list4 = linkedHashMap.get(groupCode.getGroupCode());
                    if (list4 != null) {
                        arrayList.addAll(list4);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * On success the package groups follow the four built-in groups; on error, or when the package
     * list is null, only the built-in groups are used. Either way the group list is shown before
     * any items load.
     */
    public void bindView(final Context context) {
        TemplateMgr.getTemplateRepository().getPackages(TemplateType.BACKGROUND, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(DataCallback.DataSource dataSource, List<QETemplatePackage> list) {
                List<TemplateGroupModel> arrayList = new ArrayList<>();
                if (list != null) {
                    arrayList = TemplateGroupPresenter.this.convertPackages(list);
                }
                // getDefaultGroups builds a fresh list each time, so repeated bindView calls
                // replace templateGroups rather than append to it.
                TemplateGroupPresenter.this.templateGroups = TemplateGroupPresenter.this.getDefaultGroups(context);
                TemplateGroupPresenter.this.templateGroups.addAll(arrayList);
                TemplateGroupPresenter.this.getMvpView().setGroupList(TemplateGroupPresenter.this.templateGroups);
                TemplateGroupPresenter.this.observeCachedTemplates(TemplateGroupPresenter.this.templateGroups);
            }

            @Override
            public void onError(int code, String errorInfo) {
                TemplateGroupPresenter.this.templateGroups = TemplateGroupPresenter.this.getDefaultGroups(context);
                TemplateGroupPresenter.this.getMvpView().setGroupList(TemplateGroupPresenter.this.templateGroups);
                TemplateGroupPresenter.this.observeCachedTemplates(TemplateGroupPresenter.this.templateGroups);
            }
        });
    }

    /**
     * url is the download URL and fileName the file name. buildFileName takes them in the opposite
     * order.
     */
    public void downloadTemplate(String url, String fileName) {
        // A null or empty fileName becomes null here and is passed to the downloader as is.
        fileName = buildFileName(fileName, url);
        AppLog.log("download : " + fileName);
        this.downloader.startDownload(url, templateDir, fileName);
    }

    /**
     * Only the first group with a matching code is updated; a null or empty list, or an empty
     * code, changes nothing.
     */
    private void setGroupChildCount(List<TemplateGroupModel> list, String groupCode, int count) {
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(groupCode)) {
            for (TemplateGroupModel templateGroupModel : list) {
                if (TextUtils.equals(groupCode, templateGroupModel.getGroupCode())) {
                    templateGroupModel.setChildCount(count);
                    return;
                }
            }
        }
    }

    private void loadTemplateItems(final List<TemplateGroupModel> list, final List<QETemplateInfo> list2) {
        // Single.just(true) serves only as a trigger, and the map runs buildTemplateItems on an IO
        // thread. The subscription is kept in compositeDisposable so that detachView can cancel it
        // before it reaches the view.
        this.compositeDisposable.add(Single.just(Boolean.valueOf(true)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Boolean, List<BackgroundItem>>() {
            @Override
            public List<BackgroundItem> apply(Boolean bool) throws Exception {
                List<BackgroundItem> arrayList = new ArrayList<>();
                // A null list2 yields no template items, so only the built-in items are shown.
                if (list2 != null) {
                    arrayList = TemplateGroupPresenter.this.buildTemplateItems(list, list2);
                }
                return arrayList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BackgroundItem>>() {
            @Override
            public void accept(List<BackgroundItem> list) throws Exception {
                // Built-in items are rebuilt here on the main thread, since buildDefaultItems
                // reads the view's context, and they come before the template items; passing false
                // omits the type-7 item.
                List<BackgroundItem> defaultItems = TemplateGroupPresenter.this.buildDefaultItems(false);
                defaultItems.addAll(list);
                TemplateGroupPresenter.this.getMvpView().setSourceModels(defaultItems);
            }
        }));
    }

}
