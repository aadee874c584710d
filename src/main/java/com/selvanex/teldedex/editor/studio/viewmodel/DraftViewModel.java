package com.selvanex.teldedex.editor.studio.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.router.camera.CameraCodeMgr;
import com.selvanex.teldedex.router.camera.CameraIntentInfo;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The drafts of DraftFragment: lists them from the project store and opens, copies and deletes
 * them off the main thread, reporting each result through its LiveData.
 */
public class DraftViewModel extends AndroidViewModel {
    private static final String TAG = "DraftViewModel";
    /** Set once the "drafts are lost when the app is removed" tip has been shown. */
    private static final String KEY_DEL_TIP_SHOWN = "key_draft_del_tip_shown";

    private final MutableLiveData<List<DBProject>> draftList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showDelTip = new MutableLiveData<>();
    private final MutableLiveData<EditorIntentInfo2> editorIntent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> slideshowLaunch = new MutableLiveData<>();
    private final MutableLiveData<CameraIntentInfo> cameraIntent = new MutableLiveData<>();
    private final MutableLiveData<List<Long>> deleteResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> copyState = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DraftViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<DBProject>> getDraftList() {
        return draftList;
    }

    public LiveData<Boolean> getShowDelTip() {
        return showDelTip;
    }

    /** The editor to open for a draft; null when the draft could not be loaded. */
    public LiveData<EditorIntentInfo2> getEditorIntent() {
        return editorIntent;
    }

    /** A slideshow draft to open: true in the slide editor, false in the slideshow preview. */
    public LiveData<Boolean> getSlideshowLaunch() {
        return slideshowLaunch;
    }

    /** A camera draft to continue in the camera. */
    public LiveData<CameraIntentInfo> getCameraIntent() {
        return cameraIntent;
    }

    /** The ids of deleted drafts; null when the delete failed. */
    public LiveData<List<Long>> getDeleteResult() {
        return deleteResult;
    }

    /** true when a copy was made, false when it failed. */
    public LiveData<Boolean> getCopyState() {
        return copyState;
    }

    /** Reloads every stored project and publishes the list, newest first as the store keeps it. */
    public void loadDrafts() {
        disposables.add(Single.fromCallable(() -> {
                    ProjectDataManager manager = ProjectDataManager.getInstance();
                    manager.load(getApplication(), 0);
                    List<DBProject> list = new ArrayList<>();
                    for (DBProject project : manager.queryAll()) {
                        if (project != null && project.isDeleted == 0) {
                            list.add(project);
                        }
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(draftList::setValue, e -> {
                    Log.w(TAG, "loadDrafts", e);
                    draftList.setValue(Collections.<DBProject>emptyList());
                }));
    }

    /**
     * Shows the tip once, the first time drafts exist.
     */
    public void refreshTip() {
        List<DBProject> drafts = draftList.getValue();
        if (drafts == null || drafts.isEmpty()) {
            return;
        }
        PreferenceStore prefs = PreferenceStore.getInstance();
        if (!prefs.getBoolean(KEY_DEL_TIP_SHOWN, false)) {
            prefs.putBoolean(KEY_DEL_TIP_SHOWN, true);
            showDelTip.setValue(true);
        }
    }

    /**
     * Opens a draft: slideshow drafts in the slideshow screens, camera drafts in the camera, the
     * others in the editor. A draft whose project file is gone reports a failed load (null).
     */
    public void openDraft(DBProject project) {
        if (project == null || TextUtils.isEmpty(project.prj_url) || !new File(project.prj_url).exists()) {
            editorIntent.setValue(null);
            return;
        }
        if (TemplateSubTypeChecker.isSlideTheme(project.themeType)) {
            if (!SlideProjectMgr.getInstance().open(getApplication(), project.prj_url, 0, true)) {
                editorIntent.setValue(null);
                return;
            }
            slideshowLaunch.setValue(true);
            return;
        }
        if (project.cameraCode != 0) {
            int cameraParam = CameraCodeMgr.getCameraModeParam(project.cameraCode);
            CameraIntentInfo.Builder builder = new CameraIntentInfo.Builder();
            builder.setNewPrj(0);
            builder.setbNewCam(!CameraCodeMgr.isCameraParamPIP(cameraParam));
            builder.setCaptureMode(cameraParam == 12 ? 1 : 0);
            cameraIntent.setValue(builder.build());
            return;
        }
        EditorIntentInfo2 info = new EditorIntentInfo2();
        info.from = "studio";
        info.prj_url = project.prj_url;
        info.isDraftProject = true;
        editorIntent.setValue(info);
    }

    /** Deletes the draft's project (files and store row). */
    public void deleteDraft(long projectId) {
        disposables.add(Completable.fromAction(() -> ProjectDataManager.getInstance().deleteById(projectId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> deleteResult.setValue(Collections.singletonList(projectId)), e -> {
                    Log.w(TAG, "deleteDraft", e);
                    deleteResult.setValue(null);
                }));
    }

    /**
     * Duplicates a draft: its project file (and cover) are copied beside it under a new name, the
     * project store picks the new file up, and the copy is marked as one.
     */
    public void copyDraft(DBProject project) {
        disposables.add(Single.fromCallable(() -> copyProjectFiles(project))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copyState::setValue, e -> {
                    Log.w(TAG, "copyDraft", e);
                    copyState.setValue(false);
                }));
    }

    private static boolean copyProjectFiles(DBProject project) {
        if (project == null || TextUtils.isEmpty(project.prj_url) || !new File(project.prj_url).exists()) {
            return false;
        }
        String suffix = "_copy" + System.currentTimeMillis();
        String copyUrl = insertSuffix(project.prj_url, suffix);
        if (!FileUtils.copyFile(project.prj_url, copyUrl)) {
            return false;
        }
        String copyThumbnail = project.thumbnail;
        if (!TextUtils.isEmpty(project.thumbnail) && new File(project.thumbnail).exists()) {
            String target = insertSuffix(project.thumbnail, suffix);
            if (FileUtils.copyFile(project.thumbnail, target)) {
                copyThumbnail = target;
            }
        }
        ProjectDatabase database = ProjectDatabase.getInstance();
        database.getProjectDao().refresh();
        DBProject copy = database.getProjectDao().findByUrl(copyUrl);
        if (copy == null) {
            new File(copyUrl).delete();
            return false;
        }
        copy.isCopy = true;
        copy.thumbnail = copyThumbnail;
        copy.title = project.title;
        copy.themeType = project.themeType;
        copy.extras = project.extras;
        database.getProjectDao().update(copy);
        return true;
    }

    /** "/a/b/prj.prj" with "_copy1" gives "/a/b/prj_copy1.prj". */
    private static String insertSuffix(String path, String suffix) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf(File.separatorChar);
        if (dot <= slash) {
            return path + suffix;
        }
        return path.substring(0, dot) + suffix + path.substring(dot);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
