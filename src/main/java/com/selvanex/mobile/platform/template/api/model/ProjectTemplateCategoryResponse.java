/*
 * Gson model for a category list where the data key holds an object with its own list and count,
 * not a bare array. Callers therefore reach the items through dataBean.list, and both dataBean and
 * list can be null.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProjectTemplateCategoryResponse extends BaseResponse {

    public class DataBean{

        @SerializedName("list")
        public List<Data> list;

        @SerializedName("count")
        public int count;
    }

    @SerializedName("data")
    public DataBean dataBean;

    public class Data {
        @SerializedName("classificationName")
        public String classificationName;
        @SerializedName("classificationId")
        public int classificationId;
        @SerializedName("orderNo")
        public int orderNo;

        /**
         * Set only from the constructor argument. It is final and package-private, so it cannot be
         * reassigned, and code outside this package cannot read it.
         */
        final DataBean owner;

        public Data(DataBean bean) {
            owner = bean;
        }
    }
}
