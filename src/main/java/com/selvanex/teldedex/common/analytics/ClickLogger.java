package com.selvanex.teldedex.common.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Click tracking: remembers where the user came from (page id, item id, template code), logs each
 * click with it, and hands it to projects, which store it as three strings and restore it.
 */
public final class ClickLogger {
    private static final String EVENT_CLICK = "Click_Source";
    private static final String EVENT_USE = "Click_Source_Use";

    private static volatile String pageId = "";
    private static volatile String itemId = "";
    private static volatile String templateCode = "";
    /** Off while a draft is edited, so reopening a draft does not count as a new click. */
    private static volatile boolean enabled = true;

    /** The source captured by from/forActivity, handed to a project load. */
    private final String[] clickInfo;

    private ClickLogger(String[] clickInfo) {
        this.clickInfo = clickInfo;
    }

    /** The source {pageId, itemId, templateCode} this logger was created with. */
    public String[] getSource() {
        return clickInfo.clone();
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setPageId(String id) {
        pageId = nonNull(id);
    }

    public static void setItemId(String id) {
        itemId = nonNull(id);
    }

    public static void setTemplateCode(String code) {
        templateCode = nonNull(code);
    }

    public static void setClickInfo(String page, String item, String template) {
        pageId = nonNull(page);
        itemId = nonNull(item);
        templateCode = nonNull(template);
    }

    /** The current source as {pageId, itemId, templateCode}. */
    public static String[] getClickInfo(Context context) {
        return new String[]{pageId, itemId, templateCode};
    }

    /** A logger carrying the current source, for a project that is opened now. */
    public static ClickLogger from(Context context) {
        return new ClickLogger(getClickInfo(context));
    }

    public static ClickLogger forActivity(Activity activity) {
        return from(activity);
    }

    /** A click on the page (entry) with this id: it becomes the source, without item or template. */
    public static void logClick(String page) {
        setClickInfo(page, "", "");
        send(EVENT_CLICK);
    }

    public static void log(String page) {
        logClick(page);
    }

    /** A click on an item of a page. */
    public static void log(String page, String item) {
        setClickInfo(page, item, templateCode);
        send(EVENT_CLICK);
    }

    public static void record(String page, String item) {
        log(page, item);
    }

    /** A to-do action (todoId) opened from the page with this id. */
    public static void recordTodo(String todoId, String page) {
        log(page, todoId);
    }

    /** The template with this code was used from the current source. */
    public static void logUseClick(String code) {
        templateCode = nonNull(code);
        send(EVENT_USE);
    }

    private static void send(String event) {
        if (!enabled || TextUtils.isEmpty(pageId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_id", pageId);
        params.put("item_id", itemId);
        params.put("template_code", templateCode);
        Analytics.logEvent(event, params);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
