package com.selvanex.teldedex.common.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Template, kit and export events. Each method builds a fresh map of its values and reports one
 * event through {@link Analytics}. Ids come as whatever type the caller holds and are reported as
 * text.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** An event with a single "value" parameter. */
    public void logEvent(String eventId, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("value", value);
        Analytics.logEvent(eventId, map);
    }

    private static HashMap<String, String> template(Object id, Object name, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", id == null ? "" : String.valueOf(id));
        map.put("name", name == null ? "" : String.valueOf(name));
        map.put("type", type);
        return map;
    }

    private static HashMap<String, String> template(Object id, Object name, String type, String action) {
        HashMap<String, String> map = template(id, name, type);
        map.put("action", action);
        return map;
    }

    /** The home screen's edit entry was used. */
    public static void recordHomeEdit(String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        Analytics.logEvent("Home_Edit_Click", map);
    }

    public static void recordKitBoardShow(Object id, Object name, String type) {
        Analytics.logEvent("Template_Kit_Board_Show", template(id, name, type));
    }

    public static void recordKitButtonClick(Object id, Object name, String type, String action) {
        Analytics.logEvent("Template_Kit_Button_Click", template(id, name, type, action));
    }

    /** A picture-in-picture template was entered. */
    public static void trackEnter(Object id, Object name, String type) {
        Analytics.logEvent("Template_Pip_Enter", template(id, name, type));
    }

    public static void trackClick(Object id, Object name, String type, String action) {
        Analytics.logEvent("Template_Pip_Button_Click", template(id, name, type, action));
    }

    public static void trackTemplateEnter(Object id, Object name, String type) {
        Analytics.logEvent("Template_Edit_Enter", template(id, name, type));
    }

    public static void trackTemplateAction(Object id, Object name, String type, String action) {
        Analytics.logEvent("Template_Edit_Button_Click", template(id, name, type, action));
    }

    public static void trackCloudTemplateUse(Object id, Object name, String type) {
        Analytics.logEvent("Cloud_Template_Use", template(id, name, type));
    }

    public static void trackCloudTemplateSave(Object id, Object name, String type, String action) {
        Analytics.logEvent("Cloud_Template_Button_Click", template(id, name, type, action));
    }

    /** A template was used, with why it was (or was not) applied and its type name. */
    public static void trackTemplateUsage(Object code, Object title, Object reason, String typeName) {
        HashMap<String, String> map = template(code, title, typeName);
        map.put("reason", reason == null ? "" : String.valueOf(reason));
        Analytics.logEvent("Template_Use", map);
    }

    /** The purchase dialog of a paid theme was shown from a place. */
    public static void trackPurchase(String from, Object templateCode, String where) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        map.put("ttid", templateCode == null ? "" : String.valueOf(templateCode));
        map.put("where", where);
        Analytics.logEvent("Theme_Purchase_Dialog_Show", map);
    }

    /** The purchase dialog of a paid theme was closed, with the reason. */
    public static void trackDialogAction(Object reason, Object templateCode, String where) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", reason == null ? "" : String.valueOf(reason));
        map.put("ttid", templateCode == null ? "" : String.valueOf(templateCode));
        map.put("where", where);
        Analytics.logEvent("Theme_Purchase_Dialog_Close", map);
    }

    /** Media were picked for a template (its id and its name). */
    public static void trackMediaSelected(Object templateId, Object templateName) {
        HashMap<String, String> map = template(templateId, templateName, "gallery");
        Analytics.logEvent("Template_Gallery_Media_Selected", map);
    }

    /** The gallery page was switched while picking for a template. */
    public static void trackPageSelected(Object templateId, Object templateName) {
        HashMap<String, String> map = template(templateId, templateName, "gallery");
        Analytics.logEvent("Template_Gallery_Page_Selected", map);
    }

    /** The gallery's bottom sheet changed state. */
    public static void trackStateChanged() {
        Analytics.logEvent("Gallery_Sheet_State_Changed", new HashMap<String, String>());
    }

    public static void trackEvent(Context context, String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        Analytics.logEvent(context, "Share_Page_Action", map);
    }

    /** An export was started from a storyboard without clips. */
    public static void trackEmptyStoryboard(Context context) {
        Analytics.logEvent(context, "Export_Empty_Storyboard", new HashMap<String, String>());
    }

    public static void trackExportEvent(Context context, Object type, String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type == null ? "" : String.valueOf(type));
        Analytics.logEvent(context, eventId, map);
    }
}
