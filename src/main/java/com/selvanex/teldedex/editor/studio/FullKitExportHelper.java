/*
 * Exports a project as a debug zip through an RxJava chain. One ExportParams object travels
 * through every step: it first gains the loaded engine project, then the raw project data, and is
 * finally packaged into a timestamped folder that is zipped, with the zip path emitted. The two
 * load steps wrap callback-based ProjectManager calls in Observable.create. Small Function and
 * ObservableOnSubscribe classes call back into the public static bridge methods here. Packaging
 * copies each distinct media file under a numbered name, collects hex ids from XytFacade for the
 * theme and the effects in use, writes a json index and a copy of the project file, then zips the
 * folder.
 */
package com.selvanex.teldedex.editor.studio;

import teldedex.engine.storyboard.QProjectData;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.sdk.effect.util.ZipUtils;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectDataListener;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for exporting full project kits.
 */
public class FullKitExportHelper {

    /** Exports a full project kit from the given path. */
    public static Observable<String> exportKit(final String path) {
        // Order matters here. Packaging reads both params.engineProject and params.projectData, so
        // both loads must have emitted into this same ExportParams before map runs. flatMap
        // subscribes to each inner Observable only when the previous step emits, so the loads run
        // one after the other. Nothing starts until the returned Observable is subscribed.
        return Observable.just(new ExportParams())
                .flatMap(new EngineProjectMapper(path))
                .flatMap(new ProjectDataMapper(path))
                .map(ExportZipMapper.INSTANCE);
    }

    private static ObservableSource fetchProjectData(final String path, final ExportParams params)
            throws Exception {
        return observeProjectData(path, params);
    }

    /**
     * Observable.create defers the load to subscription time, so each subscription triggers its
     * own ProjectManager call that fills the shared params.
     */
    private static Observable<ExportParams> observeProjectData(
            final String path, final ExportParams params) {
        return Observable.create(new ProjectDataSubscriber(path, params));
    }

    private static ObservableSource fetchEngineProject(final String path, final ExportParams params)
            throws Exception {
        return observeEngineProject(path, params);
    }

    /**
     * Same deferred pattern as observeProjectData, applied to the engine project load.
     */
    private static Observable<ExportParams> observeEngineProject(
            final String path, final ExportParams params) {
        return Observable.create(new EngineProjectSubscriber(path, params));
    }

    /**
     * Builds the folder holding numbered media copies, a json index and debug.prj, zips it to the
     * same path plus ".zip" and returns that path. Both fields of params must already be set.
     */
    private static String packageDebugProject(final ExportParams params) throws Exception {
        final long zipNum = System.currentTimeMillis();
        // Example: storagePath "/s/" at millis 1234567 gives the folder /s/debugprj/1234567 and
        // later the zip /s/debugprj/1234567.zip.
        final String destFolderPath = LorvovioPathConfig.getInstance().storagePath + "debugprj/" + zipNum;
        FileUtils.createDirectory(destFolderPath);
        String zyPath = destFolderPath;
        List<String> listFiles = new ArrayList<>();
        Map<String, String> maps = new HashMap<>();
        QProjectData.QProjectMediaInfo[] mediaInfos = params.projectData.mediaInfos;
        // Without media infos no file is copied, and the json "file" object stays empty.
        if (mediaInfos != null) {
            int i = 0;
            for (QProjectData.QProjectMediaInfo info : mediaInfos) {
                String strFilePath = info.strFilePath;
                listFiles.add(strFilePath);
            }
            for (String filePath : listFiles) {
                // Each distinct source path is copied once and numbered in first-seen order; i
                // advances only on a real copy. Example: sources a.mp4, b.jpg, a.mp4 with
                // extensions mp4 and jpg become file0.mp4 and file1.jpg, mapped to "zip:file0.mp4"
                // and "zip:file1.jpg". The second a.mp4 takes the else branch and copies nothing.
                if (TextUtils.isEmpty(maps.get(filePath))) {
                    String zipPath = "file" + i + "." + FileUtils.getFileExtension(filePath);
                    FileUtils.copyFile(filePath, destFolderPath + "/" + zipPath);
                    maps.put(filePath, "zip:" + zipPath);
                    i++;
                    Log.e("FullKitExportHelper", "copyClipFile: " + filePath + " --> " + zipPath);
                } else {
                    maps.put(filePath, maps.get(filePath));
                    Log.e("FullKitExportHelper", "copyClipFile: " + filePath + " 已存在跳过 ");
                }
            }
        }

        // xyt 特效
        List<String> xytLst = new ArrayList<>();
        long theme = params.engineProject.getStoryboardApi().getThemeApi().getThemeId();
        // The theme id is listed only when it differs from this fixed constant; ids are turned
        // into hex text by XytFacade.ttidLongToHex.
        if (theme != 72057594037927936L) {
            xytLst.add(XytFacade.ttidLongToHex(theme));
            Log.e("FullKitExportHelper", "xyt:theme: " + XytFacade.ttidLongToHex(theme));
        }
        // Per clip, ids are appended in the order transition, filter, fx filter. Each is taken
        // only when its path is non-empty and findXytInfo returns an entry. Repeats across clips
        // are kept.
        for (ClipModelV2 clipModel : params.engineProject.getClipApi().getClipList()) {
            // A transition whose path equals this one asset path is left out, just like an empty
            // path.
            if (clipModel.getCrossInfo() != null && !TextUtils.isEmpty(clipModel.getCrossInfo().crossPath)
                    && !("assets_android://teldedex/transition/0300000000000000.xyt").equals(clipModel.getCrossInfo().crossPath)){
                XytInfo xytInfo;
                if ((xytInfo = XytFacade.findXytInfo(clipModel.getCrossInfo().crossPath)) != null) {
                    xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    Log.e("FullKitExportHelper", "xyt:trans: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                }
            }
            if (clipModel.getFilterInfo() != null && !TextUtils.isEmpty(clipModel.getFilterInfo().filterPath)) {
                XytInfo filterXytInfo;
                if ((filterXytInfo = XytFacade.findXytInfo(clipModel.getFilterInfo().filterPath)) != null) {
                    xytLst.add(XytFacade.ttidLongToHex(filterXytInfo.getTtidLong()));
                    Log.e("FullKitExportHelper", "xyt:filter: " + XytFacade.ttidLongToHex(filterXytInfo.getTtidLong()));
                }
            }
            if (clipModel.getFxFilterInfo() != null && !TextUtils.isEmpty(clipModel.getFxFilterInfo().filterPath)) {
                XytInfo filterFxInfo;
                if ((filterFxInfo = XytFacade.findXytInfo(clipModel.getFxFilterInfo().filterPath)) != null) {
                    xytLst.add(XytFacade.ttidLongToHex(filterFxInfo.getTtidLong()));
                    Log.e("FullKitExportHelper", "xyt:filterFx: " + XytFacade.ttidLongToHex(filterFxInfo.getTtidLong()));
                }
            }
        }
        // Effect groups 3, 8 and 6 are scanned in that order after the clips; an effect path with
        // no XytInfo adds nothing.
        List<EffectDataModel> subtitles = params.engineProject.getEffectApi().getEffectList(3);
        for (EffectDataModel subTitle : subtitles) {
            XytInfo xytInfo;
            if ((xytInfo = XytFacade.findXytInfo(subTitle.getEffectPath())) != null) {
                xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                Log.e("FullKitExportHelper", "xyt:subtitle: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
            }
        }
        List<EffectDataModel> stickers = params.engineProject.getEffectApi().getEffectList(8);
        for (EffectDataModel sticker : stickers) {
            XytInfo xytInfo;
            if ((xytInfo = XytFacade.findXytInfo(sticker.getEffectPath())) != null) {
                xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                Log.e("FullKitExportHelper", "xyt:sticker: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
            }
        }
        List<EffectDataModel> stickerFxs = params.engineProject.getEffectApi().getEffectList(6);
        for (EffectDataModel fx : stickerFxs) {
            XytInfo xytInfo;
            if ((xytInfo = XytFacade.findXytInfo(fx.getEffectPath())) != null) {
                xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                Log.e("FullKitExportHelper", "xyt:stickerFx: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
            }
        }

        // The json holds "file", mapping each source path to its "zip:" name; "xyt", the hex ids
        // in collection order; and "version" 1. A JSONException is only printed, so the file is
        // still written with whatever was put before it.
        JSONObject jsonObject = new JSONObject();
        JSONObject objFile = new JSONObject();
        JSONArray arrayXytFile = new JSONArray();
        try {
            for (String filePath : maps.keySet()) {
                objFile.put(filePath, maps.get(filePath));
            }
            for (String xyt : xytLst) {
                arrayXytFile.put(xyt);
            }
            jsonObject.put("file", objFile);
            jsonObject.put("xyt", arrayXytFile);
            jsonObject.put("version", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The index is a file named json inside the folder, and the stream is closed in
            // finally. A write failure is only printed, and packaging still goes on to copy and
            // zip.
            File file = new File(zyPath + "/json");
            OutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(jsonObject.toString().getBytes());
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Errors from this copy and from zipping are not caught here; they leave through the
        // throws clause and reach the Rx chain as errors.
        FileUtils.copyFile(params.engineProject.getProjectUrl(), zyPath + "/debug.prj");
        ZipUtils.zipFolder(zyPath, zyPath + ".zip");
        return zyPath + ".zip";
    }

    private static void loadProjectData(
            final String path,
            final ExportParams params, final ObservableEmitter emitter)
            throws Exception {

        // The data is stored on the shared params before emitting, so the next step sees it; a
        // load failure becomes an error on the emitter.
        ProjectManager.getInstance().loadProjectData(path, new ProjectDataListener() {

            @Override
            public void onProjectDataLoaded(QProjectData mProjectData) {
                params.projectData = mProjectData;
                emitter.onNext(params);
            }

            @Override
            public void onFailure() {
                // tryOnError does not route the error to the global RxJava handler when the
                // downstream is already disposed.
                emitter.tryOnError(new Throwable("loadProjectData error"));
            }
        });
    }

    private static void loadEngineProject(
            final String path, final ExportParams params, final ObservableEmitter emitter)
            throws Exception {

        // The loaded project is stored in params before onNext, and the ProjectError text becomes
        // the error message.
        ProjectManager.getInstance()
                .loadProject(
                        path,
                        new ProjectLoadCallback() {

                            @Override
                            public void onProjectLoaded(EngineProject mEngineProject) {
                                params.engineProject = mEngineProject;
                                emitter.onNext(params);
                            }

                            @Override
                            public void onProjectLoadFailed(ProjectError projectError) {
                                emitter.tryOnError(new Throwable(projectError.toString()));
                            }
                        });
    }

    /**
     * Bridges for the mapper and subscriber classes. Each calls its matching private method and
     * rethrows any throwable unchanged through sneakyThrow, so callers such as the mapper's apply
     * need no throws clause.
     */
    public static ObservableSource projectDataSource(String path, ExportParams params) {
        try {
            return fetchProjectData(path, params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ObservableSource engineProjectSource(String path, ExportParams params) {
        try {
            return fetchEngineProject(path, params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A throwable rethrown here inside the map step is caught by RxJava and delivered downstream
     * through onError.
     */
    public static String exportDebugProject(ExportParams params) {
        try {
            return packageDebugProject(params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void subscribeProjectData(String path, ExportParams params, ObservableEmitter emitter) {
        try {
            loadProjectData(path, params, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void subscribeEngineProject(String path, ExportParams params, ObservableEmitter emitter) {
        try {
            loadEngineProject(path, params, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable without declaring it as checked. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original throwable leaves unchanged. The method never returns; its return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /** Parameters used during the export process. */
    public static class ExportParams {

        /**
         * Set by the first load step; projectData is set by the second. Both are written from
         * loader callbacks and read during packaging.
         */
        EngineProject engineProject;
        QProjectData projectData;

        /**
         * Private, so only exportKit creates the single instance that one export run shares.
         */
        private ExportParams() {}
    }
}
