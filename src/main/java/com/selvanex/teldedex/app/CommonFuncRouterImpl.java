package com.selvanex.teldedex.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

/**
 * The app's ICommonFuncRouter: runs a todo action through the modules' todo interceptors.
 * Registered at start under PATH.
 */
public class CommonFuncRouterImpl implements ICommonFuncRouter {
    public static final String PATH = "/AppRouter/CommonFuncRouter";

    @Override
    public void init(Context context) {
    }

    @Override
    public void executeTodo(Activity activity, TODOParamModel todoParamModel, Bundle bundle) {
        BizAppTodoActionManager.getInstance().executeTodo(activity, todoParamModel, bundle);
    }
}
