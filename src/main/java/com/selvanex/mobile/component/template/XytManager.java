package com.selvanex.mobile.component.template;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selvanex.mobile.component.template.store.XytStore;
import com.selvanex.mobile.component.template.prefs.VersionProvider;
import com.selvanex.mobile.component.template.task.PathInstallTask;
import com.selvanex.mobile.component.template.task.XytThreadFactory;
import com.selvanex.mobile.component.template.util.TtidUtils;
import com.selvanex.mobile.component.template.util.ZipUtils;
import com.selvanex.mobile.component.template.model.FromType;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton. Installs run in the background, and their results come back on the main
 * looper.
 */
public class XytManager {

    public static final String TAG = "f";

    private static XytManager instance;
    private  TemplateInfoProvider xytFileParser;
    private static boolean initialized;
    /**
     * One worker thread runs all install tasks in order. Their store reads and writes never
     * interleave, so the queryByPath check in BatchInstallTask still holds when its insert runs.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor(new XytThreadFactory());
    private TemplateDatabase templateDb;
    private Handler mHandler;
    private long localVersion;
    private VersionProvider versionProvider;

    private XytManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static XytManager getInstance() {
        synchronized (XytManager.class) {
            if (instance == null) {
                instance = new XytManager();
            }
            return instance;
        }
    }

    /**
     * Runs only once per process; later calls are ignored, even if they pass a different provider.
     * The database is opened on the caller's thread, and the time taken is logged.
     */
    public void init(Context context, TemplateInfoProvider xytFileParser) {
        long start = System.currentTimeMillis();

        if(initialized){
            return;
        }
        initialized=true;
        versionProvider=new VersionProvider(context);
        this.localVersion= TtidUtils.getAppVersion(context);
        templateDb = new TemplateDatabase();
        templateDb.init(context);
        this.xytFileParser=xytFileParser;
        XytManager.log("_XytManager init cost = " + (System.currentTimeMillis() - start) + "ms");
    }


    public void installFromSdCard(final String folder, InstallCallback callback) {
        executor.execute(new PathInstallTask(folder,FromType.SDCard,callback));
    }

    public void installFromDev(final String folder, InstallCallback callback) {
        executor.execute(new PathInstallTask(folder, FromType.DEV, callback));
    }

    public void installZip(final String xytZipPath, FromType fromType, InstallCallback callback) {
        XytManager.log("install xytZipPath=" + xytZipPath);
        executor.execute(new ZipInstallTask(xytZipPath,callback,fromType));
    }

    /**
     * Asset templates are rescanned only when the app version differs from the one saved after the
     * last local install. When the scan is skipped, no callback is posted.
     */
    public void installLocal(final List<String> pathArray, InstallCallback callback) {
        long nowVersion=versionProvider.getSavedVersion();
        if (localVersion==nowVersion){
            XytManager.log("install Local same version,skip");
        }else{
            XytManager.log("install Local=" + pathArray.size());
            executor.execute(new LocalInstallTask(pathArray,callback));
        }
    }

    public void installBatch(final List<String> pathList, FromType fromType, InstallCallback callback) {
        executor.execute(new BatchInstallTask(pathList,fromType,callback));
    }

    public boolean hasXyt(long ttId) {
        return templateDb.getXytStore().queryByTtid(ttId) != null;
    }


    public HashMap<Long, XytInfo> getAllXytInfo() {
        XytStore xytStore = templateDb.getXytStore();
        if (xytStore == null) {
            return null;
        }
        return xytStore.queryAll();
    }

    public XytInfo getXytInfo(long ttId) {
        XytStore xytStore = templateDb.getXytStore();
        if (xytStore == null) {
            return null;
        }
        return xytStore.queryByTtid(ttId);
    }

    public XytInfo findXytInfo(String filePath) {
        XytStore xytStore = templateDb.getXytStore();
        if (xytStore == null) {
            return null;
        }
        return xytStore.queryByPath(filePath);
    }

    /**
     * Returns null when there is no provider or the provider cannot parse the path. fileName is
     * the text after the last separator: "/a/b/c.xyt" gives "c.xyt", and a path with no separator
     * is kept whole. The ttid is stored both as a long and in hex, and subPasterIds are stored as
     * a JSON string.
     */
    private XytInfo buildXytInfo(String path,String zipParentTtid,FromType fromType) {
        XytInfo xytInfo = new XytInfo();
        xytInfo.xytZipttId = zipParentTtid;
        xytInfo.filePath = path;
        xytInfo.fileName = path.substring(path.lastIndexOf(File.separator) + 1);
        xytInfo.createTime = System.currentTimeMillis();
        if(xytFileParser==null|| xytFileParser.getTemplateInfo(path)==null ){
            return null;
        }
        TemplateInfoEntry xytFileParserRetEntry =  xytFileParser.getTemplateInfo(path);
        xytInfo.templateType = xytFileParserRetEntry.templateType;
        xytInfo.extraInfo = xytFileParserRetEntry.extraInfo;
        xytInfo.title = xytFileParserRetEntry.title;
        xytInfo.catagoryID = xytFileParserRetEntry.catagoryID;
        xytInfo.version = xytFileParserRetEntry.version;
        xytInfo.layoutFlag = xytFileParserRetEntry.layoutFlag;
        xytInfo.streamWidth = xytFileParserRetEntry.streamWidth;
        xytInfo.streamHeight = xytFileParserRetEntry.streamHeight;
        xytInfo.needDownload = xytFileParserRetEntry.needDownload;
        xytInfo.configureCount = xytFileParserRetEntry.configureCount;
        xytInfo.subPasterId=new Gson().toJson(xytFileParserRetEntry.subPasterIds);
        xytInfo.ttidHexStr=TtidUtils.ttidLongToHex(xytFileParserRetEntry.ttidLong);
        xytInfo.ttidLong=xytFileParserRetEntry.ttidLong;
        xytInfo.fromType = fromType.value();
        return xytInfo;
    }

    // Only .xyt files bundled in the app's assets count as local templates
    private boolean isAssetXyt(String xytPath) {
        if ( !TextUtils.isEmpty(xytPath) && xytPath.startsWith("assets_android://") && xytPath.endsWith(".xyt")) {
            return true;
        }
        return false;
    }

    /**
     * Non-.xyt paths and files the provider rejects are dropped without an error. Nothing is
     * stored if the store is null.
     */
    private void installXytFiles(List<String> xytFilePaths, FromType fromType) {
        List<XytInfo> xytInfoList = new ArrayList<XytInfo>();
        for (String xytFilePath : xytFilePaths) {
            if (!xytFilePath.endsWith(".xyt")) {
                continue;
            }
            XytInfo xytInfo = buildXytInfo(xytFilePath, null, fromType);
            if (xytInfo != null) {
                xytInfoList.add(xytInfo);
            }

        }
        XytStore xytStore = templateDb.getXytStore();
        if (xytStore != null) {
            xytStore.insertList(xytInfoList);
        }
    }

    /**
     * errorCode 0 means success, and any other code goes to onFailed. Both run on the main thread.
     * Codes used here are 101 for an empty or non-.zip path, 102 when unzip yields no files, and
     * 103 for any exception.
     */
    private void postResult( InstallCallback callback,int errorCode) {
        XytManager.log("post errorCode=" + errorCode);
        if(callback!=null){
            mHandler.post(new Runnable() {
                int capturedErrorCode = errorCode;
                @Override
                public void run() {
                    if(capturedErrorCode==0) {
                        callback.onSuccess();
                    }else{
                        callback.onFailed(capturedErrorCode);
                    }

                }
            });
        }
    }

    public static void log(String log){
        Log.d(TAG,log);
    }

    public class LocalInstallTask implements Runnable{
        private List<String> pathArray;
        private InstallCallback callback;
        public LocalInstallTask(final List<String> pathArray, InstallCallback callback) {
            this.pathArray = pathArray;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Replace all previously installed local templates with the scanned ones
            List<XytInfo> deleteInfos = new ArrayList<XytInfo>();
            List<XytInfo> installInfos = new ArrayList<XytInfo>();
                for (String xytFilePath : pathArray) {
                    if (!isAssetXyt(xytFilePath)) {
                        continue;
                    }
                    XytInfo xytInfo = buildXytInfo(xytFilePath, null, FromType.Local);
                    if (xytInfo != null) {
                        installInfos.add(xytInfo);
                    }
                }
                // If there is no store, nothing is replaced and the version is not saved, but
                // success is still posted.
                if(templateDb.getXytStore()!=null){
                    HashMap<Long, XytInfo> xytInfoMap = templateDb.getXytStore().queryAll();
                    for (XytInfo xytInfo : xytInfoMap.values()) {
                        if (xytInfo.fromType == FromType.Local.value()) {
                            deleteInfos.add(xytInfo);
                        }
                    }
                    // Deleting first removes local rows for assets that are no longer in
                    // pathArray.
                    templateDb.getXytStore().deleteList(deleteInfos);
                    templateDb.getXytStore().insertList(installInfos);
                    XytManager.log("InstallLocalRun total=" + pathArray.size() + ",delete=" + deleteInfos.size() +",install=" + installInfos.size());
                    // Saving the version here makes later installLocal calls with the same app
                    // version skip the scan.
                    versionProvider.saveVersion(localVersion);
                }
            postResult(callback,0);
        }
    }

    public class ZipInstallTask implements Runnable{
        private String zipPath;
        private InstallCallback callback;
        private FromType fromType;

        public ZipInstallTask(String xytZipPath, InstallCallback callback,FromType fromType) {
            this.zipPath = xytZipPath;
            this.callback = callback;
            this.fromType = fromType;
        }
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            try{
                XytManager.log("install run=" + zipPath+",fromType="+fromType);
                if (TextUtils.isEmpty(zipPath) || !zipPath.endsWith(".zip")) {
                    postResult(callback,101);
                    return;
                }

                String unzipPath = ZipUtils.getUnzipPath(zipPath, ".zip");
                ArrayList<String> unzipFiles = ZipUtils.unzip(zipPath, unzipPath);
                if (unzipFiles == null || unzipFiles.size() == 0) {
                    postResult(callback,102);
                    return;
                }

                installXytFiles(unzipFiles,fromType);
                // The zip is removed only after its templates are recorded. On codes 101 to 103 it
                // stays on disk.
                ZipUtils.deleteFile(zipPath);
                postResult(callback,0);
            }catch (Exception e){
                // Every exception, including one from unzip or the store, is reported as the
                // single code 103.
                postResult(callback,103);
            }finally {
                XytManager.log("xyt install cost =" + (System.currentTimeMillis()-start) + "ms,xytZipPath=" + zipPath);
            }
        }
    }


    public class BatchInstallTask implements Runnable{
        private InstallCallback callback;
        private List<String> paths;
        private FromType fromType;

        public BatchInstallTask(List<String> pathList, FromType fromType, InstallCallback callback) {
            this.paths = pathList;
            this.callback = callback;
            this.fromType = fromType;
        }
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            List<String> installXytPaths = new ArrayList<String>();
            try{
                for (String xytPath : paths) {
                    // Paths already recorded are skipped, so repeating a batch adds no duplicate
                    // rows. A null store throws here and is reported as 103.
                    if (templateDb.getXytStore().queryByPath(xytPath) != null) {
                        continue;
                    }
                    if (!xytPath.endsWith(".xyt")) {
                        continue;
                    }

                    File file = new File(xytPath);
                    // Missing files are skipped without an error. Success is posted even when
                    // nothing was installed.
                    if (file.exists()) {
                        installXytPaths.add(xytPath);
                    }
                }
                installXytFiles(installXytPaths,fromType);
                postResult(callback,0);
            }catch (Exception e){
                postResult(callback,103);
            }finally {
                XytManager.log("BatchInstallRun cost =" + (System.currentTimeMillis() - start) + "ms,total=" + paths.size() + ",install=" + installXytPaths.size());
            }

        }
    }

}
