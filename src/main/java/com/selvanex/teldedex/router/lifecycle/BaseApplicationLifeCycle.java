package com.selvanex.teldedex.router.lifecycle;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's share of the application start. Modules publish a subclass as an ARouter provider;
 * BizAppLifeCycleManager finds it by path and calls onCreate, then onCreateFinished.
 */
public abstract class BaseApplicationLifeCycle implements IProvider {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    static void setApplication(Application app) {
        application = app;
    }

    @Override
    public void init(Context context) {
    }

    public void onCreate() {
    }

    public void onCreateFinished() {
    }
}
