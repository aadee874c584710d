package com.selvanex.mobile.platform.support.api.model;

import com.google.gson.annotations.SerializedName;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

/**
 * Reply of app_page_info/query_element: the configured elements, each with its page, its key and
 * the style content that the page applies.
 */
public class PageElementResp extends BaseResponse {

    @SerializedName("data")
    public List<PageElementInfo> data;

    public static class PageElementInfo {
        @SerializedName("pageKey")
        public String pageKey;

        @SerializedName("elementKey")
        public String elementKey;

        @SerializedName("styleContent")
        public String styleContent;
    }
}
