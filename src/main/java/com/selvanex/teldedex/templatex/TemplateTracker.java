package com.selvanex.teldedex.templatex;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the template centre.
 */
public class TemplateTracker {

    public static void onCenterCreate() {
        Analytics.recordEvent("Template_Center_Enter", new HashMap<String, String>());
    }

    public static void trackShow(String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", String.valueOf(title));
        Analytics.recordEvent("Template_Center_Banner_Show", params);
    }

    public static void trackClick(String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", String.valueOf(title));
        Analytics.recordEvent("Template_Center_Banner_Click", params);
    }

    public static void trackPackageList(String from, String typeName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(from));
        params.put("type", String.valueOf(typeName));
        Analytics.recordEvent("Template_Package_List_Show", params);
    }

    public static void trackPackageDetail(String from, String typeName, String groupCode, String templateCode) {
        Analytics.recordEvent("Template_Package_Detail_Show", templateParams(from, typeName, groupCode, templateCode));
    }

    public static void trackSelect(String from, String typeName, String groupCode, String templateCode) {
        Analytics.recordEvent("Template_Select", templateParams(from, typeName, groupCode, templateCode));
    }

    public static void trackOpen(String from, String typeName, String groupCode, String templateCode) {
        Analytics.recordEvent("Template_Open_Editor", templateParams(from, typeName, groupCode, templateCode));
    }

    public static void trackPackageGroupCacheExpired(TemplateType type, long age) {
        trackCache("getCate", type, age);
    }

    public static void trackPackageDetailCacheExpired(TemplateType type, long age) {
        trackCache("getDetail", type, age);
    }

    public static void trackDetailCacheExpired(long age) {
        trackCache("getPagedDetail", null, age);
    }

    private static void trackCache(String api, TemplateType type, long age) {
        HashMap<String, String> params = new HashMap<>();
        params.put("api", api);
        params.put("type", type == null ? "" : type.getValue());
        params.put("age", String.valueOf(age / 60000L));
        Analytics.recordEvent("Template_Cache_Not_Expired", params);
    }

    private static HashMap<String, String> templateParams(String from, String typeName, String groupCode, String templateCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(from));
        params.put("type", String.valueOf(typeName));
        params.put("groupCode", String.valueOf(groupCode));
        params.put("templateCode", String.valueOf(templateCode));
        return params;
    }
}
