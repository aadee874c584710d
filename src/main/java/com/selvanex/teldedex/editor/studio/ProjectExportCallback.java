/*
 * Packages a loaded project into a debug zip from listener callbacks rather than an Rx chain, then
 * offers the zip through a share intent. When the project data arrives, it copies each distinct
 * media file under a numbered name, gathers hex effect ids, and writes a json index and debug.prj
 * into a timestamped folder. It then zips that folder, the same layout FullKitExportHelper builds.
 * Results reach the UI only as Runnables posted to the owner's handler, which call back into the
 * static toast and share methods here with the owner's activity.
 */
package com.selvanex.teldedex.editor.studio;

import teldedex.engine.storyboard.QProjectData;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.sdk.effect.util.ZipUtils;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectDataListener;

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

class ProjectExportCallback implements ProjectDataListener {

    /**
     * This is the package's own ProjectLoadCallback, not the engine interface of the same name.
     * Its handler and activity must be set, since every outcome is posted through them.
     */
    final ProjectLoadCallback owner;
    final EngineProject engineProject;

    public ProjectExportCallback(ProjectLoadCallback owner, EngineProject engineProject) {
        this.owner = owner;
        this.engineProject = engineProject;
    }

    @Override
    public void onProjectDataLoaded(QProjectData mProjectData) {
        final long zipNum = System.currentTimeMillis();
        // The folder is storagePath + "debugprj/" + millis, for example .../debugprj/1234567, and
        // the zip later lands beside it as .../debugprj/1234567.zip.
        final String destFolderPath = LorvovioPathConfig.getInstance().storagePath + "debugprj/" + zipNum;
        FileUtils.createDirectory(destFolderPath);
        String zyPath = destFolderPath;
        List<String> listFiles = new ArrayList<>();
        Map<String, String> maps = new HashMap<>();
        QProjectData.QProjectMediaInfo[] mProjectMediaInfos = mProjectData.mediaInfos;
        int zipIndex = 0;
        if (mProjectMediaInfos != null) {
            for (QProjectData.QProjectMediaInfo info : mProjectMediaInfos) {
                String strFilePath = info.strFilePath;
                listFiles.add(strFilePath);
            }
            for (String source : listFiles) {
                // Copies are deduplicated by source path: a.mp4, b.jpg, a.mp4 produce only
                // file0.mp4 and file1.jpg. zipIndex advances only on a real copy, so the numbers
                // have no gaps.
                if (TextUtils.isEmpty(maps.get(source))) {
                    String filename = "file" + zipIndex + "." + FileUtils.getFileExtension(source);
                    FileUtils.copyFile(source, destFolderPath + "/" + filename); // 拷贝文件
                    maps.put(source, "zip:" + filename);
                    zipIndex++;
                    Log.e("FullKitExportHelper", "copyClipFile: " + source + " --> " + filename);
                } else {
                    maps.put(source, maps.get(source));
                    Log.e("FullKitExportHelper", "copyClipFile: " + source + " 已存在跳过 ");
                }
            }// copy file
        }

        // xyt 特效
        List<String> xytLst = new ArrayList<String>();
        long theme = engineProject.getStoryboardApi().getThemeApi().getThemeId();
        // The theme id counts only when it is not this fixed constant.
        if (theme != 72057594037927936L) {
            xytLst.add(XytFacade.ttidLongToHex(theme));
            Log.e("FullKitExportHelper", "xyt:theme: " + XytFacade.ttidLongToHex(theme));
        }
        for (ClipModelV2 clipModel : engineProject.getClipApi().getClipList()) {

            // Per clip the order is transition, filter, fx filter. This one asset path is skipped
            // just like an empty transition path, and a path without XytInfo adds nothing.
            if (clipModel.getCrossInfo() != null && !TextUtils.isEmpty(clipModel.getCrossInfo().crossPath) && !("assets_android://teldedex/transition/0300000000000000.xyt").equals(clipModel.getCrossInfo().crossPath)) {
                XytInfo xytInfo = XytFacade.findXytInfo(clipModel.getCrossInfo().crossPath);
                if (xytInfo != null) {
                    xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    Log.e("FullKitExportHelper", "xyt:trans: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                }
            }
            if (clipModel.getFilterInfo() != null && !TextUtils.isEmpty(clipModel.getFilterInfo().filterPath)) {
                XytInfo xytInfo = XytFacade.findXytInfo(clipModel.getFilterInfo().filterPath);
                if (xytInfo != null) {
                    xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    Log.e("FullKitExportHelper", "xyt:filter: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                }
            }
            if (clipModel.getFxFilterInfo() != null && !TextUtils.isEmpty(clipModel.getFxFilterInfo().filterPath)) {
                XytInfo xytInfo = XytFacade.findXytInfo(clipModel.getFxFilterInfo().filterPath);
                if (xytInfo != null) {
                    xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    Log.e("FullKitExportHelper", "xyt:filterFx: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                }
            }
        }

        // Effect groups 3, 8 and 6 follow in that order; repeated ids are kept, not merged.
        List<EffectDataModel> subtitles = engineProject.getEffectApi().getEffectList(3);
        for (EffectDataModel subTitle : subtitles) {
            XytInfo xytInfo = XytFacade.findXytInfo(subTitle.getEffectPath());
            if (xytInfo != null) {
                xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                Log.e("FullKitExportHelper", "xyt:subtitle: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
            }
        }

        List<EffectDataModel> stickers = engineProject.getEffectApi().getEffectList(8);
        for (EffectDataModel sticker : stickers) {
            XytInfo xytInfo = XytFacade.findXytInfo(sticker.getEffectPath());

            if (xytInfo != null) {
                xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                Log.e("FullKitExportHelper", "xyt:sticker: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
            }
        }

        List<EffectDataModel> stickerFxs = engineProject.getEffectApi().getEffectList(6);
        for (EffectDataModel fx : stickerFxs) {
            XytInfo xytInfo = XytFacade.findXytInfo(fx.getEffectPath());

            if (xytInfo != null) {
                xytLst.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                Log.e("FullKitExportHelper", "xyt:stickerFx: " + XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
            }
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject objFile = new JSONObject();
        JSONArray arrayXytFile = new JSONArray();
        try {

            for (String key : maps.keySet()) {
                objFile.put(key, maps.get(key));
            }
            for (String xyt : xytLst) {
                arrayXytFile.put(xyt);
            }
            jsonObject.put("file", objFile);
            jsonObject.put("xyt", arrayXytFile);
            jsonObject.put("version", 1);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON build error posts its toast but does not stop the export, so the json file
            // may hold only the keys put before the failure.
            owner.handler.post(new ShowJsonErrorTask(owner.activity));
            e.printStackTrace();
        }
        try {
            File file = new File(zyPath + "/json");
            OutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(jsonObject.toString().getBytes());
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            // Unlike the build error, a failure to write the json file posts its toast and
            // returns. The folder is then left unzipped and nothing is shared.
            owner.handler.post(new ShowJsonWriteErrorTask(owner.activity));
            e.printStackTrace();
            return;
        }

        // The project file goes into the folder as debug.prj before zipping, so the zip carries it
        // beside the json and the media copies.
        FileUtils.copyFile(engineProject.getProjectUrl(), zyPath + "/debug.prj");
        try {
            ZipUtils.zipFolder(zyPath, zyPath + ".zip");
            // The task receives the folder path, not the zip path. sendExportZip appends ".zip"
            // itself, so the two must keep the same naming.
            owner.handler.post(new ShareExportTask(owner.activity, destFolderPath));
        } catch (Exception e) {
            // Exceptions thrown while zipping or while posting the share task end here and post
            // the generic export-failed toast.
            owner.handler.post(new ShowExportFailedTask(owner.activity));
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
    }

    /**
     * Public entry points for the posted Runnables; each shows a short toast with the given
     * activity as context.
     */
    public static void showExportFailed(FragmentActivity activity) {
        toastExportFailed(activity);
    }

    public static void showJsonWriteError(FragmentActivity activity) {
        toastJsonWriteError(activity);
    }

    private static void toastExportFailed(FragmentActivity activity) {
        Toast.makeText(activity, "export failed", Toast.LENGTH_SHORT).show();
    }

    private static void toastJsonWriteError(FragmentActivity activity) {
        Toast.makeText(activity, "export failed json write error", Toast.LENGTH_SHORT).show();
    }

    public static void showJsonError(FragmentActivity activity) {
        toastJsonError(activity);
    }

    private static void toastJsonError(FragmentActivity activity) {
        Toast.makeText(activity, "export failed json error", Toast.LENGTH_SHORT).show();
    }

    private static void sendExportZip(FragmentActivity owner, final String destFolderPath) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            uri =
                    FileProvider.getUriForFile(
                            owner,
                            owner.getApplicationContext().getPackageName() + ".provider",
                            new File(destFolderPath + ".zip"));
        } else {
            uri = Uri.fromFile(new File(destFolderPath + ".zip"));
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        owner.startActivity(shareIntent);
    }

    /**
     * Called by ShareExportTask once the zip exists; destFolderPath is the folder, without the
     * ".zip" suffix.
     */
    public static void shareExportZip(FragmentActivity owner, final String destFolderPath) {
       sendExportZip(owner, destFolderPath);
    }
}
