package com.selvanex.teldedex.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs events, views shown, and clicks on views of a page.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String eventId) {
        Analytics.logEvent(context, eventId, new HashMap<String, String>());
    }

    public static void logEvent(Context context, String eventId, Map<String, ?> params) {
        Analytics.logEvent(context, eventId, params);
    }

    /** A view was shown (or its content loaded) on a page. */
    public static void trackView(String page, View view) {
        if (view == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("view", viewName(view));
        Analytics.logEvent(view.getContext(), "View_Show", map);
    }

    /**
     * Logs each click on the views as a click of the page. The views keep their own click
     * listeners: the click is seen through the accessibility event a click sends.
     */
    public static void bindViews(String page, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("page", page);
                        map.put("view", viewName(host));
                        Analytics.logEvent(host.getContext(), "View_Click", map);
                    }
                    super.sendAccessibilityEvent(host, eventType);
                }
            });
        }
    }

    private static String viewName(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time has no name
            }
        }
        return view.getClass().getSimpleName();
    }
}
