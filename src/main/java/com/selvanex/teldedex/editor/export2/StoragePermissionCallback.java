/*
 * Handles the result of a storage permission request made by a PermissionRequestTask. When
 * permission is granted, it waits 200 ms, moves to the main thread and runs an external storage
 * initialisation through IAppService. Completion goes to an ActionRunnable and a final error goes
 * to an ErrorConsumer, both built from the task's callback and postcard. When permission is
 * denied, it interrupts the task's callback at once.
 */
package com.selvanex.teldedex.editor.export2;

import com.selvanex.teldedex.permission.PermissionCallback;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.ExternalStorageListener;
import com.selvanex.teldedex.router.app.IAppService;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

class StoragePermissionCallback implements PermissionCallback {
    final PermissionRequestTask task;

    public StoragePermissionCallback(PermissionRequestTask task) {
        this.task = task;
    }

    @Override
    public void onGranted() {
        Completable initStorage = Completable.create(new ForwardingCallback(this));
        // retry(3) resubscribes the whole chain above it, including the 200 ms delay, so a failing
        // initialisation is attempted at most four times before the error reaches ErrorConsumer.
        Completable.complete()
                .delay(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(initStorage)

                // 失败时最多重试 3 次
                .retry(3L)
                .subscribe(
                        new ActionRunnable(task.callback, task.postcard),
                        new ErrorConsumer(task.callback)
                );
    }

    void initStorage(CompletableEmitter emitter) {
                    if(emitter.isDisposed()) return;

                    // A missing service is reported as an error, so it also goes through the
                    // retries.
                    IAppService appService = BizServiceManager.getService(IAppService.class);
                    if(appService == null){
                        emitter.onError(new NullPointerException());
                        return;
                    }
                    // Each listener path checks isDisposed() first, so nothing is emitted once that check
                    // returns true.
                    appService.initExternal(new ExternalStorageListener() {
                        @Override
                        public void onFailed() {
                            if(emitter.isDisposed()) return;
                            emitter.onError(new Exception("初始化失败"));
                        }

                        @Override
                        public void onSuccess() {
                            if(emitter.isDisposed()) return;
                            emitter.onComplete();
                        }
                    });
    }

    @Override
    public void onDenied() {
        // There is no retry and no second request here; the routing stops with this exception.
        task.callback.onInterrupt(new Exception("存储权限申请失败"));
    }
}
