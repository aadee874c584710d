/*
 * Requests storage permission with the application context from AppHolder and hands itself to a
 * StoragePermissionCallback, which later reads the callback and postcard kept here to continue or
 * stop the routing.
 */
package com.selvanex.teldedex.editor.export2;

import com.selvanex.teldedex.AppHolder;
import com.selvanex.teldedex.permission.PermissionHelper;

/**
 * 权限请求任务
 */
class PermissionRequestTask implements Runnable {

    /**
     * Both fields are read by StoragePermissionCallback once the permission result arrives.
     */
    final com.alibaba.android.arouter.facade.callback.InterceptorCallback callback;
    final com.alibaba.android.arouter.facade.Postcard postcard;

    public PermissionRequestTask(com.alibaba.android.arouter.facade.callback.InterceptorCallback callback,
                                 com.alibaba.android.arouter.facade.Postcard postcard) {
        this.callback = callback;
        this.postcard = postcard;
    }

    @Override
    public void run() {
        PermissionHelper.requestStoragePermission(AppHolder.getInstance().getContext(), new StoragePermissionCallback(this));
    }
}
