package com.selvanex.mobile.platform.mediasource;

import android.text.TextUtils;

import com.selvanex.mobile.platform.mediasource.report.EventReporter;

import java.util.Map;

import org.json.JSONObject;

/**
 * TikTok 归因监听
 */
class TikTokRefer {

    static volatile String ref;
    static volatile boolean tiktokDone;
    static volatile boolean handled;

    /**
     * reportAfNewUser receives every map, including null and repeats, before any check. Returns
     * true when the conversion is reported or was already reported, and false otherwise.
     */
    public static boolean handleConversion(Map<String, Object> conversionData) {
        EventReporter.reportAfNewUser(conversionData);
        if (tiktokDone || conversionData == null) {
            return false;
        }
        // Returns before tiktokDone is set, so a map that arrives before MediaSourceManager is
        // initialized can be handled by a later call.
        if (!MediaSourceManager.getInstance().initialized.get()) {
            return false;
        }
        tiktokDone = true;
        try {
            // Each missing key becomes "", so a map holding only "campaign" gives an empty ad set,
            // channel and ad name.
            String af_status = conversionData.get("af_status") != null ? conversionData.get("af_status").toString() : "";
            String media_source = conversionData.get("media_source") != null ? conversionData.get("media_source").toString() : "";
            String campaign = conversionData.get("campaign") != null ? conversionData.get("campaign").toString() : "";
            String af_adset = conversionData.get("af_adset") != null ? conversionData.get("af_adset").toString() : "";
            String af_channel = conversionData.get("af_channel") != null ? conversionData.get("af_channel").toString() : "";
            String af_ad = conversionData.get("af_ad") != null ? conversionData.get("af_ad").toString() : "";
            // Organic status or any other media source marks handled and returns false without
            // setting ref.
            if ("Organic".equalsIgnoreCase(af_status) || !"bytedanceglobal_int".equalsIgnoreCase(media_source)) {
                handled = true;
                return false;
            }

            // Already reported in an earlier run: returns true with ref unset and handled
            // unchanged.
            if (MediaSourceManager.getInstance().storage.isTiktokReported()) {
                return true;
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("campaign", campaign);
                jsonObject.put("adset", af_adset);
                jsonObject.put("channel", af_channel);
                jsonObject.put("adname", af_ad);
                // If building the JSON throws, ref keeps its previous value.
                ref = jsonObject.toString();
            } catch (Throwable e) {
            }

            if (!TextUtils.isEmpty(campaign)) {
                MediaSourceManager.getInstance().markStage(7);
            }

            MediaSourceManager.getInstance().reportSourceOriginal(true, "Tiktok", ref);
            MediaSourceManager.getInstance().reportEntry(new MediaSourceEntry(
                    7, campaign, ref));

            // 解析vcm参数
            parseCampaign(campaign);

            handled = true;
            reportIfReady();
            return true;
        } catch (Throwable e) {

        }
        // Reached only after a Throwable in the block above, since every other path returns inside
        // it.
        handled = true;
        return false;
    }

    private static void reportIfReady() {
        // The stored flag is written before the send, and only while reportRunning is set.
        if (MediaSourceManager.getInstance().reportRunning.get()) {
            MediaSourceManager.getInstance().storage.setTiktokReported(true);
            MediaSourceManager.getInstance().reportPatchData("tiktok", ref);
        }
    }

    public static void reportPending() {
        // An empty ref means no conversion has been captured yet.
        if (!TextUtils.isEmpty(ref)) {
            reportIfReady();
        }
    }

    /**
     * Delegates with source type 7 and the label "TikTok".
     */
    private static void parseCampaign(String campaign) {
        // 解析其中带的vcm参数
        MediaSourceManager.getInstance().parseTodoString(7, campaign, "TikTok");
    }

}
