package com.selvanex.teldedex.router.user;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The account module's service, found through ARouter (none when no account module is in the build). */
public interface IUserService extends IProvider {

    /** Sends the user to the verify page when the account needs it (verifyType from the app config); true when it did. */
    boolean needMove2VerifyPage(Activity activity, int verifyType, boolean force);
}
