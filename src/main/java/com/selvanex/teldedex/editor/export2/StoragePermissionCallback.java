package com.selvanex.teldedex.editor.export2;

import com.selvanex.teldedex.permission.PermissionCallback;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.ExternalStorageListener;
import com.selvanex.teldedex.router.app.IAppService;

import java.util.concurrent.TimeUnit;

/**
 * Reports the outcome to the task's callback: a(postcard) after storage init completes, f(error)
 * on denial or failed init.
 */
class StoragePermissionCallback implements PermissionCallback {
    final PermissionRequestTask task;

    public StoragePermissionCallback(PermissionRequestTask task) {
        this.task = task;
    }

    @Override
    public void onPermissionGranted() {
        d.d.e_2 initStorage = d.d.e_2.a((d.d.f_2 emitter) -> {
                    if(emitter.bNJ()) return;

                    // A missing IAppService ends the stream with an error instead of throwing from
                    // the lambda.
                    IAppService appService = BizServiceManager.getService(IAppService.class);
                    if(appService == null){
                        emitter.a(new NullPointerException());
                        return;
                    }
                    // Each listener path checks bNJ() first, so nothing is emitted once that check
                    // returns true.
                    appService.initExternal(new ExternalStorageListener() {
                        @Override
                        public void onFailed() {
                            if(emitter.bNJ()) return;
                            emitter.a(new Exception("初始化失败"));
                        }

                        @Override
                        public void onSuccess() {
                            if(emitter.bNJ()) return;
                            emitter.a();
                        }
                    });
                });
        d.d.e_2.az_()
                .a(200L, TimeUnit.MILLISECONDS)
                .a(d.d.a.b.a_2.a())
                .a(initStorage)

                // 失败时最多重试 3 次
                .a(3L)
                .a(
                        () -> task.callback.a(task.postcard),
                        e -> task.callback.f(e)
                );
    }

    @Override
    public void onPermissionDenied() {
        // Denial skips storage init entirely; the retry in onPermissionGranted does not apply
        // here.
        task.callback.f(new Exception("存储权限申请失败"));
    }
}
