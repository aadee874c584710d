/*
 * Exports the bound editing project as a kit. It copies clip media, clip backgrounds, audio, fonts
 * and collage files into a folder named by the current time under the app data directory, writes a
 * JSON map from each original path to "black" or a "zip:" name, copies the project file beside it,
 * zips the folder and posts the collected template ids to a sync service. bind must run first: it
 * stores the activity and project, inflates the tools stub and wires the panel buttons.
 * setSelectedItem and the lock button share the selection fields, and setTimeLine supplies the
 * timeline the lock button redraws.
 */
package com.selvanex.teldedex.editorx.controller.kit;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.util.ZipUtils;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.view.KitTimeLine;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;
import com.selvanex.mobile.engine.project.EngineProject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ViewIds;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class KitHelper {

    /**
     * These three views stay null until the inflate listener set in bind runs, so setSelectedItem
     * and the lock button rely on bind having inflated the stub first.
     */
    private ConstraintLayout panel;
    private TextView infoText;
    private TextView lockButton;
    /**
     * selectedItem is the timeline bean and selectedClip the engine clip found by its uniqueId;
     * selectedClip is null when the engine has no clip with that id.
     */
    private ClipBean selectedItem;
    private ClipModelV2 selectedClip;
    private EngineProject project;
    private Activity activity;
    private KitTimeLine timeLine;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this helper;
     * syncVcm posts its network callbacks through it so the toasts and clipboard writes run on
     * that thread.
     */
    private Handler handler = new Handler();
    /**
     * bind, setSelectedItem, setTimeLine and syncVcm each return at once while this is false;
     * exportKit is reached only through the export button that bind wires.
     */
    private boolean enabled = false;
    /**
     * Starts false, so the first tap of the panel toggle sets the panel VISIBLE and the second
     * sets it GONE.
     */
    private boolean panelVisible = false;
    /**
     * Lock state of the current selection as computed by setSelectedItem; the lock button writes
     * its negation to both the engine clip and the bean.
     */
    private boolean clipLocked;

    private String label = "test";

    private void exportKit() {

        // Any effect in group 50 stops the export: only the first one is removed by executing an
        // EffectDeleteAction at index 0, then the method returns. With two such effects, the user
        // must press export three times, because the first two presses each remove one.
        List<EffectDataModel> list = project.getEffectApi().getEffectList(50);
        if (list.size() > 0) {
            project.execute(new EffectDeleteAction(0, list.get(0)));
            Toast.makeText(activity, "has water mark,already remove,pls try again when success", Toast.LENGTH_SHORT).show();
            return;
        }

        //用於copy的文件
        Map<String, String> copyMap = new HashMap<>();

        //用於新map的文件
        Map<String, String> fileMap = new HashMap<>();

        // Clips and backgrounds are numbered separately, so copies are named clip0, clip1 and bg0,
        // bg1, each keeping the source file's extension.
        int clipCount = 0;
        int clipBgCount = 0;
        //make temp folder
        long millis = System.currentTimeMillis();
        // The folder name is the current time in milliseconds, so each export writes to its own
        // folder; the zip written later is this same path plus ".zip", beside the folder.
        String distPath = LorvovioPathConfig.getInstance().appDataDir + "kittool/" + String.valueOf(millis);
        FileUtils.createDir(distPath);

        // Unlocked clips are only mapped to "black" and never copied, while locked clips have
        // their media file copied into the folder.
        for (ClipModelV2 modelV2 : project.getClipApi().getClipList()) {
            String clipFilePath = modelV2.getClipFilePath();
            if (!modelV2.getKitClipAttribute().isLock()) {
                fileMap.put(clipFilePath, "black");
            } else {
                // copyMap holds each path already copied in this export with its "zip:" name. If
                // clips A and B both use a locked /x.mp4, A copies it to clip0.mp4 and B reuses
                // "zip:clip0.mp4", so clipCount stays 1.
                if (!TextUtils.isEmpty(copyMap.get(clipFilePath))) {
                    // skip 如果有了则不进行copy
                    fileMap.put(clipFilePath, copyMap.get(clipFilePath));
                    Log.e("KitHelper", "copyClipFile: " + clipFilePath + " 已存在跳过 ");
                } else {
                    // The name is the counter plus the source extension, so /v.mp4 as the third
                    // new clip copy becomes clip2.mp4.
                    String s = "clip" + clipCount + "." + FileUtils.getFileExtension(clipFilePath);
                    FileUtils.copyFile(clipFilePath, distPath + "/" + s);
                    copyMap.put(clipFilePath, "zip:" + s);
                    fileMap.put(clipFilePath, copyMap.get(clipFilePath));
                    clipCount++;
                    Log.e("KitHelper", "copyClipFile: " + clipFilePath + " --> " + s);

                }
            }

            //copy clip's background
            if (!TextUtils.isEmpty(modelV2.getClipImgBgPath())) {
                // Backgrounds are copied whatever the clip's lock state, and they share copyMap
                // with clips, so a path already copied as clip media keeps its "zip:clip…" name
                // and no bg copy is made.
                String clipImgBgPath = modelV2.getClipImgBgPath();
                if (!TextUtils.isEmpty(copyMap.get(clipImgBgPath))) {
                    // skip 如果有了则不进行copy
                    fileMap.put(clipImgBgPath, copyMap.get(clipImgBgPath));
                    Log.e("KitHelper", "copyBgFile: " + clipImgBgPath + " 已存在跳过 ");
                } else {
                    String s = "bg" + clipBgCount + "." + FileUtils.getFileExtension(clipImgBgPath);
                    FileUtils.copyFile(clipImgBgPath, distPath + "/" + s);
                    copyMap.put(clipImgBgPath, "zip:" + s);
                    fileMap.put(clipImgBgPath, copyMap.get(clipImgBgPath));
                    clipBgCount++;
                    Log.e("KitHelper", "copyBgFile: " + modelV2.getClipImgBgPath() + " --> " + s);

                }
            }
        }


        //复制bgm文件
        int audioCount = 0;



        // Groups 1, 11 and 4 share one audioCount, so names continue across groups: two group-1
        // files become audio0 and audio1, and the first group-11 file becomes audio2.
        List<EffectDataModel> bgmList = project.getEffectApi().getEffectList(1);
        for (EffectDataModel effectDataModel : bgmList) {
            // Effects applied by the theme are skipped entirely and get no entry in the file map.
            if(effectDataModel.isApplyByTheme){
                Log.e("KitHelper", "skipBgmByTheme: " + effectDataModel.getEffectPath());
                continue;
            }
            String effectPath = effectDataModel.getEffectPath();
            if (!TextUtils.isEmpty(copyMap.get(effectPath))) {
                // skip 如果有了则不进行copy
                fileMap.put(effectPath, copyMap.get(effectPath));
                Log.e("KitHelper", "copyBgmFile: " + effectPath + " 已存在跳过 ");
            } else {
                String s = "audio" + audioCount + "." + FileUtils.getFileExtension(effectPath);
                FileUtils.copyFile(effectPath, distPath + "/" + s);
                copyMap.put(effectPath, "zip:" + s);
                fileMap.put(effectPath, copyMap.get(effectPath));
                audioCount++;
                Log.e("KitHelper", "copyBgmFile: " + effectDataModel.getEffectPath() + " --> " + s);

            }
        }
        // copy audio record
        List<EffectDataModel> recordList = project.getEffectApi().getEffectList(11);
        // Same copy-once rule as above; a path already copied in group 1 is mapped to that earlier
        // audio name.
        for (EffectDataModel effectDataModel : recordList) {
            String effectPath = effectDataModel.getEffectPath();
            if (!TextUtils.isEmpty(copyMap.get(effectPath))) {
                // skip 如果有了则不进行copy
                fileMap.put(effectPath, copyMap.get(effectPath));
                Log.e("KitHelper", "copyRecordFile: " + effectPath + " 已存在跳过 ");
            } else {
                String s = "audio" + audioCount + "." + FileUtils.getFileExtension(effectPath);
                FileUtils.copyFile(effectPath, distPath + "/" + s);
                copyMap.put(effectPath, "zip:" + s);
                fileMap.put(effectPath, copyMap.get(effectPath));
                audioCount++;
                Log.e("KitHelper", "copyRecordFile: " + effectDataModel.getEffectPath() + " --> " + s);

            }
        }

        // Third audio group, still numbered from the shared audioCount and deduplicated through
        // copyMap.
        List<EffectDataModel> audioEffectList = project.getEffectApi().getEffectList(4);
        for (EffectDataModel effectDataModel : audioEffectList) {
            String effectPath = effectDataModel.getEffectPath();
            if (!TextUtils.isEmpty(copyMap.get(effectPath))) {
                // skip 如果有了则不进行copy
                fileMap.put(effectPath, copyMap.get(effectPath));
                Log.e("KitHelper", "copyAudioEffect: " + effectPath + " 已存在跳过 ");
            } else {
                String s = "audio" + audioCount + "." + FileUtils.getFileExtension(effectPath);
                FileUtils.copyFile(effectPath, distPath + "/" + s);
                copyMap.put(effectPath, "zip:" + s);
                fileMap.put(effectPath, copyMap.get(effectPath));
                audioCount++;
                Log.e("KitHelper", "copyAudioEffect: " + effectDataModel.getEffectPath() + " --> " + s);

            }
        }



        // The clip query is reloaded and the project saved here, so the project file is copied to
        // kit.prj only after this save.
        project.getClipQuery().reload();

        project.saveProject();



        //同步vcm服务

        //xyt:  theme:+trans:+filter:+filterFx:+subtitle:+sticker:+stickerFx:
        List<String> xytTtidList = new ArrayList<>();
        //遍历描述文件
        {
            //描述文件检查
            long themeId = project.getThemeApi().getThemeId();
            // A theme id equal to this fixed constant is not recorded; any other id is added in
            // hex form.
            if (themeId != 72057594037927936L) {
                xytTtidList.add(XytFacade.ttidLongToHex(themeId));
                Log.e("KitHelper", "xyt:theme: "+ XytFacade.ttidLongToHex(themeId));
            }
            //转场检查
            List<ClipModelV2> list1 = project.getClipApi().getClipList();
            // For each clip, the transition, filter and fx filter paths are looked up as
            // templates, and a null lookup adds nothing. Ids are not deduplicated, so a filter
            // used on three clips adds its id three times.
            for (ClipModelV2 clipModelV2 : list1) {
                if (clipModelV2.getCrossInfo() != null && !TextUtils.isEmpty(clipModelV2.getCrossInfo().crossPath)) {
                    // A transition whose path equals this fixed asset path adds no id.
                    if (!("assets_android://teldedex/transition/0300000000000000.xyt".equals(clipModelV2.getCrossInfo().crossPath))) {

                        XytInfo xytInfo = XytFacade.findXytInfo(clipModelV2.getCrossInfo().crossPath);
                        if (xytInfo != null) {
                            xytTtidList.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                            Log.e("KitHelper", "xyt:trans: "+ XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                        }
                    }

                }
                //滤镜检查
                if(clipModelV2.getFilterInfo()!=null && !TextUtils.isEmpty(clipModelV2.getFilterInfo().filterPath)){
                    XytInfo xytInfo = XytFacade.findXytInfo(clipModelV2.getFilterInfo().filterPath);
                    if (xytInfo != null) {
                        xytTtidList.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                        Log.e("KitHelper", "xyt:filter: "+ XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    }
                }

                if(clipModelV2.getFxFilterInfo()!=null && !TextUtils.isEmpty(clipModelV2.getFxFilterInfo().filterPath)){
                    XytInfo xytInfo = XytFacade.findXytInfo(clipModelV2.getFxFilterInfo().filterPath);
                    if (xytInfo != null) {
                        xytTtidList.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                        Log.e("KitHelper", "xyt:filterFx: "+ XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    }
                }
            }

             //复制字幕文件
            List<EffectDataModel> textEffectList = project.getEffectApi().getEffectList(3);
            // Fonts are numbered by their own counter across all text effects, giving font0, font1
            // and so on.
            int countFont=0;
            for (EffectDataModel effectDataModel : textEffectList) {
                XytInfo xytInfo = XytFacade.findXytInfo(effectDataModel.getEffectPath());
                if (xytInfo != null) {
                    xytTtidList.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    Log.e("KitHelper", "xyt:subtitle: "+ XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                }

                //字幕文件

                try{
                    // A NullPointerException while reading the bubble info is caught per effect,
                    // so that effect's remaining fonts are skipped, but the template id already
                    // added for it stays in the list.
                    TextBubbleInfo textBubbleInfo = effectDataModel.getScaleRotateViewState().mTextBubbleInfo;

                    if(textBubbleInfo.mTextBubbleList.size()!=0){
                        for (TextBubbleInfo.TextBubble textBuble : textBubbleInfo.mTextBubbleList) {
                            if (!TextUtils.isEmpty(textBuble.mFontPath)) {
                                //复制
                                String mFontPath = textBuble.mFontPath;
                                if (!TextUtils.isEmpty(copyMap.get(mFontPath))) {
                                    // skip 如果有了则不进行copy
                                    fileMap.put(mFontPath, copyMap.get(mFontPath));
                                    Log.e("KitHelper", "copyFontFile: " + mFontPath + " 已存在跳过 ");
                                } else {
                                    String s = "font" + countFont + "." + FileUtils.getFileExtension(mFontPath);
                                    FileUtils.copyFile(mFontPath, distPath + "/" + s);
                                    copyMap.put(mFontPath, "zip:" + s);
                                    fileMap.put(mFontPath, copyMap.get(mFontPath));
                                    countFont++;
                                    Log.e("KitHelper", "copyFontFile: " + mFontPath + " --> " + s);

                                }
                            }
                        }
                    }
                }catch (NullPointerException e){
                    //如果出现空指针先不处理
                }

            }

            // Stickers in group 8 and the group 6 effects that follow only add template ids; their
            // files are not copied.
            List<EffectDataModel> xytList = project.getEffectApi().getEffectList(8);
            for (EffectDataModel effectDataModel : xytList) {
                XytInfo xytInfo = XytFacade.findXytInfo(effectDataModel.getEffectPath());
                if (xytInfo != null) {
                    xytTtidList.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    Log.e("KitHelper", "xyt:sticker: "+ XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                }
            }


            List<EffectDataModel> xytFxList = project.getEffectApi().getEffectList(6);
            for (EffectDataModel effectDataModel : xytFxList) {
                XytInfo xytInfo = XytFacade.findXytInfo(effectDataModel.getEffectPath());
                if (xytInfo != null) {
                    xytTtidList.add(XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                    Log.e("KitHelper", "xyt:stickerFx: "+ XytFacade.ttidLongToHex(xytInfo.getTtidLong()));
                }
            }

            //拷贝拼图
            int collageCount = 0;

            // Collage files follow the clip copy rule with their own counter, giving collage0,
            // collage1 and so on, and reuse any name already in copyMap.
            List<EffectDataModel> collageList = project.getEffectApi().getEffectList(20);
            for (EffectDataModel effectDataModel : collageList) {
                String effectPath = effectDataModel.getEffectPath();
                if (!TextUtils.isEmpty(copyMap.get(effectPath))) {
                    // skip 如果有了则不进行copy
                    fileMap.put(effectPath, copyMap.get(effectPath));
                    Log.e("KitHelper", "copyCollageFile: " + effectPath + " 已存在跳过 ");
                } else {
                    String s = "collage" + collageCount + "." + FileUtils.getFileExtension(effectPath);
                    FileUtils.copyFile(effectPath, distPath + "/" + s);
                    copyMap.put(effectPath, "zip:" + s);
                    fileMap.put(effectPath, copyMap.get(effectPath));
                    collageCount++;
                    Log.e("KitHelper", "copyCollageFile: " + effectPath + " --> " + s);

                }
            }

        }

        //写文件
        //make json
        JSONObject content=new JSONObject();
        // Keys are the original paths and values are "black" or "zip:<name>", for example
        // {"/x.mp4":"zip:clip0.mp4","/y.mp4":"black"}.
        JSONObject fileObj = new JSONObject();

        JSONArray xytObj=new JSONArray();
        // A JSONException shows a toast but does not return, so the json file is still written
        // from whatever content holds.
        try {
            Set<String> strings = fileMap.keySet();
            for (String string : strings) {
                fileObj.put(string,fileMap.get(string));
            }

            for (String string : xytTtidList) {
                xytObj.put(string);
            }


            content.put("file",fileObj);
            content.put("xyt",xytObj);
            content.put("version",1);

        }catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(activity, "export failed json error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        try {
            //write json
            File f = new File( distPath+ "/json");
            OutputStream outputStream = new FileOutputStream(f);
            try {
                outputStream.write(content.toString().getBytes());
            } finally {
                outputStream.close();
            }
        }
        catch (Exception e){
            Toast.makeText(activity, "export failed json write error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        //write project
        FileUtils.copyFile(project.getProjectUrl(),distPath+"/kit.prj");

        // write zip
        try {
            //zip
            ZipUtils.zipFolder(distPath,distPath+".zip");
            // Reached only if zipFolder did not throw. A zip failure only shows a toast, and the
            // sync below runs either way.
            Log.e("KitHelper", "zip success: "+distPath+".zip" );

            Toast.makeText(activity, "export success", Toast.LENGTH_SHORT).show();

        }catch (Exception e){
            Toast.makeText(activity, "export failed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        //upload vcm
        if(!xytTtidList.isEmpty()){
            // The sync runs only when at least one template id was collected.
            try {
                syncVcm(xytTtidList, activity);
            } catch (JSONException e) {
                Toast.makeText(activity, "vcm sync failed", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }else {
            // An empty id list means no template needs syncing, so only a notice is shown.
            Toast.makeText(activity, "sync vcm nothing  ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When disabled, nothing is stored and no views are bound, so every view field stays null.
     */
    public void bind(Activity activity, BoardController2 boardController, EngineProject param) {
        if (!enabled) {
            return;
        }
        this.activity = activity;
        project = param;
        ViewStub stub = activity.findViewById(ViewIds.vsToolsId);
        // The listener is registered before stub.inflate() below, so the panel views are looked up
        // and wired as soon as inflation happens.
        stub.setOnInflateListener((viewStub, view) -> {
            panel = activity.findViewById(ViewIds.kitPanel);
            infoText = activity.findViewById(ViewIds.kitInfoText);
            lockButton = activity.findViewById(ViewIds.kitLockButton);
            activity.findViewById(ViewIds.kitExportButton).setOnClickListener(v -> {
                KitHelper.this.exportKit();
            });
            activity.findViewById(ViewIds.kitPanelToggle).setOnClickListener(v -> {

                // Flips the panel between GONE and VISIBLE, then flips panelVisible to match.
                if (panelVisible) {
                    panel.setVisibility(View.GONE);
                } else {
                    panel.setVisibility(View.VISIBLE);
                }
                panelVisible = !panelVisible;
            });
            activity.findViewById(ViewIds.kitBoardButton).setOnClickListener(v -> {
                // Asks the board controller to switch to the KIT tab, passing null as the second
                // argument.
                boardController.toTab(BoardType.KIT, null);
            });

            // A bean with no matching engine clip leaves selectedClip null, so this shows the
            // error toast. Otherwise the negated lock is written to the engine clip and the bean.
            // If clipLocked was false, both become true, setSelectedItem then reads true back and
            // shows "lock", and the clip is redrawn through the timeline from setTimeLine.
            lockButton.setOnClickListener(v -> {
                if (selectedClip == null || selectedItem == null) {
                    Toast.makeText(activity, "something error", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedClip.getKitClipAttribute().setLock(!clipLocked);
                selectedItem.isLock = !clipLocked;
                setSelectedItem(selectedItem);
                timeLine.invalidateClip(selectedItem);
            });
        });
        stub.inflate();
    }

    /**
     * Needs infoText from bind's inflation. A null bean shows "NULL" and leaves selectedClip
     * unchanged; the lock button guards against that through its selectedItem check.
     */
    public void setSelectedItem(ClipBean clipBean) {
        if (!enabled) {
            return;
        }
        selectedItem = clipBean;
        if (clipBean == null) {
            infoText.setText("NULL");
        } else {
            // The engine clip's lock attribute decides clipLocked when one is found. Without one,
            // THEME_START and THEME_END beans count as locked and any other bean uses its own
            // isLock flag.
            selectedClip = project.getClipApi().getClipByUniqueId(clipBean.uniqueId);
            if (selectedClip == null) {
                clipLocked = selectedItem.clipType == ClipBean.ClipType.THEME_START ||
                        selectedItem.clipType == ClipBean.ClipType.THEME_END || selectedItem.isLock;
            } else {
                clipLocked = selectedClip.getKitClipAttribute().isLock();
            }

            // For a THEME_END bean with no engine clip the label reads "clip: [THEME_END][lock]["
            // followed by the bean's trimLength and "]".
            infoText.setText("clip: [" + clipBean.clipType.name() + "][" + (clipLocked ? "lock" : "unlock") + "][" +   clipBean.trimLength + "]");
        }
    }

    public void setTimeLine(KitTimeLine tl) {
        if (!enabled) {
            return;
        }
        // Stored for the lock button, which calls invalidateClip on it after each toggle.
        timeLine = tl;
    }


    /**
     * Builds the body {"productId":2,"ttidList":[...]} and posts it with enqueue, so the method
     * returns before any reply. OkHttp calls the callbacks on its own thread, and each outcome is
     * posted to the handler. A new OkHttpClient is created on each call.
     */
    public void syncVcm(List<String> xytTtidList, Activity activity) throws JSONException {
        if (!enabled) {
            return;
        }
        OkHttpClient httpClient = new OkHttpClient();

        JSONObject wdObj = new JSONObject();
        JSONArray wdArr = new JSONArray();
        for (String ttidTemp : xytTtidList) {
            wdArr.put(ttidTemp);
        }
        wdObj.put("productId", 2);
        wdObj.put("ttidList", wdArr);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        wdObj.toString());

        String url = "http://kit-sync.example/create-package-by-ttid";

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody).build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network-level failure with no response only shows the failure toast.
                handler.post(() -> Toast.makeText(activity, "vcm sync failed", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body is read as a string inside the posted runnable, on the
                // handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Success is the "code" value read as the string "20000"; any other
                            // value shows the failure toast.
                            if(jsonObject.getString("code").equals("20000")){

                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                // A non-empty data array lists ids the service reports as needing
                                // upload. They are joined with a trailing comma, so ["a","b"]
                                // becomes "a,b,", which is shown in the toast and put on the
                                // clipboard under the label "ttid-list".
                                if(dataArray.length()!=0){
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        stringBuilder.append(dataArray.get(i).toString());
                                        stringBuilder.append(",");
                                    }
                                    Toast.makeText(activity, "u need upload "+stringBuilder.toString()+" to vcm,check ur clipboard", Toast.LENGTH_SHORT).show();

                                    ClipboardManager cmb = (ClipboardManager)  activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData zhi = ClipData.newPlainText("ttid-list", stringBuilder.toString());
                                    // getSystemService can return null, and then only the toast is
                                    // shown.
                                    if (cmb != null) {
                                        cmb.setPrimaryClip(zhi);
                                    }




                                }else{
                                    // An empty data array with the success code means every id is
                                    // already known to the service.
                                    Toast.makeText(activity, "vcm sync success", Toast.LENGTH_SHORT).show();

                                }
                            }else {
                                Toast.makeText(activity, "vcm sync failed", Toast.LENGTH_SHORT).show();

                            }

                        }catch (Exception e){
                            // Any exception here, such as unparsable JSON or a missing "code" or
                            // "data" key, ends in the same failure toast as a network error.
                            Toast.makeText(activity, "vcm sync failed", Toast.LENGTH_SHORT).show();

                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
