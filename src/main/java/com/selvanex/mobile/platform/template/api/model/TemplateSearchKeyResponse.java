/*
 * Maps the search-keyword JSON into keyword entries whose two helpers turn the numeric isDefault
 * and the string showImg into booleans.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索关键词响应
 */
public class TemplateSearchKeyResponse extends BaseResponse {


    /**
     * 返回的数据
     */
    @SerializedName(value="data")
    public List<Data> data;

    /**
     * 返回的数据条数
     */
    @SerializedName(value="count")
    public int count;


    public class Data {
        /**
         * 热门
         * 0表示非热门
         * 1表示热门
         */
        @SerializedName(value="showImg")
        public String showImg;

        /**
         * 关键词内容
         */
        @SerializedName(value="keyword")
        public String keyword;

        /**
         * 搜索的默认值
         * 0表示非默认值
         * 1表示默认值
         */
        @SerializedName(value="isDefault")
        public int isDefault;

        /**
         * 是否是默认值
         */
        public boolean isDefault() {
            // Only exactly 1 counts, so 0, 2 or a missing key all give false.
            return isDefault == 1;
        }
        /**
         * Hot means showImg equals "1", and putting the literal first makes a null showImg give
         * false.
         */
        public boolean isHot() {
            return "1".equals(showImg);
        }
    }
}
