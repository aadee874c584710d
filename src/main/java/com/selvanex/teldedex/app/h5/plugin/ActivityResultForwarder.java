/*
 * Listens for activity results from an H5Activity and passes each one, with the handler and call
 * context captured at construction, to the static ResultHandler.handleResult.
 */
package com.selvanex.teldedex.app.h5.plugin;

import android.content.Intent;

import com.bradalio.mobile.h5core.ui.H5Activity;

import unnamed.H5CallContext;

/**
 * 原Activity结果转发器
 */

class ActivityResultForwarder implements H5Activity.OnActivityResultListener {


    private final ResultHandler target;
    private final H5CallContext request;


    public ActivityResultForwarder(ResultHandler target, H5CallContext request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three result values pass through unchanged.
        ResultHandler.handleResult(target, request, requestCode, resultCode, data);

    }


}
