package com.selvanex.mobile.platform.httpcore;

import android.content.Context;
import android.text.TextUtils;

/**
 * The base url that ApiServiceFactory sends requests to. The production host is a setting: the
 * system property "selvanex.api.host" (a url such as "http://127.0.0.1:8080/"), else the
 * "api_host" entry of the "http_core" preferences, else a host under the reserved .example domain
 * that never resolves, so requests end in the callers' error path.
 */
public class HttpHost {
    static final String DEFAULT_HOST = "https://api.server.example/";

    private final String baseUrl;

    /**
     * A domain handed out by the server configuration, with or without scheme.
     */
    public HttpHost(String domain) {
        this.baseUrl = normalize(domain);
    }

    /**
     * The production host as configured on this device.
     */
    public HttpHost(Context context) {
        String host = getConfigured(context);
        this.baseUrl = normalize(host == null ? DEFAULT_HOST : host);
    }

    /**
     * The production host set on this device (system property, else preference), or null when none
     * is set; servers of their own (upload, H5 pages) move to it only then.
     */
    public static String getConfigured(Context context) {
        String host = System.getProperty("selvanex.api.host");
        if (TextUtils.isEmpty(host) && context != null) {
            host = context.getSharedPreferences("http_core", Context.MODE_PRIVATE).getString("api_host", null);
        }
        return TextUtils.isEmpty(host) ? null : normalize(host);
    }

    /**
     * A test server: 1 QA abroad, 2 QA, 3 pre-production, 8 QA Singapore. Each can be set with the
     * system property "selvanex.api.host.&lt;type&gt;".
     */
    public HttpHost(int serverType) {
        String host = System.getProperty("selvanex.api.host." + serverType);
        if (TextUtils.isEmpty(host)) {
            String name;
            switch (serverType) {
                case 1:
                    name = "qa-abroad";
                    break;
                case 2:
                    name = "qa";
                    break;
                case 3:
                    name = "pre";
                    break;
                case 8:
                    name = "qa-xjp";
                    break;
                default:
                    name = "api";
            }
            host = "https://" + name + ".server.example/";
        }
        this.baseUrl = normalize(host);
    }

    private static String normalize(String host) {
        if (TextUtils.isEmpty(host)) {
            return DEFAULT_HOST;
        }
        String url = host.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String toString() {
        return baseUrl;
    }
}
