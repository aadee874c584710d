package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * Each entry pairs a templateCode with its downUrl. count is mapped separately from the list.
 */
public class TemplateByTTidResponse extends BaseResponse {

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * TemplateByTTidResponse.
     */
    public class Data {
        @JsonName("templateCode")
        public String templateCode;
        @JsonName("downUrl")
        public String downUrl;
    }

    @JsonName("count")
    public int count;

    @JsonName("data")
    public List<Data> data;
}
