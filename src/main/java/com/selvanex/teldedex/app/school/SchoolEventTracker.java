/*
 * Sends analytics events for the school content page, the tutorial and template lists, and the
 * template detail screen. Each method builds a fresh string map from its arguments and hands it to
 * Analytics under a fixed event name, and some also write a debug log line. The methods keep no
 * state, so they can be called in any order. getTemplateTypeName turns the numeric type from
 * TemplateUseHelper.getTemplateType into the label that callers pass as "type".
 */
package com.selvanex.teldedex.app.school;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.route.DispatchConstants;

import java.util.HashMap;

public class SchoolEventTracker {

    public static void onBannerClick(String name) {
        HashMap<String, String> map = new HashMap();
        map.put("name", name);
        Analytics.logEvent("ContentPage_Template_Banner_Click", map);
    }

    public static void onTagClick(String name) {
        HashMap<String, String> map = new HashMap();
        map.put("name", name);
        Analytics.logEvent("ContentPage_Tutorial_Tags_Click", map);
        Log.d("jdoe","onEventCourseTagClick() called with: name = [" + name + "]");
    }

    /**
     * Sends the event with an empty parameter map.
     */
    public static void onRetryClick() {
        HashMap<String, String> map = new HashMap();
        Analytics.logEvent("ContentPage_Retry_Click", map);
    }

    public static void onCourseShow(String ttid, String name) {
        HashMap<String, String> map = new HashMap();
        map.put("puid", ttid);
        map.put("name", name);
        Analytics.logEvent("ContentPage_Tutorial_Show", map);
        Log.d("jdoe","onEventCourseShow() called with: puid = [" + ttid + "], name = [" + name + "]");
    }

    public static void onCourseClick(String ttid, String name) {
        HashMap<String, String> map = new HashMap();
        map.put("puid", ttid);
        map.put("name", name);
        Analytics.logEvent("ContentPage_Tutorial_Content_Click", map);
        Log.d("jdoe","onEventCourseClick() called with: puid = [" + ttid + "], name = [" + name + "]");
    }

    public static void onTemplateTagClick(String name) {
        HashMap<String, String> map = new HashMap();
        map.put("name", name);
        Analytics.logEvent("ContentPage_Template_Tags_Click", map);
    }

    /**
     * Uses logAppEvent with the application context, not logEvent.
     */
    public static void onChinaHomeClick(String name, int defaultId) {
        HashMap<String, String> map = new HashMap();
        // Falls back to the string resource only when no name is given. If defaultId does not
        // resolve, the exception is printed and the original empty or null name is still logged.
        if (TextUtils.isEmpty(name)) {
            try {
                name = VideoMasterBaseApplication.getBaseApplication().getString(defaultId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        map.put("name", name);
        Analytics.logAppEvent(VideoMasterBaseApplication.getBaseApplication(), "Home_Click_China_New", map);
    }

    /**
     * The integer position is stored as the name that DispatchConstants gives it, not as a number.
     */
    public static void onModuleUse(String ttid, int position, String from) {
        HashMap<String, String> map = new HashMap();
        map.put("ttid", ttid);
        map.put("position", DispatchConstants.getPositionName(position));
        map.put("tab", from);
        Analytics.logAppEvent(VideoMasterBaseApplication.getBaseApplication(), "School_Module_Use", map);
    }

    public static void onDetailCloseBack(String ttid, String name) {
        HashMap<String, String> map = new HashMap();
        map.put("ttid", ttid);
        map.put("name", name);
        Analytics.logEvent("Template_Detail_Close_Back_Click", map);
    }

    public static void onTemplateShow(String ttid, String name, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("ttid", ttid);
        map.put("name", name);
        map.put("type", type);
        Analytics.logEvent("ContentPage_Template_Show", map);
        Log.d("jdoe","onEventTemplateShow() called with: ttid = [" + ttid + "], name = [" + name + "]");
    }

    public static void onTemplateUseClick(String ttid, String name, String type, String from) {
        HashMap<String, String> map = new HashMap();
        map.put("ttid", ttid);
        map.put("name", name);
        map.put("type", type);
        map.put("from", from);
        Analytics.logEvent("Template_Detail_Use_Click", map);
    }

    /**
     * Adds one of two fixed labels under from_home, chosen by isSwipe.
     */
    public static void onModuleDetailShow(String ttid, String from, boolean isSwipe) {
        HashMap<String, String> map = new HashMap();
        map.put("ttid", ttid);
        map.put("from", from);
        map.put("from_home", isSwipe ? "上下滑" : "直接点击");
        Analytics.logAppEvent(VideoMasterBaseApplication.getBaseApplication(), "School_Module_Detail_Show", map);
    }

    public static void onDetailSlide(boolean isLeft) {
        HashMap<String, String> map = new HashMap();
        map.put("type", isLeft ? "right" : "left");
        Analytics.logEvent("Template_Detail_Slide", map);
    }

    /**
     * Codes 1, 2 and 3 match the values that TemplateUseHelper.getTemplateType returns, and any
     * other code, including 0, gets the default label. For example, a template with tcid "1" and
     * subTcid "101" is type 2 and gets the second label.
     */
    public static String getTemplateTypeName(int templateType) {
        if (1 == templateType) {
            return "工程模板";
        } else if (2 == templateType) {
            return "云端模板";
        } else if (3 == templateType) {
            return "画中画模板";
        }

        return "普通模板";
    }

    /**
     * Uses the same ContentPage_Button_Click event for every button and tells them apart only by
     * name and type.
     */
    public static void onSameTabClick(String name, String type){
        HashMap<String, String> map = new HashMap();
        map.put("name", name);
        map.put("type", type);
        Analytics.logEvent("ContentPage_Button_Click", map);

        Log.d("jdoe","onEventVideoSameTabClick() called with: name = [" + name + "] ===type =" + type);
    }
}
