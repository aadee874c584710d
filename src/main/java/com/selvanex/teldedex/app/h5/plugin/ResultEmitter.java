/*
 * Captures a handler, a call context and one activity result at construction. When subscribe is
 * called, it passes all of them plus the given argument to the static ResultHandler.emitResult.
 */
package com.selvanex.teldedex.app.h5.plugin;

import android.content.Intent;

import d.d.ab;

import unnamed.H5CallContext;

/**
 * Observable支持类
 */

class ResultEmitter implements d.d.b_2 {


    private final ResultHandler owner;
    private final H5CallContext request;
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public ResultEmitter(ResultHandler owner, H5CallContext request, int requestCode, int resultCode, Intent data) {
        this.owner = owner;
        this.request = request;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Each subscribe call forwards the same stored values.
     */
    @Override
    public void subscribe(ab abb) {
        ResultHandler.emitResult(owner, request, requestCode, resultCode, data, abb);
    }


}
