package com.selvanex.teldedex.router.lifecycle;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the application-start hooks of the feature modules. Each module registers its
 * BaseApplicationLifeCycle under an ARouter path; a module that is not in the build is skipped.
 */
public class BizAppLifeCycleManager {
    private static final String TAG = "BizAppLifeCycleManager";
    /** The lifecycle routes of the editor modules (EditorXRouter.PROXY_MAIN_APP, EditorRouter.PROXY_MAIN_APP). */
    private static final String[] LIFECYCLE_PATHS = {"/VideoEditorX/EditorAppLifeCycle", "/XYVideoEditor/EditorAppLifeCycle"};
    private final List<BaseApplicationLifeCycle> lifeCycles = new ArrayList<>();

    public BizAppLifeCycleManager(Application application) {
        BaseApplicationLifeCycle.setApplication(application);
        for (String path : LIFECYCLE_PATHS) {
            Object provider = null;
            try {
                provider = ARouter.getInstance().build(path).navigation(application);
            } catch (Exception e) {
                Log.w(TAG, "no lifecycle at " + path, e);
            }
            if (provider instanceof BaseApplicationLifeCycle) {
                lifeCycles.add((BaseApplicationLifeCycle) provider);
            }
        }
    }

    public void performOnCreate() {
        for (BaseApplicationLifeCycle lifeCycle : lifeCycles) {
            lifeCycle.onCreate();
        }
    }

    public void performOnCreateFinished() {
        for (BaseApplicationLifeCycle lifeCycle : lifeCycles) {
            lifeCycle.onCreateFinished();
        }
    }
}
