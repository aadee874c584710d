/*
 * Callable that runs TemplateLoader.initEngine with the stored context, so engine setup waits
 * until the Single is subscribed.
 */
package com.selvanex.teldedex.app;

import android.content.Context;

import java.util.concurrent.Callable;

class ContextCallable implements Callable {
    private final Context context;

    public ContextCallable(Context context) {
        this.context = context;
    }

    @Override
    public Object call() {
        return TemplateLoader.initEngine(this.context);
    }
}
