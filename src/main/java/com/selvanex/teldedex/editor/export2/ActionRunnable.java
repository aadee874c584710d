package com.selvanex.teldedex.editor.export2;

import com.alibaba.android.arouter.facade.b.a_2;

/**
 * When run, reports success through StoragePermissionCallback.invokeSuccess with the stored
 * callback and postcard.
 */
class ActionRunnable implements io.reactivex.functions.Action {

    private final a_2 mLoginUserInfoCallback;
    private final com.alibaba.android.arouter.facade.a_2 mPostcard;

    public ActionRunnable(a_2 loginUserInfoCallback, com.alibaba.android.arouter.facade.a_2 postcard) {
        this.mLoginUserInfoCallback = loginUserInfoCallback;
        this.mPostcard = postcard;
    }

    @Override
    public void run() {
        StoragePermissionCallback.invokeSuccess(mLoginUserInfoCallback, mPostcard);
    }
}
