package com.selvanex.teldedex.template.todo;

import android.app.Activity;

import com.selvanex.teldedex.common.callback.BaseResultCallback;
import com.selvanex.teldedex.router.todoCode.BaseTodoInterceptor;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

public class TodoResultCallback extends BaseResultCallback {
    private Activity activity;
    private TODOParamModel todoParamModel;
    private String activityId;

    public TodoResultCallback(Activity activity, TODOParamModel todoParamModel, String activityId) {
        this.activity = activity;
        this.todoParamModel = todoParamModel;
        this.activityId = activityId;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case -1:
                BizAppTodoActionManager.getInstance().executeTodo(activity, todoParamModel, null);
                if (todoParamModel == null || !todoParamModel.getAutoCloseParam()) {
                    return;
                }
                break;
            case 1:
                BaseTodoInterceptor interceptor = BizAppTodoActionManager.getInstance().geteTodoInterceptorByKey("/XYVideoEditor/todoInterceptor");
                // A missing interceptor skips execution, but auto-close still applies below when
                // the model allows it.
                if (interceptor != null && todoParamModel != null) {
                    interceptor.executeTodo(activity, todoParamModel, todoParamModel.mTODOCode, this.activityId);
                }
                if (todoParamModel == null || !todoParamModel.getAutoCloseParam()) {
                    return;
                }
                break;
            default:
                return;
        }
        activity.finish();
    }
}
