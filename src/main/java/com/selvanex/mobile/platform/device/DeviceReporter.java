/*
 * Turns device state into named analytics events sent through DeviceManager's tracker. Most
 * methods build a String map and fire one event. reportNewInstall and reportUpgrade also update
 * InstallState's install flag and saved version, and DeviceManager calls them in that order.
 * reportUniqueDevice keeps an encrypted copy of the device-user record in a file on external
 * storage and compares its duid on later runs.
 */
package com.selvanex.mobile.platform.device;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.selvanex.mobile.platform.device.storage.DeviceStore;
import com.selvanex.mobile.platform.device.storage.InstallState;
import com.selvanex.mobile.platform.device.utils.Crypto;
import com.selvanex.mobile.platform.device.utils.DeviceInfoProvider;
import com.selvanex.mobile.platform.device.utils.FileUtil;
import com.selvanex.mobile.platform.device.utils.OaidProvider;
import com.selvanex.mobile.platform.device.utils.PermissionUtil;
import com.selvanex.mobile.platform.device.model.DeviceRequest;
import com.selvanex.mobile.platform.device.model.DeviceUserInfo;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.util.HttpLog;

import java.io.File;
import java.util.HashMap;

class DeviceReporter {

    /**
     * Returns early without a record or zone. The file name is the package name plus zone,
     * encrypted and Base64-encoded, then prefixed with the app key. It runs at most once per
     * store: the flag is set before the file is written or compared, so a failure after that point
     * is not retried.
     */
    public static void reportUniqueDevice(final DeviceStore deviceStore) throws Exception{
        final DeviceUserInfo deviceUserMessage = DeviceUserProvider.getDeviceUserInfo();
        if(deviceUserMessage == null || deviceUserMessage.zoneCode==null){
            return;
        }
        //SD 卡内的文件名由包名 + ZoneCode 加密后生成
        String fileName = Crypto.encrypt(ApiServiceFactory.getContext().getPackageName()+deviceUserMessage.zoneCode);
        byte[] bytes = fileName.getBytes();
        String base = Base64.encodeToString(bytes,0);
        String filePath = storageDir + ApiServiceFactory.getConfig().appKey+"_"+base;
        HttpLog.d("DeviceUserBehaviour","package="+ApiServiceFactory.getContext().getPackageName()+",filePath="+filePath);
        // The path is built and logged first, even when the flag or a missing permission then
        // skips the work.
        if (deviceStore.isUniqueReported() || !PermissionUtil.hasPermission(ApiServiceFactory.getContext())) {
            HttpLog.d("DeviceUserBehaviour","no permission or has ben report!");
            return;
        }
        DeviceUserInfo tmp = null;
        if ((new File(filePath)).exists()) {
            String readString = FileUtil.readString(filePath);
            String decrypt = Crypto.decrypt(readString);
            tmp = (new Gson()).fromJson(decrypt, DeviceUserInfo.class);
           }
        // tmp also stays null when the file exists but decrypts or parses to null, which leads to
        // an overwrite.
        if (tmp == null) {
            HttpLog.d("DeviceUserBehaviour","no info in sdcard,write write!");
            deviceStore.markUniqueReported();
            FileUtil.writeString(filePath, Crypto.encrypt((new Gson()).toJson(deviceUserMessage)));
        } else {
            deviceStore.markUniqueReported();
            boolean success = TextUtils.equals(tmp.duid, deviceUserMessage.duid);
            HashMap < String, String > analyticsMap = new HashMap<>();
            // A match sends "true"; otherwise both duid/zone pairs are joined, e.g. current
            // "a"/"X" against file "b"/"Y" gives "_a_X_b_Y_".
            String value = success ? "true" :"_" +deviceUserMessage.duid + "_" + deviceUserMessage.zoneCode + "_" + tmp.duid + "_" + tmp.zoneCode + "_";
            analyticsMap.put("result", value);
            HttpLog.d("DeviceUserBehaviour","has sdcard upload = "+value);
            DeviceManager.getInstance().getAnalytics().onEvent("Dev_Device_Unique_V2", analyticsMap);
        }
    }
    /**
     * Hidden folder under the external storage root; the trailing slash lets file names be
     * appended directly.
     */
    private static String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".medi/";

    /**
     * Empty ids are sent as the text "null". success holds matchType when it is 0 or more, e.g.
     * "0", and "false" otherwise, and an error adds its class name and message.
     */
    public static void reportRegister(DeviceRequest deviceRequest, int matchType, Throwable throwable) {
        HashMap < String, String > analyticsMap = new HashMap<>();
        analyticsMap.put("uuidValue", TextUtils.isEmpty(deviceRequest.getUuid()) ? "null" : deviceRequest.getUuid());
        analyticsMap.put("androididValue", TextUtils.isEmpty(deviceRequest.getDeviceId()) ? "null" : deviceRequest.getDeviceId());
        analyticsMap.put("adidValue", TextUtils.isEmpty(deviceRequest.getIdfaId()) ? "null" : deviceRequest.getIdfaId());
        analyticsMap.put("oaidValue", TextUtils.isEmpty(deviceRequest.getOaid()) ? "null" : deviceRequest.getOaid());
        analyticsMap.put("success", matchType >= 0 ? String.valueOf(matchType) : "false");
        if (throwable != null) {
            analyticsMap.put("error", throwable.getClass().getSimpleName() + "-" + throwable.getMessage());
        }
        DeviceManager.getInstance().getAnalytics().onEvent("Dev_Device_Register", analyticsMap);
    }

    /**
     * Sends one event per identifier that differs, and nothing when either request is null.
     */
    public static void reportDeviceChanges(final DeviceRequest deviceRequestFromDb, final DeviceRequest deviceRequest) {
        if (deviceRequestFromDb == null || deviceRequest == null) {
            return;
        }
        reportChange("uuid", deviceRequestFromDb.getUuid(), deviceRequest.getUuid());
        reportChange("android", deviceRequestFromDb.getDeviceId(), deviceRequest.getDeviceId());
        reportChange("adid", deviceRequestFromDb.getIdfaId(), deviceRequest.getIdfaId());
    }
    /**
     * Sends at most once, guarded by the install flag, and saves the current version so that the
     * following reportUpgrade sees no version jump.
     */
    public static void reportNewInstall(final DeviceRequest deviceRequest, final String countryCode) {
        final InstallState installState = InstallState.getInstance();
        if (installState.isInstallRecorded()) {
            return;
        }
        installState.recordInstall();
        installState.saveCurrentVersion();
        HashMap < String, String > analyticsMap = new HashMap<>();
        analyticsMap.put("adid", deviceRequest.getIdfaId());
        analyticsMap.put("oaid", deviceRequest.getOaid());
        analyticsMap.put("androidid", deviceRequest.getDeviceId());
        analyticsMap.put("uuid", deviceRequest.getUuid());
        analyticsMap.put("countryCode", countryCode);
        DeviceManager.getInstance().getAnalytics().onEvent("Device_New_Install", analyticsMap);
    }

    /**
     * Values are put into the map as given and may be null.
     */
    public static void reportDeactivate(final String uuid, final String androidId, final String adid) {
        HashMap < String, String > analyticsMap = new HashMap<>();
        analyticsMap.put("uuid", uuid);
        analyticsMap.put("androidid", androidId);
        analyticsMap.put("adid", adid);
        DeviceManager.getInstance().getAnalytics().onEvent("Dev_Device_deactivate", analyticsMap);
    }
    /**
     * Screen area is width times height, e.g. 1080 × 2340 gives "2527200".
     */
    public static void reportDeviceInfo() {
        Resources resources = ApiServiceFactory.getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        HashMap < String, String > analyticsMap = new HashMap<>();
        analyticsMap.put("brand", Build.BRAND);
        analyticsMap.put("deviceModel", Build.MODEL);
        analyticsMap.put("screenSize", "{" + displayMetrics.widthPixels + "," + displayMetrics.heightPixels + "}");
        analyticsMap.put("screenArea", String.valueOf(displayMetrics.widthPixels * displayMetrics.heightPixels));
        analyticsMap.put("system", "Android");
        analyticsMap.put("sysRoot", String.valueOf(DeviceInfoProvider.getRootStatus()));
        analyticsMap.put("memSize", DeviceInfoProvider.getMemorySize());
        analyticsMap.put("diskSpace", DeviceInfoProvider.getDiskSpace());
        analyticsMap.put("sysBoottime", DeviceInfoProvider.getBootTime());
        analyticsMap.put("simCarrier", DeviceInfoProvider.getSimCarrier());
        analyticsMap.put("idfaId", DeviceInfoProvider.getIdfaId());
        analyticsMap.put("oaid", OaidProvider.getOaid());
        analyticsMap.put("fingerPrint", Build.FINGERPRINT);
        analyticsMap.put("manufacturer", Build.MANUFACTURER);
        analyticsMap.put("display", Build.DISPLAY);
        analyticsMap.put("hardware", Build.HARDWARE);
        analyticsMap.put("abi", Build.CPU_ABI);
        analyticsMap.put("abi2", Build.CPU_ABI2);
        analyticsMap.put("board", Build.BOARD);
        analyticsMap.put("density", String.valueOf(displayMetrics.density));
        analyticsMap.put("cameraNum", DeviceInfoProvider.getCameraCount());
        DeviceManager.getInstance().getAnalytics().onEvent("Dev_Device_Union_Info", analyticsMap);
    }
    /**
     * Silent when either model is empty or both are equal; otherwise it sends e.g. "---A---B---".
     */
    public static void reportModelChange(String oldDeviceModel, String newDeviceModel) {
        if (TextUtils.isEmpty(oldDeviceModel) || TextUtils.isEmpty(newDeviceModel)) {
            return;
        }
        if (oldDeviceModel.equals(newDeviceModel)) {
            return;
        }
        HashMap < String, String > map = new HashMap<>();
        String value = "---" + oldDeviceModel + "---" + newDeviceModel + "---";
        map.put("result", value);
        DeviceManager.getInstance().getAnalytics().onEvent("Dev_Device_Change_Device_Model", map);
    }
    /**
     * Saves the current version before comparing it with the earlier one, so each version increase
     * fires the event once: saved 10 and current 12 gives fromVersion "10", and the next launch
     * compares 12 with 12 and sends nothing.
     */
    public static void reportUpgrade(final DeviceRequest deviceRequest, final String countryCode) {
        final InstallState installState = InstallState.getInstance();
        final long preVersion = installState.getSavedVersion();
        installState.saveCurrentVersion();
        if (preVersion < InstallState.getCurrentVersion()) {
            HashMap < String, String > map = new HashMap<>();
            map.put("adid", deviceRequest.getIdfaId());
            map.put("oaid", deviceRequest.getOaid());
            map.put("androidid", deviceRequest.getDeviceId());
            map.put("uuid", deviceRequest.getUuid());
            map.put("countryCode", countryCode);
            map.put("fromVersion", String.valueOf(preVersion));
            DeviceManager.getInstance().getAnalytics().onEvent("Device_Upgrade", map);
        }
    }
    /**
     * needCheck carries whether needsLogin returned true for this reason.
     */
    public static void reportCheckReason(boolean needLogin, String reason) {
        HashMap < String, String > analyticsMap = new HashMap<>();
        analyticsMap.put("needCheck", String.valueOf(needLogin));
        analyticsMap.put("reason", reason);
        DeviceManager.getInstance().getAnalytics().onEvent("Dev_Device_Check_Reason", analyticsMap);
    }

    /**
     * Skips empty or equal values; the event name comes from desc, e.g. "uuid" gives
     * "Dev_Device_Change_uuid".
     */
    private static void reportChange(String desc, String oldValue, String curValue) {
        if (TextUtils.isEmpty(oldValue) || TextUtils.isEmpty(curValue)) {
            return;
        }
        if (oldValue.equals(curValue)) {
            return;
        }
        HashMap < String, String > map = new HashMap<>();
        String value = "---" + oldValue + "---" + curValue + "---";
        map.put("result", value);
        DeviceManager.getInstance().getAnalytics().onEvent("Dev_Device_Change_" + desc, map);
    }
}
