package com.selvanex.moblie.component.feedbackapi.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of support/appConfig/queryConfiguration: the FAQ entries of the asked model codes.
 */
public class FAQResult extends BaseResponse {
    private List<FAQInfo> data;

    public List<FAQInfo> getData() {
        return data == null ? new ArrayList<FAQInfo>() : data;
    }

    public static class FAQInfo {
        private int vcmConfigId;
        private String configTitle;
        private String modelCode;
        private String content;

        public int getVcmConfigId() {
            return vcmConfigId;
        }

        public String getConfigTitle() {
            return configTitle;
        }

        public String getModelCode() {
            return modelCode;
        }
    }
}
