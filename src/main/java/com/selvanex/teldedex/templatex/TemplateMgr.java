/*
 * Static entry point for template data. init must run first: it resets the local database when the
 * stored zone changes, then builds the data center (templateSource) and the merge repository that
 * wraps it. It also registers the engine's template lookup and installs the given local templates.
 * Most load methods forward to templateSource and do nothing, without calling back, until init has
 * run. The providers and the per-type stores are created lazily on first request and then cached
 * in static fields or maps.
 */
package com.selvanex.teldedex.templatex;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.common.storage.FileStore;
import com.selvanex.teldedex.templatex.added.AddedTemplateRepository;
import com.selvanex.teldedex.templatex.added.AddedTemplateStore;
import com.selvanex.teldedex.templatex.style.DefaultStyleProvider;
import com.selvanex.teldedex.templatex.style.DefaultThemeProvider;
import com.selvanex.teldedex.templatex.style.StyleProvider;
import com.selvanex.teldedex.templatex.style.ThemeProvider;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.datacenter.TemplateChangeListener;
import com.selvanex.teldedex.templatex.datacenter.TemplateDataCenterImpl;
import com.selvanex.teldedex.templatex.datacenter.TemplateDataSource;
import com.selvanex.teldedex.templatex.datacenter.TemplateMerge;
import com.selvanex.teldedex.templatex.datacenter.TemplateMergeImpl;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.provider.BuiltinTemplateProvider;
import com.selvanex.teldedex.templatex.provider.DevTemplateFilter;
import com.selvanex.teldedex.templatex.provider.TemplateCollectionProvider;
import com.selvanex.teldedex.templatex.provider.TemplateProvider;
import com.selvanex.teldedex.templatex.latest.LatestDataCache;
import com.selvanex.teldedex.templatex.latest.LatestDataStore;
import com.selvanex.teldedex.templatex.latest.LatestTemplateStore;
import com.selvanex.teldedex.templatex.latest.TemplateRecentCache;
import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.TemplateInfoEntry;
import com.selvanex.mobile.component.template.TemplateInfoProvider;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.index.TemplateIndex;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class TemplateMgr {

    /**
     * Created by getDownloadProvider, which is also invoked once local templates install
     * successfully.
     */
    private static TemplateProvider downloadProvider;

    /**
     * Assigned only in init, so it is null until then.
     */
    private static TemplateMerge templateRepository;

    private static TemplateCollectionProvider collectionProvider;

    private static StyleProvider styleProvider;

    private static ThemeProvider themeProvider;

    /**
     * One store per type. The appId passed on the first request for a type is the one that store
     * keeps.
     */
    private static HashMap<TemplateType, LatestDataStore> legacyGroups = new HashMap<>();


    private static HashMap<TemplateType, AddedTemplateRepository> typeAdapters = new HashMap<>();

    private static HashMap<TemplateType, LatestTemplateStore> latestGroups = new HashMap<>();

    /**
     * Assigned in init. Load methods null-check it so that calls made before init are silently
     * dropped.
     */
    private static TemplateDataSource templateSource;

    public static QETemplateInfo findTemplate(TemplateType templateType, long templateCode) {
        if (templateSource == null) {
            return null;
        }
        return templateSource.findTemplateInfo(templateType, templateCode);
    }

    /**
     * A later call with a different appId still returns the store created for the first appId of
     * that type.
     */
    public static LatestTemplateStore getLatestGroup(int appId, TemplateType templateType) {
        LatestTemplateStore latestGroup = latestGroups.get(templateType);
        if (latestGroup == null) {
            latestGroup = new TemplateRecentCache(appId, templateType);
            latestGroups.put(templateType, latestGroup);
        }
        return latestGroup;
    }

    @Deprecated
    public static LatestDataStore getLegacyGroup(int appId, TemplateType templateType) {
        LatestDataStore latestGroup = legacyGroups.get(templateType);
        if (latestGroup == null) {
            latestGroup = new LatestDataCache(appId, templateType);
            legacyGroups.put(templateType, latestGroup);
        }
        return latestGroup;
    }

    /**
     * Fetches through getPackageDetail. When init has not run, the callback is never invoked.
     */
    public static void loadTemplateList(TemplateType type,
                                        DataCallback<List<QETemplateInfo>> callback) {
        if (templateSource == null) {
            return;
        }
        templateSource.getPackageDetail(type, callback);
    }

    /**
     * Unlike its neighbours, this has no guard, so init must have run before it is called.
     */
    public static void loadPackageList(TemplateType type,
                                       DataCallback<List<QETemplatePackage>> callback) {
        templateSource.getPackageGroup(type,
                callback);
    }

    public static void loadTemplateById(String id, DataCallback<QETemplateInfo> callback) {
        if (templateSource == null) {
            return;
        }
        templateSource.getSpecificTemplateInfo(id, callback);
    }

    /**
     * Needs init to have run, since it calls templateSource directly.
     */
    public static void setTemplateChangeListener(TemplateChangeListener listener) {
        templateSource.setListener(listener);
    }

    /**
     * page and pageSize are handed to getPackageDetailList unchanged.
     */
    public static void loadTemplatePage(String packageName, int page, int pageSize,
                                        DataCallback<List<QETemplateInfo>> callback) {
        if (templateSource == null) {
            return;
        }
        templateSource.getPackageDetailList(packageName, page, pageSize, callback);
    }

    /**
     * 检查下载分组的模板列表
     */
    public static void loadTemplates(String packageName, DataCallback<List<QETemplateInfo>> callback) {
        if (templateSource == null) {
            return;
        }
        // Requests page 1 with a page size of 100.
        templateSource.getPackageDetailList(packageName, 1, 100, callback);
    }

    /**
     * The order matters here. The database must be initialised before it can be cleared, and the
     * old zone must be read before the new one overwrites it.
     */
    public static void init(String tavUrl, List<String> nameList, Context appContext, LocaleConfig localeConfig) {
        deleteLegacyFile();
        TemplateDatabase.getInstance().init(appContext);
        String oldZone = FileStore.getString("Template_Zone", null);
        Log.d("QETemplateMgr", "init oldZone=" + oldZone + ",newZone=" + tavUrl);
        // The database is cleared only when a zone was stored and it differs from tavUrl. For
        // example, a stored zone "a" with new zone "b" triggers deleteAll, while a first run with
        // no stored zone keeps the data.
        if (TextUtils.isEmpty(oldZone) || oldZone.equals(tavUrl)) {
        } else {
            TemplateDatabase.getInstance().deleteAll();

        }
        // Saving the zone lets the next init compare against this one.
        FileStore.putString("Template_Zone", tavUrl);
        // Replaces any provider that getCollectionProvider may have created earlier.
        collectionProvider = new DevTemplateFilter();
        templateSource = new TemplateDataCenterImpl(appContext, localeConfig);
        // The cast holds because templateSource was just built as a TemplateDataCenterImpl.
        templateRepository = new TemplateMergeImpl((TemplateDataCenterImpl) templateSource);
        // Errors from the engine setup are only printed, so local install and receiver
        // registration still go ahead.
        try {
            XytFacade.init(appContext, new TemplateInfoProvider() {
                @Override
                public TemplateInfoEntry parseTemplate(String ttid) {
                    TemplateIndex.IndexEntry entry = TemplateIndex.findEntry(ttid);
                    if (null != entry) {
                        TemplateInfoEntry templateInfoEntry = new TemplateInfoEntry();
                        templateInfoEntry.extraInfo = entry.extraInfo;
                        templateInfoEntry.templateType = entry.templateType;
                        templateInfoEntry.ttidLong = entry.ttidLong;
                        templateInfoEntry.title = entry.title;
                        templateInfoEntry.catagoryID = entry.catagoryID;
                        templateInfoEntry.version = entry.version;
                        templateInfoEntry.layoutFlag = entry.layoutFlag;
                        templateInfoEntry.streamWidth = entry.streamWidth;
                        templateInfoEntry.streamHeight = entry.streamHeight;
                        templateInfoEntry.needDownload = entry.needDownload;
                        templateInfoEntry.configureCount = entry.configureCount;

                        return templateInfoEntry;
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On success this creates the download provider. A failure code is ignored.
        XytFacade.installLocalList(nameList, new InstallCallback() {
            @Override
            public void onSuccess() {
                getDownloadProvider();
            }

            @Override
            public void onFailed(int code) {

            }
        });
        TemplateNetworkReceiver.register(appContext);
    }

    private static void deleteLegacyFile() {
        // The root is the external storage directory, turned into a string for building the path.
        String selvaNexRootDir = String.valueOf(Environment.getExternalStorageDirectory());

        File oldFile = new File(selvaNexRootDir + "/teldedex/Templates/effect/subtitle/0x0900000000000000/0x0900000000000000.xyt");
        // Removes this one file if present. The result of delete is not checked.
        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    public static TemplateMerge getTemplateRepository() {
        return templateRepository;

    }

    public static TemplateProvider getDownloadProvider() {
        if (downloadProvider == null) {
            downloadProvider = new BuiltinTemplateProvider();
        }
        return downloadProvider;
    }

    /**
     * Gives a fallback when called before init, which otherwise sets this field itself.
     */
    public static TemplateCollectionProvider getCollectionProvider() {
        if (collectionProvider == null) {
            collectionProvider = new DevTemplateFilter();
        }
        return collectionProvider;
    }

    public static StyleProvider getStyleProvider() {
        if (styleProvider == null) {
            styleProvider = new DefaultStyleProvider();
        }
        return styleProvider;
    }

    public static ThemeProvider getThemeProvider() {
        if (themeProvider == null) {
            themeProvider = new DefaultThemeProvider();
        }
        return themeProvider;
    }


    /**
     * Each call starts a new, independent chain from the first type.
     */
    public static void loadAllTypes() {
        TemplateLoader templateFinder = new TemplateLoader();
        templateFinder.loadNext();
    }

    /**
     * One store per type, created on first request and reused after that.
     */
    public static AddedTemplateRepository getTypeAdapter(TemplateType type) {
        AddedTemplateRepository adapter = typeAdapters.get(type);
        if (adapter == null) {
            adapter = new AddedTemplateStore(type);
            typeAdapters.put(type, adapter);
        }
        return adapter;

    }

}
