package com.selvanex.teldedex.router.common;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

/**
 * Common app functions offered to the modules: running a todo action.
 */
public interface ICommonFuncRouter extends IProvider {
    void executeTodo(Activity activity, TODOParamModel todoParamModel, Bundle bundle);
}
