package com.selvanex.teldedex.router.todoCode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's handler of todo codes, published as an ARouter provider. executeTodo returns true
 * when it handled the code; this base handles none.
 */
public abstract class BaseTodoInterceptor implements IProvider {
    @Override
    public void init(Context context) {
    }

    public boolean executeTodo(Activity activity, TODOParamModel todoParamModel, Bundle bundle) {
        return false;
    }

    /**
     * Runs the action of todoCode with its JSON parameters jsonParam for the given model (the
     * form a finished download or payment calls); this base runs it as the model's own action.
     */
    public void executeTodo(Activity activity, TODOParamModel todoParamModel, int todoCode, String jsonParam) {
        TODOParamModel model = new TODOParamModel();
        model.mTODOCode = todoCode;
        model.mJsonParam = jsonParam;
        executeTodo(activity, model, null);
    }
}
