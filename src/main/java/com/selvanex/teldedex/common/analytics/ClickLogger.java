package com.selvanex.teldedex.common.analytics;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Remembers where the user entered the editor from: the entrance page code ("tag"), the item
 * opened there ("extra", e.g. a course or todo id) and the template used. Projects store this
 * with their extras, and reopening a project restores it. Each entrance click is reported.
 * While disabled (a draft being reopened) the entrance is left as it is.
 */
public class ClickLogger {
    private static final String EVENT_ENTRANCE_CLICK = "Entrance_Click";

    private static volatile boolean enabled = true;
    private static volatile String pageId = "";
    private static volatile String itemId = "";
    private static volatile String templateCode = "";

    private final Context context;

    private ClickLogger(Context context) {
        this.context = context;
    }

    /** A logger for a project load, bound to the application context. */
    public static ClickLogger from(Context context) {
        return new ClickLogger(context == null ? null : context.getApplicationContext());
    }

    public static ClickLogger forActivity(Activity activity) {
        return from(activity);
    }

    public Context getContext() {
        return context;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setPageId(String id) {
        if (enabled) {
            pageId = nonNull(id);
        }
    }

    public static void setItemId(String id) {
        if (enabled) {
            itemId = nonNull(id);
        }
    }

    public static void setTemplateCode(String code) {
        if (enabled) {
            templateCode = nonNull(code);
        }
    }

    /** The entrance as {page, item, template}. */
    public static String[] getClickInfo(Context context) {
        return new String[]{pageId, itemId, templateCode};
    }

    /** Restores an entrance saved by {@link #getClickInfo}. */
    public static void setClickInfo(String page, String item, String template) {
        if (enabled) {
            pageId = nonNull(page);
            itemId = nonNull(item);
            templateCode = nonNull(template);
        }
    }

    /** Sets the entrance page and item (from a project's extras) without reporting. */
    public static void record(String page, String item) {
        if (enabled) {
            pageId = nonNull(page);
            itemId = nonNull(item);
        }
    }

    /** Sets the entrance page and item and reports the click. */
    public static void log(String page, String item) {
        record(page, item);
        report();
    }

    /** An entrance click on a page with no item. */
    public static void log(String page) {
        log(page, "");
    }

    public static void logClick(String page) {
        log(page, "");
    }

    /** An entrance through a todo action: the todo's id, opened from the given page. */
    public static void recordTodo(String todoId, String page) {
        log(page, todoId);
    }

    /** The user chose to use a template: it becomes the entrance's template and is reported. */
    public static void logUseClick(String code) {
        setTemplateCode(code);
        report();
    }

    private static void report() {
        if (!enabled) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageId);
        params.put("item", itemId);
        params.put("template", templateCode);
        Analytics.logEvent(EVENT_ENTRANCE_CLICK, params);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
