package com.selvanex.mobile.platform.mediasource;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.platform.mediasource.link.MediaSourceShareLink;
import com.selvanex.mobile.platform.mediasource.link.ShareLinkParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class GpReferRefer {

    /**
     * Decoded referrer; remains null if none was read, and that null is what reportIfReady passes
     * on.
     */
    static volatile String ref;
    static volatile boolean handled;

    /**
     * Marks handled first, then sends patch data only if patchReady is already set; the share-link
     * parsing below runs either way.
     */
    private static void reportIfReady() {
        handled = true;
        if (MediaSourceManager.getInstance().patchReady.get()) {
            MediaSourceManager.getInstance().reportPatchData("gpRefer", ref);
        }

        // 处理分享链接带来的邀请
        ShareLinkParams shareLinkParams = MediaSourceShareLink.parseReferrerParams(ref);
        if (shareLinkParams.isShareModel) {
            String todoCode = null;
            String todoContent = null;
            if (!TextUtils.isEmpty(shareLinkParams.extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(shareLinkParams.extra);
                    todoCode = jsonObject.optString("todocode");
                    todoContent = jsonObject.optString("todocontent");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            TodoInfo todoInfo = new TodoInfo(null, todoCode, todoContent, shareLinkParams.extra, shareLinkParams.mediaSource, ref); // 分享链接里没有vcm
            MediaSourceManager.getInstance().handleTodo(11, todoInfo);
        }

    }

    public static void init(Context context) {
        Log.d("XYMediaSource", "_MediaSourceGPReferer _MediaSourceGoogle init");
        // Loading InstallReferrerClient probes for the library; if it is absent, the source is
        // closed and no connection is attempted.
        try {
            Log.d("simple", "simple = " + InstallReferrerClient.class.getSimpleName());
        } catch (Throwable e) {
            reportIfReady();
            return;
        }

        try {
            // Declared final so the callback can both read the referrer and end the connection.
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    Log.d("XYMediaSource", "_MediaSourceGPReferer Google onInstallReferrerSetupFinished responseCode = " + responseCode);
                    // Response code 0 is the connected case; each other code reports a failure
                    // with its own reason string.
                    switch (responseCode) {
                        case 0:
                            // Connection established
                            try {
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                // An empty referrer reports nothing here, and reportIfReady below
                                // still runs with ref unchanged.
                                if (!TextUtils.isEmpty(response.getInstallReferrer())) {
                                    // Percent escapes are decoded, e.g. "utm_source%3Dx" becomes
                                    // "utm_source=x" and "+" becomes a space.
                                    ref = URLDecoder.decode(response.getInstallReferrer(), "utf-8");
                                    Log.d("XYMediaSource", "_MediaSourceGPReferer Google response.getInstallReferrer() = " + ref);

                                    if (ref != null) {
                                        MediaSourceManager.getInstance().reportEntry(new MediaSourceEntry(
                                                11, ref));

                                        MediaSourceManager.getInstance().reportSourceOriginal(true, "GPRefer", ref);
                                    } else {
                                        MediaSourceManager.getInstance().reportSourceOriginal(false, "GPRefer", "no ref");
                                    }

                                }
                            } catch (RemoteException | UnsupportedEncodingException | IllegalArgumentException e) {
                                // A read or decode failure is reported with the exception's class
                                // name and message joined by "-".
                                MediaSourceManager.getInstance().reportSourceOriginal(false, "GPRefer",
                                        e.getClass().getSimpleName() + "-" + e.getMessage());
                            }
                            break;
                        case 2:
                            MediaSourceManager.getInstance().reportSourceOriginal(false, "GPRefer", "not supported");
                            break;
                        case 1:
                            MediaSourceManager.getInstance().reportSourceOriginal(false, "GPRefer", "service unavailable");
                            break;
                        default:
                            MediaSourceManager.getInstance().reportSourceOriginal(false, "GPRefer", "unknow");

                    }
                    // Runs after every response code, so the source is closed as soon as the
                    // callback fires; the connection is ended only if the client still reports
                    // ready.
                    reportIfReady();
                    if (referrerClient.isReady()) {
                        referrerClient.endConnection();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A disconnect only logs; handled and ref are not touched here.
                    Log.d("XYMediaSource", "_MediaSourceGPRefererGoogle onInstallReferrerServiceDisconnected");
                }
            });

        } catch (Throwable e) {
            // Any Throwable while building the client or connecting closes the source.
            reportIfReady();
        }
    }
}
