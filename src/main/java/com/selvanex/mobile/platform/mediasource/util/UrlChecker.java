/*
 * Reports whether a GET to the URL answers 200 OK, using a 10 s connect timeout and a 5 s read
 * timeout. Any other status, a malformed URL or an I/O error gives false, and any opened
 * connection is disconnected in the finally block.
 */
package com.selvanex.mobile.platform.mediasource.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * @property url工具类
 */
public class UrlChecker {
    public static boolean isUrlReachable(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument((URLConnection) FirebasePerfUrlConnection.instrument(FirebasePerfUrlConnection.instrument(new URL(url).openConnection())));
            conn.setRequestMethod("GET");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);
            // Only 200 counts, so a 204 or 206 response also returns false.
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
