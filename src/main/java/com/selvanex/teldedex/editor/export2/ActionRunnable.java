/*
 * RxJava Action that, when run, lets a paused ARouter navigation proceed by passing the stored
 * Postcard to the interceptor callback's onContinue.
 */
package com.selvanex.teldedex.editor.export2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

class ActionRunnable implements io.reactivex.functions.Action {

    private final InterceptorCallback mLoginUserInfoCallback;
    private final Postcard mPostcard;

    public ActionRunnable(InterceptorCallback loginUserInfoCallback, Postcard postcard) {
        this.mLoginUserInfoCallback = loginUserInfoCallback;
        this.mPostcard = postcard;
    }

    @Override
    public void run() {
        // Reuses the Postcard captured at construction.
        mLoginUserInfoCallback.onContinue(mPostcard);
    }
}
