/*
 * Gson model for a list of template code and download URL pairs under data, with count read next
 * to it.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateByTTidResponse extends BaseResponse {

    public class Data {
        @SerializedName("templateCode")
        public String templateCode;
        @SerializedName("downUrl")
        public String downUrl;
    }

    @SerializedName("count")
    public int count;

    /**
     * Null when the key is missing, and nothing here checks it against count.
     */
    @SerializedName("data")
    public List<Data> data;
}
