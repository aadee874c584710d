package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

public class ProjectTemplateCategoryResponse extends BaseResponse {

    /**
     * Here data is an object wrapping list and count, not a bare list as in the audio responses.
     */
    public class DataBean{

        @JsonName("list")
        public List<Data> list;

        @JsonName("count")
        public int count;
    }

    @JsonName("data")
    public DataBean dataBean;

    public class Data {
        @JsonName("classificationName")
        public String classificationName;
        @JsonName("classificationId")
        public int classificationId;
        @JsonName("orderNo")
        public int orderNo;

        /**
         * owner is set only in the constructor. Data has no no-argument constructor, so every
         * instance needs a DataBean.
         */
        final DataBean owner;

        public Data(DataBean bean) {
            owner = bean;
        }
    }
}
