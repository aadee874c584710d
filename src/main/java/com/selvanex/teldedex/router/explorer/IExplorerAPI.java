/*
 * Provider contract, with URL as its route path, that returns a local video reference
 * asynchronously as a String for a Context.
 */
package com.selvanex.teldedex.router.explorer;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Single;

public interface IExplorerAPI extends IProvider {
    public static final String URL = "/Explorer/IExplorerAPI";

    Single<String> getLocalVideo(Context context);
}
