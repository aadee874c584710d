/*
 * Decides whether onComplete runs at once or the goods list is first passed to IapManager3's
 * checkVipPurchase, and manages a marker file under the projects folder. checkAndExport builds a
 * Single that validates the goods on an io thread, may delegate to checkVipPurchase, and observes
 * on the main thread. On that thread, onComplete runs on a false result or on any error.
 * needsFirstExportMark tests for the marker, and markFirstExport creates it in the background.
 */
package com.selvanex.teldedex.module.iap.business.vip;

import android.app.Activity;
import android.util.Log;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public final class VipExportChecker {
    /**
     * Fixed once at class load from the configured root path; the marker file lives here.
     */
    private static final String projectDir = (LorvovioPathConfig.getInstance().rootPath + ".projects/");

    public static void checkAndExport(final Activity activity, final List<Integer> list, final List<String> list2, final Runnable onComplete, final VipExportDialog.Callback callback) {
        Single.create(new SingleOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(SingleEmitter<List<Integer>> rxEmitter) throws Exception {
                // Both rejections end in onError below, which still runs onComplete, so a VIP user
                // or an empty or null goods list skips the purchase check.
                if (IapStateAccess.getVipState().isVip()) {
                    rxEmitter.onError(new Exception("user is vip"));
                } else if (list == null || list.isEmpty()) {
                    rxEmitter.onError(new Exception("there is no good no purchased"));
                } else {
                    rxEmitter.onSuccess(list);
                }
            }
        })
                .subscribeOn(Schedulers.io()).flatMap(new Function<List<Integer>, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(List<Integer> goods) throws Exception {
                return exportIfNeeded(goods);
            }

            public SingleSource<Boolean> exportIfNeeded(List<Integer> list) throws Exception {
                // Delegates unless isPriceLoaded is true and the marker file is absent. Example:
                // prices loaded and no marker gives false, so onComplete runs. Prices not loaded,
                // or the marker present, hands the goods to checkVipPurchase.
                if (!VipExportChecker.isVipUser() || !VipExportChecker.needsFirstExportMark()) {
                    // That call also receives onComplete; when its Single yields true, the
                    // observer below does not run onComplete.
                    return IapManager3.getInstance().checkVipPurchase(activity, list, list2, onComplete, callback);
                }
                Log.i("VipExportChecker", "prepare to export");
                return Single.just(Boolean.FALSE);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Boolean bool) {
                // Only a false result triggers onComplete, and a null onComplete is skipped.
                if (onComplete != null && !bool) {
                    onComplete.run();
                }
            }

            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }

    public static boolean isVipUser() {
        return IapModule.getInstance().isPriceLoaded();
    }

    // A marker file in the projects folder records that the first VIP export happened.
    public static boolean needsFirstExportMark() {
        // True while the marker file does not exist yet.
        return !new File(projectDir, ".vipExport").exists();
    }

    public static void markFirstExport() {
        // Returns at once; directory creation and file creation happen on an io thread, and the
        // result is discarded.
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                FileUtils.makeDirs(VipExportChecker.projectDir);
                File file = new File(VipExportChecker.projectDir, ".vipExport");
                // An existing marker is left as is, so repeated calls change nothing.
                if (file.exists()) {
                    return file;
                }
                // A failed creation is only logged; the Single still completes normally.
                if (!file.createNewFile()) {
                    Log.e("VipExportChecker", "[markFirstExport] fail to create new file");
                }
                return file;
            }
        }).ignoreElement().subscribeOn(Schedulers.io()).subscribe();
    }
}
