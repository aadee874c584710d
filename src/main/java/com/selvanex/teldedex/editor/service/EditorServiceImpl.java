package com.selvanex.teldedex.editor.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.editor.launch.EditorTodoLauncher;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.effect.util.ZipUtils;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;

import java.io.File;
import java.util.Collections;

import io.reactivex.Observable;

/**
 * The editor module's service (IEditorService): its export switches, its "join" (create) actions,
 * the campaign tag a new project keeps, and its start-up work.
 */
public class EditorServiceImpl implements IEditorService {
    public static final String PATH = "/XYVideoEditor/EditorService";

    private Context context;
    /** The hashtag of the campaign the next project is made for; set by setTagInfo. */
    private String tagInfo;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Export above HD (1080p) is on when the device's encoder can make it. */
    @Override
    public boolean isHigherHDExport() {
        return ThemeConfig.isHighResolutionEnabled();
    }

    @Override
    public boolean isHDExportBetaTest() {
        return ThemeConfig.isBetaHd();
    }

    /**
     * Runs the join's to-do action of the given type through the editor's to-do launcher; a
     * hashtag in extra becomes the campaign tag of the project it starts.
     */
    @Override
    public void handleJoinEventInfo(Activity activity, Bundle args, int type, String extra) {
        TODOParamModel model = new TODOParamModel();
        model.mTODOCode = type;
        model.mJsonParam = extra;
        String hashTag = model.getHashTag();
        if (!TextUtils.isEmpty(hashTag)) {
            setTagInfo(hashTag);
        }
        EditorTodoLauncher.getInstance().launchTodo(activity, model, type, extra);
    }

    @Override
    public void setTagInfo(String tag) {
        tagInfo = tag;
    }

    /**
     * Hands the pending campaign tag to the to-do launcher's keys, where the export page finds it
     * as the new project's activity tag; a tag is used for one project only.
     */
    @Override
    public void setProjectExtraInfo() {
        String tag = tagInfo;
        tagInfo = null;
        if (!TextUtils.isEmpty(tag)) {
            EditorTodoLauncher.getInstance().putKey(tag);
        }
    }

    /** Loads the editor's and the slideshow's drafts once the engine is set up. */
    @Override
    public void startAllInitService() {
        ProjectDataManager.getInstance().load(context, 0);
    }

    /** Installs the template file when it is not installed yet, then opens the editor on it. */
    @Override
    public void launchEditorForTemplate(final Activity activity, String groupCode, Long ttid, String filePath) {
        if (activity == null || ttid == null) {
            return;
        }
        final EditorIntentInfo2 info = new EditorIntentInfo2();
        info.templateId = XytFacade.ttidLongToHex(ttid);
        info.groupCode = groupCode;
        info.from = "template";
        if (TextUtils.isEmpty(filePath) || XytFacade.hasXyt(ttid)) {
            EditorRouter.launchEditorActivity(activity, info);
            return;
        }
        XytFacade.installLocalList(Collections.singletonList(filePath), new InstallCallback() {
            @Override
            public void onSuccess() {
                if (!activity.isFinishing()) {
                    EditorRouter.launchEditorActivity(activity, info);
                }
            }

            @Override
            public void onFailed(int code) {
                // Not installed: the template cannot be used, so the editor stays closed.
            }
        });
    }

    /** The project's folder (its file and what lies beside it) zipped into the cache folder. */
    @Override
    public Observable<String> zipPrjData(final String filePath) {
        return Observable.fromCallable(() -> {
            File folder = new File(filePath).getParentFile();
            File zip = new File(LorvovioPathConfig.getInstance().getCachePath(), folder.getName() + ".zip");
            zip.getParentFile().mkdirs();
            ZipUtils.zipFolder(folder.getAbsolutePath(), zip.getAbsolutePath());
            return zip.getAbsolutePath();
        });
    }
}
