package com.selvanex.teldedex.router.todoCode;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.router.AppRouter;

import org.json.JSONObject;

/**
 * Runs a todo action by offering it to each module's todo interceptor in turn, until one
 * handles it; a web page (902) that none handles opens in the app's web screen. Interceptors are
 * ARouter providers; a module that is not in the build is skipped.
 */
public final class BizAppTodoActionManager {
    private static final String TAG = "BizAppTodoActionManager";
    /** The todo interceptor routes of the template, editor and video-editor modules. */
    private static final String[] INTERCEPTOR_PATHS = {
            "/TemplateXRouter//todoInterceptor",
            "/VideoEditorX/todoInterceptorX",
            "/XYVideoEditor/todoInterceptor"
    };
    private static final BizAppTodoActionManager INSTANCE = new BizAppTodoActionManager();

    private BizAppTodoActionManager() {
    }

    public static BizAppTodoActionManager getInstance() {
        return INSTANCE;
    }

    public void executeTodo(Activity activity, TODOParamModel todoParamModel) {
        executeTodo(activity, todoParamModel, null);
    }

    /**
     * Returns whether some interceptor handled the action.
     */
    public boolean executeTodo(Activity activity, TODOParamModel todoParamModel, Bundle bundle) {
        if (activity == null || todoParamModel == null) {
            return false;
        }
        for (String path : INTERCEPTOR_PATHS) {
            BaseTodoInterceptor interceptor = geteTodoInterceptorByKey(path);
            if (interceptor != null && interceptor.executeTodo(activity, todoParamModel, bundle)) {
                return true;
            }
        }
        // 902 opens the web page that its parameters name, in the app's web screen.
        if (todoParamModel.mTODOCode == 902) {
            JSONObject json = todoParamModel.getJsonObj();
            AppRouter.startWebPage(activity, json == null ? null : json.optString(TodoH5UrlFromParamHandler.KEY_URL), null);
            return true;
        }
        Log.w(TAG, "no interceptor handled " + todoParamModel);
        return false;
    }

    public BaseTodoInterceptor geteTodoInterceptorByKey(String path) {
        try {
            Object provider = ARouter.getInstance().build(path).navigation();
            return provider instanceof BaseTodoInterceptor ? (BaseTodoInterceptor) provider : null;
        } catch (Exception e) {
            Log.w(TAG, "no interceptor at " + path, e);
            return null;
        }
    }
}
