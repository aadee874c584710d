/*
 * Turns a downloaded kit archive into an editable project and then opens the gallery so the user
 * can fill the kit's slots. launchKitProject unpacks the zip into a new timestamped folder and
 * reads that folder's json path table with readKitJsonMap. It then loads kit.prj while an
 * IQFilePathModifier rewrites media paths from the table. When the project loads, the editor
 * intent info and a MediaSpeedInfo from createSpeedInfoFromList are packed into one gallery url;
 * if the table cannot be read or the load fails, KitLoadErrorEvent is posted on EventBus instead.
 */
package com.selvanex.teldedex.editorx.controller.kit;

import teldedex.engine.base.IQFilePathModifier;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.school.KitLoadErrorEvent;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.mobile.engine.assets.EngineAssetPaths;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.model.MediaSpeedInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppStringIds;

public class KitProjectLauncher {

    /**
     * Each unlocked clip becomes a MediaModel holding its file path, its source length as duration
     * and the BoardKit's duration for its id as pit duration. It also gets a file range from
     * source start to start plus length, and a crop range built the same way from the trim values;
     * srcStart 1000 with srcLength 3000 gives the range 1000 to 4000. uniId becomes the chosen id,
     * and intentInfo must be non-null because its fields are read without a check.
     */
    public static MediaSpeedInfo createSpeedInfoForClips(Context context, List<ClipModelV2> clips, BoardKit boardKit, String uniId, EditorIntentInfo2 intentInfo) {
        MediaSpeedInfo speedInfo = new MediaSpeedInfo();
        speedInfo.setChooseId(uniId);
        speedInfo.setLimitVideoSpeed(4);
        speedInfo.setLimitAddText(context.getResources().getString(AppStringIds.strVeMsgDurationNotLongEnough));
        speedInfo.setLimitExchangeText(context.getResources().getString(AppStringIds.strVeMsgDurationNotLongEnough));
        speedInfo.setLimitClickText(context.getResources().getString(AppStringIds.strSchoolSelectVideoOrImageFromGallery));
        speedInfo.setLimitFullText(context.getResources().getString(AppStringIds.xyModuleAlbumTemplateEnoughTipText));
        speedInfo.setTemplateTtid(intentInfo.kitTtid);
        speedInfo.setTemplateTtTitle(intentInfo.kitTitle);
        List<MediaModel> models = new ArrayList<>();
        for (ClipModelV2 clip : clips) {
            // Only clips with no kit attribute, or with an unlocked one, are offered, so the list
            // can be shorter than clips while keeping their order.
            if (clip.getKitClipAttribute() == null || !clip.getKitClipAttribute().isLock()) {
                models.add(new MediaModel.Builder().filePath(clip.getClipFilePath()).duration(clip.getSrcLength()).pitDuration(boardKit.getDurationById(clip.getUniqueId())).id(clip.getUniqueId()).rangeInFile(new GRange(clip.getSrcStart(), clip.getSrcStart() + clip.getSrcLength())).cropRange(new GRange(clip.getClipTrimStart(), clip.getClipTrimStart() + clip.getClipTrimLength())).build());
            }
        }
        speedInfo.setList(models);
        return speedInfo;
    }

    /**
     * A null or empty list returns a bare MediaSpeedInfo with no chosen id, texts or list.
     * Otherwise the first clip's id is chosen even when that clip is locked, and intentInfo may be
     * null.
     */
    public static MediaSpeedInfo createSpeedInfoFromList(List<ClipModelV2> clips, Context context, EditorIntentInfo2 intentInfo) {
        MediaSpeedInfo speedInfo = new MediaSpeedInfo();
        if (clips == null || clips.size() == 0) {
            return speedInfo;
        }
        speedInfo.setChooseId(clips.get(0).getUniqueId());
        speedInfo.setLimitVideoSpeed(4);
        speedInfo.setLimitAddText(context.getResources().getString(AppStringIds.strVeMsgDurationNotLongEnough));
        speedInfo.setLimitExchangeText(context.getResources().getString(AppStringIds.strVeMsgDurationNotLongEnough));
        speedInfo.setLimitClickText(context.getResources().getString(AppStringIds.strSchoolSelectVideoOrImageFromGallery));
        speedInfo.setLimitFullText(context.getResources().getString(AppStringIds.xyModuleAlbumTemplateEnoughTipText));
        if (intentInfo != null) {
            speedInfo.setTemplateTtid(intentInfo.kitTtid);
            speedInfo.setTemplateTtTitle(intentInfo.kitTitle);
        }
        ArrayList<MediaModel> models = new ArrayList<>();
        for (ClipModelV2 clip : clips) {
            if (clip.getKitClipAttribute() == null || !clip.getKitClipAttribute().isLock()) {
                // These entries carry an empty path and zero duration; only the id and the trim
                // length, passed as pit duration, describe each slot.
                addMediaModel(models, "", 0L, clip.getClipTrimLength(), clip.getUniqueId());
            }
        }
        speedInfo.setList(models);
        return speedInfo;
    }

    // Reads the "file" path table from the kit's json descriptor
    public static Map<String, String> readKitJsonMap(String kitDir) {
        // Any exception is caught, and the caller then gets null.
        Map<String, String> hashMap = new HashMap();
        List<String> xytList = new ArrayList();
        try {
            int len;
            File file = new File(kitDir);
            // The descriptor is the file named json directly inside kitDir; if it is missing, the
            // open throws and the method returns null.
            FileInputStream fileInputStream = new FileInputStream(file + "/json");
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                len = fileInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                outputStream.write(buffer, 0, len);
            }
            String json = outputStream.toString();
            fileInputStream.close();
            outputStream.close();
            JSONObject jsonObject = new JSONObject(json);
            // A "file" value that is not an object throws here and null is returned.
            JSONObject fileObject = (JSONObject) jsonObject.get("file");
            // The "xyt" array is optional.
            JSONArray xtyArray = jsonObject.optJSONArray("xyt");
            // org.json returns null names for an empty object, which gives an empty map.
            JSONArray nameArray = fileObject.names();
            for (len = 0; nameArray != null && len < nameArray.length(); len++) {
                // Each key of the file object is mapped to its value, read as a string.
                String key = (String) nameArray.get(len);
                hashMap.put(key, fileObject.getString(key));
            }
            for (len = 0; xtyArray != null && len < xtyArray.length(); len++) {
                xytList.add(xtyArray.getString(len));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        hashMap.keySet();
        return hashMap;
    }

    public static void launchKitProject(final Activity activity, String kitZipPath, final String kitName, final String kitTtid, final TODOParamModel model) {
        // A missing zip does nothing at all: no folder is made, no event is posted and no callback
        // runs.
        if (FileUtils.isFileExist(kitZipPath)) {
            // Appending the current time in milliseconds gives each launch its own folder beside
            // the zip, as in kit.zip_<millis>, so a later launch does not unpack into an earlier
            // folder.
            final String workDir = kitZipPath + "_" + System.currentTimeMillis();
            FileUtils.unzipFile(kitZipPath, workDir);
            final Map<String, String> fileMap = readKitJsonMap(workDir);
            // A null table, from a json that is missing or malformed after unpacking, stops the
            // launch before loadProject and reports KitLoadErrorEvent.
            if (fileMap == null) {
                EventBus.getDefault().post(new KitLoadErrorEvent());
                return;
            }
            ProjectManager.getInstance().loadProject(workDir + "/kit.prj", new IQFilePathModifier() {
                // "zip:" entries point into the unpacked kit, "black" to the engine's black image
                @Override
                public String ModifyPaht(String oldPath) {
                    // Paths that are absent from the table or map to an empty value reach the
                    // engine unchanged, and so do values other than zip: entries and black. A
                    // table entry a.mp4 mapped to zip:media/a.mp4 gives workDir/media/a.mp4;
                    // replace drops every zip: in the value, not only the leading one.
                    String newPath = fileMap.get(oldPath);
                    if (TextUtils.isEmpty(newPath)) {
                        return oldPath;
                    }
                    if (newPath.startsWith("zip:")) {
                        return workDir + "/" + newPath.replace("zip:", "");
                    } else if (newPath.equals("black")) {
                        return EngineAssetPaths.getFilesDirPath() + "engine/ini/black.png";
                    } else {
                        return oldPath;
                    }
                }
            }, new ProjectLoadCallback() {
                @Override
                public void onProjectLoaded(EngineProject project) {
                    GalleryIntentInfo.Builder galleryIntentInfoBuilder = new GalleryIntentInfo.Builder().setSourceMode(0).setNewPrj(true).setAction(0).setMagicCode(0L);
                    EditorIntentInfo2 editorIntentInfo2 = new EditorIntentInfo2();
                    // model is read here without a null check, so callers must pass one.
                    editorIntentInfo2.todoCode = model.mTODOCode;
                    editorIntentInfo2.firstTab = BoardType.CLIP;
                    // prj_url and zip_url both point into the unpacked folder, so the editor works
                    // on this copy and not on the zip.
                    editorIntentInfo2.prj_url = workDir + "/kit.prj";
                    editorIntentInfo2.kitMode = true;
                    editorIntentInfo2.zip_url = workDir;
                    editorIntentInfo2.kitTitle = kitName;
                    editorIntentInfo2.kitTtid = kitTtid;
                    // The speed info lists only the loaded project's unlocked clips and carries
                    // the kit title and ttid set just above.
                    MediaSpeedInfo speedInfo = KitProjectLauncher.createSpeedInfoFromList(project.getClipApi().getClipList(), activity.getBaseContext(), editorIntentInfo2);
                    String jumpUrl = PassThoughUrlGenerator.generateUrl("/gallery/entry", galleryIntentInfoBuilder.build(), editorIntentInfo2, model, speedInfo);
                    GalleryRouter.getInstance().launchActivity(activity, jumpUrl, -1, false);
                }

                @Override
                public void onProjectLoadFailed(ProjectError projectError) {
                    // A failed load posts the same event as an unreadable descriptor, so listeners
                    // cannot tell the two cases apart.
                    EventBus.getDefault().post(new KitLoadErrorEvent());
                }
            });
        }
    }

    /**
     * Unlike the models in createSpeedInfoForClips, these get no file range or crop range.
     */
    private static void addMediaModel(List<MediaModel> models, String filePath, long duration, long pixDuration, String id) {
        models.add(new MediaModel.Builder().filePath(filePath).duration(duration).pitDuration(pixDuration).id(id).build());
    }
}
