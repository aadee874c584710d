/*
 * Starts the MV editor from a local notification. launchMvEditor runs MvImportSubscriber on an IO
 * thread and receives its Boolean result on the main thread. On true, it opens the editor on the
 * project that the import left in the EffectProjectMgr singleton. wrapClip is what the import uses
 * to turn each photo path into a clip model.
 */
package com.selvanex.teldedex.editor.toolmenu;

import android.app.Activity;

import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 通知MV启动器
 * Launches MV editor from a local notification (background import of images)
 */
public class NotificationMvLauncher {

    /**
     * Create a TrimedClipItemDataModel wrapping a path
     */
    public static TrimedClipItemDataModel wrapClip(String path) {
        return buildClip(path);
    }

    /**
     * Launch MV editor: imports photos from gallery, applies MV theme
     */
    public static void launchMvEditor(final Activity activity) {
        // Subscribes without an error handler, and only a true result launches anything. A false
        // result leaves the user where they are.
        Observable.create(new MvImportSubscriber(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public void launchEditor(Boolean success) throws Exception {
                        if (success) {
                            EditorIntentInfo2 intentInfo = new EditorIntentInfo2();
                            intentInfo.from = "Local_Notification_new_mv";
                            intentInfo.autoPlay = true;
                            // Reads the project URL from the singleton that MvImportSubscriber or
                            // ThemeApplyReceiver has just saved.
                            intentInfo.prj_url = EffectProjectMgr.getInstance().getProject().strPrjURL;
                            EditorXRouter.launchEditorActivity(activity, false, new Object[]{intentInfo});
                        }
                    }
                    @Override
                    public void accept(Object o) throws Exception {
                        launchEditor((Boolean) o);
                    }
                });
    }

    private static TrimedClipItemDataModel buildClip(String path) {
        TrimedClipItemDataModel model = new TrimedClipItemDataModel();
        model.mExportPath = path;
        // The clip is marked as both an image and already exported, and the import reads the photo
        // path back from mExportPath.
        model.isImage = model.isExported = Boolean.TRUE;
        return model;
    }
}
