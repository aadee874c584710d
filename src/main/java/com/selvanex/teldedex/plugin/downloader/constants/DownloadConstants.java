package com.selvanex.teldedex.plugin.downloader.constants;

import android.content.Context;

import com.selvanex.mobile.platform.httpcore.HttpHost;

/**
 * Settings of the plugin downloader. Its base url is the api host setting (see HttpHost).
 */
public class DownloadConstants {
    public static final String BASE_URL = new HttpHost((Context) null).getBaseUrl();
}
