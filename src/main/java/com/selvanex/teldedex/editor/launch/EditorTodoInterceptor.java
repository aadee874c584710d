package com.selvanex.teldedex.editor.launch;

import android.app.Activity;
import android.os.Bundle;

import com.selvanex.teldedex.router.todoCode.BaseTodoInterceptor;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

/**
 * The editor's todo interceptor ("/XYVideoEditor/todoInterceptor"): the video edit (401), photo
 * edit (408) and photo-to-video (423) actions go to EditorTodoLauncher; other codes are left to
 * the other modules. The four-argument form runs any code through the launcher.
 */
public class EditorTodoInterceptor extends BaseTodoInterceptor {
    public static final String PATH = "/XYVideoEditor/todoInterceptor";

    @Override
    public boolean executeTodo(Activity activity, TODOParamModel todoParamModel, Bundle bundle) {
        int code = todoParamModel.mTODOCode;
        if (code != 401 && code != 408 && code != 423) {
            return false;
        }
        EditorTodoLauncher.getInstance().launchTodo(activity, todoParamModel, code, todoParamModel.mJsonParam);
        return true;
    }

    @Override
    public void executeTodo(Activity activity, TODOParamModel todoParamModel, int todoCode, String jsonParam) {
        EditorTodoLauncher.getInstance().launchTodo(activity, todoParamModel, todoCode, jsonParam);
    }
}
