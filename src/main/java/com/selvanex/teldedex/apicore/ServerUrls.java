/*
 * Lazily created singleton holding a base url and a map of named service urls; each getter looks
 * up one fixed key in that map and makes the url end with a slash.
 */
package com.selvanex.teldedex.apicore;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ServerUrls {

    private static volatile ServerUrls INSTANCE = null;

    private String baseUrl;

    private Map<String, String> urlMap = new HashMap<>();

    private ServerUrls() {

    }

    public static ServerUrls getInstance() {
        if (INSTANCE == null) {
            synchronized (ServerUrls.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ServerUrls();
                }
            }
        }
        return INSTANCE;
    }

    public String getDefaultUrl() {
        return getUrl("p");
    }

    /**
     * Three outcomes: an absent key gives an empty string, a key mapped to null or empty gives
     * null, and any other value gets a trailing slash, e.g. host/api becomes host/api/ while
     * host/api/ is kept.
     */
    public String getUrl(String key) {
        String url = "";
        if(urlMap.containsKey(key)) {
            url = withTrailingSlash(urlMap.get(key));
        }

        return url;
    }

    public String getPayUrl() {
        return getUrl("y");
    }

    public String getDownloadUrl() {
        return getUrl("d");
    }

    public String getSiteUrl() {
        return getUrl("s");
    }

    public String getMessageUrl() {
        return getUrl("m");
    }

    public String getAccountUrl() {
        return getUrl("a");
    }

    public String getGroupUrl() {
        return getUrl("g");
    }

    public String getUploadUrl() {
        return getUrl("u");
    }

    public String getSearchUrl() {
        return getUrl("search");
    }

    public String getVideoUrl() {
        return getUrl("v");
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setUrlMap(Map<String, String> urlMap) {
        // Stores the caller's map itself, so later changes to it show up here; a null map makes
        // getUrl throw NullPointerException.
        this.urlMap = urlMap;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    private static String withTrailingSlash(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        return url.endsWith("/") ? url : url + "/";
    }
}
