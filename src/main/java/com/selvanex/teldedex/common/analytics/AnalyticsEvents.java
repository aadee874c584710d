/*
 * Builds and sends fixed-name analytics events, as the event names show for homepage, message-tab,
 * status-saver, language-choice and login screens. Each public method fills a fresh HashMap with
 * one event's parameters and passes it, with a constant event name, to Analytics.logEvent. Events
 * without parameters still pass an empty map. Most methods take the caller's Context, while two
 * fetch the application context themselves. Durations are turned into text buckets by
 * durationRange before sending, and a few methods leave a key out when its value is empty.
 */
package com.selvanex.teldedex.common.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * All members are static and there is no mutable state shared between calls, so the methods can be
 * called in any order and from any caller.
 */
public class AnalyticsEvents {
    private static final String tag = "f";

    /**
     * Integer-divides the argument by 1000, so it is treated as milliseconds and fractions are
     * dropped. It then returns the label of the first bucket whose lower bound the seconds reach,
     * and each bound is inclusive. Example: 95000 gives 95, which fails the 120 test and passes
     * the 90 test, so the result is "90-120s". 119999 gives 119 and the same bucket, while 120000
     * gives "120s以上".
     */
    private static String durationRange(long duration) {
        long durationSec = duration / 1000;
        if (durationSec >= 120)
            return "120s以上";
        if (durationSec >= 90)
            return "90-120s";
        if (durationSec >= 60)
            return "60-90s";
        if (durationSec >= 40)
            return "40-60s";
        if (durationSec >= 20)
            return "20-40s";
        if (durationSec >= 15)
            return "15-20s";
        if (durationSec >= 10)
            return "10-15s";
        // Lowest threshold: 6000 gives 6 and "6-10s", while 5999 gives 5 and falls through.
        if (durationSec >= 6)
            return "6-10s";
        // Anything under 6 s lands here, including negative durations.
        return "0-5s";
    }

    /**
     * Sends the same event as reportHomepageVisitWithDraftTips with an empty draftTips, so the
     * DraftTips key is left out of the map.
     */
    public static void reportHomepageVisit(Context context, String label, String from) {
        reportHomepageVisitWithDraftTips(context, label,from,"");
    }

    public static void reportHomepageVisitWithDraftTips(Context context, String label,String from,String draftTips){
        HashMap<String, String> map = new HashMap();
        map.put("lable", label);
        map.put("from", from);
        // DraftTips is added only for a non-null, non-empty string; null or "" yields a map
        // holding just the lable and from keys.
        if (!TextUtils.isEmpty(draftTips)) {
            map.put("DraftTips", draftTips);
        }
        Analytics.logEvent(context,"Pageview_Homepage", map);
    }

    /**
     * Has no Context parameter and logs through the application context of
     * VideoMasterBaseApplication, as reportDraftTabClick does, so callers without a Context can
     * use it.
     */
    public static void reportWorkTabClick(String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Click_Homepage_WorkTab", map);
    }

    public static void reportDraftTabClick(String haveData) {
        HashMap<String, String> map = new HashMap();
        map.put("state", haveData);
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Click_Homepage_DraftTab", map);
    }

    public static void reportLikeTabClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_LikeTab", map);
    }

    /**
     * This and the other parameterless events pass a new empty HashMap rather than null.
     */
    public static void reportFollowClick(Context context) {
        Analytics.logEvent(context, "Click_Homepage_Follow", new HashMap());
    }

    public static void reportSendMessageClick(Context context) {
        Analytics.logEvent(context, "Click_Homepage_SendMessage", new HashMap());
    }

    public static void reportMoreClick(Context context) {
        Analytics.logEvent(context, "Click_Homepage_More", new HashMap());
    }

    public static void reportEditProfileClick(Context context) {
        Analytics.logEvent(context, "Click_Homepage_EditProfile", new HashMap());
    }

    public static void reportSetClick(Context context) {
        Analytics.logEvent(context, "Click_Homepage_Set", new HashMap());
    }

    public static void reportAvatarClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_Avatar", map);
    }

    public static void reportShareClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_Share", map);
    }

    public static void reportWorkListClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_WorkList", map);
    }

    public static void reportLikeNumClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_LikeNum", map);
    }

    public static void reportLikeListClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_LikeList", map);
    }

    public static void reportFollowNumClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_FollowNum", map);
    }

    public static void reportFansNumClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lable", type);
        Analytics.logEvent(context, "Click_Homepage_FansNum", map);
    }

    public static void reportDraftListClick(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        // A null or empty type leaves the map empty, so the event is still logged, just without an
        // action key.
        if (!TextUtils.isEmpty(type)) {
            map.put("action", type);
        }
        Analytics.logEvent(context,"Click_Homepage_DraftList", map);
    }

    public static void reportLikeRedpointClick(Context context, boolean hasRedPoint) {
        HashMap<String, String> map = new HashMap<>();
        // The flag is sent as the string "1" or "0"; the next three methods use the same encoding
        // under the same key for their own events.
        map.put("redpoint", hasRedPoint ? "1" : "0");
        Analytics.logEvent(context, "Click_Message_MessageTab_Like", map);
    }

    public static void reportFansRedpointClick(Context context, boolean hasRedPoint) {
        HashMap<String, String> map = new HashMap<>();
        map.put("redpoint", hasRedPoint ? "1" : "0");
        Analytics.logEvent(context, "Click_Message_MessageTab_Fans", map);
    }

    public static void reportCommentRedpointClick(Context context, boolean hasRedPoint) {
        HashMap<String, String> map = new HashMap<>();
        map.put("redpoint", hasRedPoint ? "1" : "0");
        Analytics.logEvent(context,"Click_Message_MessageTab_Comment", map);
    }

    public static void reportMentionedMeRedpointClick(Context context, boolean hasRedPoint) {
        HashMap<String, String> map = new HashMap<>();
        map.put("redpoint", hasRedPoint ? "1" : "0");
        Analytics.logEvent(context,"Click_Message_MessageTab_MentionedMe", map);
    }

    /**
     * Keys differ from event to event (lable, type, state, Status, option, value, title,
     * position), and each method sends exactly the key shown, so renaming one changes what is
     * logged for that event.
     */
    public static void reportLikeListMessageClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("type", type);
        Analytics.logEvent(context,"Click_Message_MessageTab_Like_List", map);
    }

    public static void reportFansListClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("type", type);
        Analytics.logEvent(context, "Click_Message_MessageTab_Fans_List", map);
    }

    public static void reportCommentListClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("type", type);
        Analytics.logEvent(context, "Click_Message_MessageTab_Comment_List", map);
    }

    public static void reportMentionedMeListClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("type", type);
        Analytics.logEvent(context, "Click_Message_MessageTab_MentionedMe_List", map);
    }

    /**
     * Joins the name and the red-point flag into one account value: name "abc" with hasRedPoint
     * true gives "abc_有红点", and with false gives "abc_无红点". A null name is appended by
     * StringBuilder as the text "null".
     */
    public static void reportChatListClick(Context context, String name, boolean hasRedPoint) {
        HashMap<String, String> map = new HashMap();
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(hasRedPoint ? "_有红点" : "_无红点");
        map.put("account", sb.toString());
        Analytics.logEvent(context,"Click_Message_MessageTab_ChatList", map);
    }

    public static void reportChatListContentLinkClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("value", type);
        Analytics.logEvent(context, "Click_Message_MessageTab_ChatList_ContentLink", map);
    }

    public static void reportFansRequestClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("type", type);
        Analytics.logEvent(context, "Click_Message_MessageTab_Fans_Request", map);
    }

    public static void reportSendMessagePageview(Context context) {
        Analytics.logEvent(context, "Pageview_Homepage_SendMessage", new HashMap());
    }

    /**
     * The duration argument goes through durationRange, which divides it by 1000, so 30000 is sent
     * as "20-40s" under SaverTimeLength. from and uploadTo are sent unchanged under from and
     * UploadToCommunity.
     */
    public static void reportSaveClick(Context context, String from, String uploadTo,long second) {
        HashMap<String, String> map = new HashMap();
        map.put("from", from);
        map.put("UploadToCommunity", uploadTo);
        map.put("SaverTimeLength", durationRange(second));
        Analytics.logEvent(context, "Click_WhatsAppStatusSaver_Save", map);
    }

    public static void reportMedalClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(context,"Click_Homepage_Medal", map);
    }

    public static void reportMedalPageview(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(context, "Pageview_Homepage_Medal", map);
    }

    public static void reportInsAccountPageview(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(context,"Pageview_Homepage_InsAccount", map);
    }

    public static void reportInsAccountClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(context,"Click_Homepage_InsAccount", map);
    }

    public static void reportWeiboAccountPageview(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(context,"Pageview_Homepage_WeiboAccount", map);
    }

    public static void reportWeiboAccountClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("lable", type);
        Analytics.logEvent(context,"Click_Homepage_WeiboAccount", map);
    }

    /**
     * type is sent under the lowercase key state, while reportWhatsAppSelectAllClick below uses a
     * capitalised Status key.
     */
    public static void reportWhatsAppDownloadClick(Context context,String type) {
        HashMap<String, String> map = new HashMap();
        map.put("state", type);
        Analytics.logEvent(context,"Click_ShareToWhatsApp_Download", map);
    }

    public static void reportWhatsAppSelectAllClick(Context context,String type) {
        HashMap<String, String> map = new HashMap();
        map.put("Status", type);
        Analytics.logEvent(context,"Click_WhatsAppStatusSaver_FolderList_SelectAll", map);
    }

    public static void reportWhatsAppVideoClick(Context context) {
        Analytics.logEvent(context, "Click_WhatsAppStatusSaver_Video", new HashMap());
    }

    public static void reportWhatsAppVideoPlayClick(Context context) {
        Analytics.logEvent(context, "Click_WhatsAppStatusSaver_PublishPage_VideoPlay", new HashMap());
    }

    public static void reportVideoPlayModeEvent(Context context,String type){
        HashMap<String, String> map = new HashMap();
        map.put("type", type);
        Analytics.logEvent(context, "VideoPlay_Mode", map);
    }

    public static void reportWhatsAppFolderListClick(Context context) {
        Analytics.logEvent(context, "Click_WhatsAppStatusSaver_GoToFolerList", new HashMap());
    }

    public static void reportLanguageChooseClick(Context context, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("option", type);
        Analytics.logEvent(context, "Click_LanguageChoose", map);
    }

    public static void reportLanguageChoosePageview(Context context) {
        Analytics.logEvent(context, "Pageview_LanguageChoose", new HashMap());
    }

    public static void reportFanRequestPageview(Context context) {
        Analytics.logEvent(context,"Pageview_Message_MessageTab_Fans_Request", new HashMap());
    }

    public static void reportWhatsAppVideoPlayPageview(Context context) {
        Analytics.logEvent(context, "WhatsAppStatusSaver_videoPlay", new HashMap());
    }

    /**
     * The state argument is sent under position, not under state.
     */
    public static void reportOverseasLoginPageview(Context context, String type,String state) {
        HashMap<String, String> map = new HashMap();
        map.put("type", type);
        map.put("position", state);
        Analytics.logEvent(context,"Pageview_Overseas_Login", map);
    }

    /**
     * Shares durationRange with reportSaveClick, so both events use the same bucket labels. Here
     * 7000 is sent as "6-10s" under UploadTimeLength, and type goes under title.
     */
    public static void reportUploadClick(Context context, String type,long second) {
        HashMap<String, String> map = new HashMap();
        map.put("title", type);
        map.put("UploadTimeLength", durationRange(second));
        Analytics.logEvent(context, "Click_WhatsAppStatusSaver_PublishPage_UploadBtn", map);
    }
}
