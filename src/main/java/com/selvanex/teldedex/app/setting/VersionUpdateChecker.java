/*
 * Asks the app API for the latest version info and publishes the answer within the process.
 * checkUpgrade collects the fallback-download flag, region, country, app version and channel, runs
 * the request on the IO scheduler and handles the result on the main thread. On success it sends a
 * local broadcast with the version details and the caller's from code. On failure it logs the
 * error, reports it to UpgradeStatus and, when from is 1, shows a toast.
 */
package com.selvanex.teldedex.app.setting;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.api.AppApiClient;
import com.selvanex.teldedex.app.api.model.AppVersionInfo;
import com.selvanex.teldedex.common.AppInfoProvider;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.util.DeviceUtils;
import com.selvanex.teldedex.util.UpgradeStatus;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppStringIds;

public class VersionUpdateChecker {

    /**
     * from is copied into the broadcast and decides whether a failure shows a toast: 1 shows it,
     * and any other value fails with logging only.
     */
    public static void checkUpgrade(final int from) {
        // The API takes this flag as an int: true is sent as 1, false as 0.
        int needFallbackDownload = DeviceUtils.needFallbackDownload(VideoMasterBaseApplication.getBaseApplication()) ? 1 : 0;
        String regionCode = DeviceUtils.getRegionCode();
        String countryCode = AppStateModel.getInstance().getCountryCode();
        AppApiClient.fetchAppVersionInfo(needFallbackDownload, AppInfoProvider.getAppVersion(), AppInfoProvider.getAppChannel(), regionCode, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AppVersionInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(AppVersionInfo appVersionInfo) {

                        // Sent through LocalBroadcastManager, so only receivers registered in this
                        // process for this action get it, and they must read the same extra keys.
                        // No comparison with the installed version happens here; the server's
                        // fields are passed on as received.
                        Intent appupgrade = new Intent("localbroadcast.action.ADK.upgradeDesc");
                        appupgrade.putExtra("Version", appVersionInfo.version);
                        appupgrade.putExtra("Desc", appVersionInfo.desc);
                        appupgrade.putExtra("Size", appVersionInfo.apkSize);
                        appupgrade.putExtra("URL", appVersionInfo.apkUrl);
                        appupgrade.putExtra("Flag", appVersionInfo.forceUpdateFlag);
                        appupgrade.putExtra("IsShow", appVersionInfo.isShowDialog);
                        appupgrade.putExtra("from", from);
                        LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication()).sendBroadcast(appupgrade);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("检测版本", e.toString());
                        e.printStackTrace();
                        // Reported on every failure, whatever the value of from.
                        UpgradeStatus.onCheckFailed();
                        if (1 == from) {
                            ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(),
                                    AppStringIds.version_check_failed, 0);
                        }
                    }
                });
    }
}
