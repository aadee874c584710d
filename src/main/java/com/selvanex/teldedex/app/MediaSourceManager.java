package com.selvanex.teldedex.app;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.ComponentInitializer;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.config.AppConfigManager;
import com.selvanex.mobile.platform.mediasource.EventReporter;
import com.selvanex.mobile.platform.mediasource.MediaSourceEntry;
import com.selvanex.mobile.platform.mediasource.MediaSourceFacade;
import com.selvanex.mobile.platform.mediasource.TodoInfo;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class MediaSourceManager {
    public static volatile Uri deeplinkUri;
    public static volatile String todoExtra;
    public static volatile String todoCode;
    public static volatile String todoContent;
    public static AtomicBoolean sFirstReportDone = new AtomicBoolean(false);
    /**
     * Set once a type 2 report is applied before any type 1 report; after that, reports of other
     * types are ignored.
     */
    public static AtomicBoolean sSecondReportDone = new AtomicBoolean(false);
    public static volatile String sfrom = "";
    public static volatile String origin = "";
    /**
     * From and origin of a report of another type that arrived before any type 1 report succeeded;
     * they are used as from and origin when a type 1 report is applied.
     */
    public static volatile String sfrom_from = "";
    public static volatile String sorigin = "";
    /**
     * Bits OR-ed in by getCurMediaSource and never cleared here: 1 when the facade already had a
     * positive type, 4 when it fell back to pendingSource.
     */
    public static volatile int mediaFlags = 0;
    public static volatile String mediaSource = null;
    /**
     * Not assigned in this class; it is consulted only when the facade reports no positive type.
     */
    public static volatile String pendingSource = null;

    /**
     * Example: with the facade at 0, flags at 0 and pendingSource "Facebook Ads", type 3 is set
     * and flags become 4. If the facade then reports 3, the name is "Facebook Ads" and mediaResult
     * is "4".
     */
    public static String getCurMediaSource() {
        int mediaType;
        String result;
        synchronized (MediaSourceManager.class) {
            Log.v("XYMediaSource", "getCurMediaSource = getCurMediaSource");
            mediaType = MediaSourceFacade.getSourceType();
            Log.v("XYMediaSource", "mediaType1 = " + mediaType);
            if (mediaType > 0) {
                mediaFlags = 1 | mediaFlags;
            } else {
                // An empty pendingSource, or an unmatched one, sets no type but still records bit
                // 4.
                if (TextUtils.isEmpty(pendingSource)) {
                } else if (pendingSource.equals("bytedanceglobal_int")) {
                    MediaSourceFacade.setSourceType(7);
                } else if (pendingSource.equals("Facebook Ads")) {
                    MediaSourceFacade.setSourceType(3);
                } else if (pendingSource.equals("googleadwords_int")) {
                    MediaSourceFacade.setSourceType(2);
                }
                mediaFlags = 4 | mediaFlags;
                mediaType = MediaSourceFacade.getSourceType();
            }
            Log.v("XYMediaSource", "mediaType = " + mediaType);
            if (mediaType == 2) {
                mediaSource = "googleadwords_int";
            } else if (mediaType == 3) {
                mediaSource = "Facebook Ads";
            } else if (mediaType == 7) {
                mediaSource = "bytedanceglobal_int";
            } else if (mediaType == 5) {
                mediaSource = "LinkedMe";
            } else if (mediaType == 4) {
                mediaSource = "Firebase";
            } else if (mediaType == 6) {
                mediaSource = "bytedance_int";
            }
            // A type outside the mapped set leaves the name from an earlier call in place; only a
            // never-set name becomes the empty string.
            if (mediaSource == null) {
                mediaSource = "";
            }
            HashMap hashMap = new HashMap();
            hashMap.put("media_source", mediaSource);
            hashMap.put("mediaResult", mediaFlags + "");
            Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Dev_Event_AF_Media_Get", (HashMap<String, String>) hashMap);
            result = mediaSource;
        }
        return result;
    }

    public static int getMediaFlags() {
        int flags;
        synchronized (MediaSourceManager.class) {
            // Called for its side effect on mediaFlags, which also logs an event; the nested lock
            // is the same reentrant monitor.
            getCurMediaSource();
            flags = mediaFlags;
        }
        return flags;
    }

    public static void initMediaSource(Context context) {
        MediaSourceFacade.init(context, ComponentInitializer.getInitConfig(), new EventReporter() {
            @Override
            public void onReportTodoInfo(int type, TodoInfo todoInfo) {
                if (todoInfo == null) {
                    return;
                }
                Log.e("XYMediaSource", "onReportTodoInfo type = " + type + ",vcmId=" + todoInfo.vcmId + ",todoCode=" + todoInfo.todoCode + ",todoContent=" + todoInfo.todoContent + ",extraStr=" + todoInfo.extraStr + ",origin=" + todoInfo.origin + ",from=" + todoInfo.from);
                // Before any type 1 report succeeds, a report of another type with a non-empty
                // vcmId stores its from and origin for later type 1 use, and it clears the facade
                // cache when isInHome is false.
                if (!(type == 1 || TextUtils.isEmpty(todoInfo.vcmId) || MediaSourceManager.sFirstReportDone.get())) {
                    if (!VideoMasterBaseApplication.isInHome()) {
                        MediaSourceFacade.clearCache();
                    }
                    MediaSourceManager.sfrom_from = todoInfo.from;
                    MediaSourceManager.sorigin = todoInfo.origin;
                }
                // Type 1 is always applied, type 2 only until a type 1 succeeds, and other types
                // only until either flag is set. A rejected report sets no flag.
                if (type == 1) {
                    if (!MediaSourceManager.applyTodoInfo(type, todoInfo)) {
                        return;
                    }
                    MediaSourceManager.sFirstReportDone.set(true);
                } else if (type != 2 || MediaSourceManager.sFirstReportDone.get()) {
                    if (!MediaSourceManager.sFirstReportDone.get() && !MediaSourceManager.sSecondReportDone.get()) {
                        MediaSourceManager.applyTodoInfo(type, todoInfo);
                    }
                } else if (!MediaSourceManager.applyTodoInfo(type, todoInfo)) {
                } else {
                    MediaSourceManager.sSecondReportDone.set(true);
                }
            }

            @Override
            public void onMediaSource(MediaSourceEntry mediaSourceEntry) {
                // Type 3 entries carry the deeplink, and any positive type enables
                // AppConfigManager.
                if (mediaSourceEntry != null && mediaSourceEntry.type == 3) {
                    MediaSourceManager.deeplinkUri = mediaSourceEntry.uri;
                }
                if (mediaSourceEntry != null && mediaSourceEntry.type > 0) {
                    AppConfigManager.setEnabled(true);
                }
            }

            @Override
            public void onEvent(String eventName, HashMap<String, String> hashMap) {
                if ("User_Source_Deeplink_Info".equals(eventName) || "User_Source_Original_Info".equals(eventName)) {
                    hashMap.put("inhome", VideoMasterBaseApplication.isInHome() + "");
                }
                Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), eventName, hashMap);
            }
        });
    }

    private static boolean updateTodo(int type, TodoInfo todoInfo) {
        if (TextUtils.isEmpty(todoInfo.todoCode) && TextUtils.isEmpty(todoInfo.extraStr)) {
            return false;
        }
        todoCode = todoInfo.todoCode;
        todoContent = todoInfo.todoContent;
        todoExtra = todoInfo.extraStr;
        // Type 1 reports take the from and origin captured earlier from another report, not their
        // own.
        if (type == 1) {
            sfrom = sfrom_from;
            origin = sorigin;
        } else {
            sfrom = todoInfo.from;
            origin = todoInfo.origin;
        }
        return true;
    }

    public static void fillReportInfo(HashMap<String, String> hashMap) {
        hashMap.put("from", sfrom);
        hashMap.put("origin", origin);
    }

    public static boolean applyTodoInfo(int type, TodoInfo todoInfo) {
        return updateTodo(type, todoInfo);
    }

    public static boolean isNotFromAd() {
        boolean notFromAd;
        synchronized (MediaSourceManager.class) {
            getCurMediaSource();
            notFromAd = true;
            // Either of the two lowest bits makes the result false, and within this class only bit
            // 1 is set. Example: flags 4 gives 4 & 3 = 0, so the result is true; flags 5 gives 1,
            // so it is false.
            if ((mediaFlags & 3) != 0) {
                notFromAd = false;
            }
        }
        return notFromAd;
    }

    public static boolean hasMediaSource() {
        boolean hasSource;
        synchronized (MediaSourceManager.class) {
            hasSource = !TextUtils.isEmpty(getCurMediaSource());
        }
        return hasSource;
    }
}
