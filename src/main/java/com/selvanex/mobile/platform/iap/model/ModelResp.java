/*
 * Maps a list of templates or entitlements with their active window, remaining uses and effect
 * flag, plus an overall count beside the list.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelResp extends BaseResponse {
    @SerializedName("count")
    public int count;

    /**
     * Null when the key is missing; the count beside it is read independently, so nothing here
     * makes it match the list size.
     */
    @SerializedName("data") //模板相关信息
    public List<Data> data;

    public static class Data {
        @SerializedName("startTime")
        public String startTime; //模板开始时间，格式“yyyy-MM-dd HH:mm:ss”

        @SerializedName("endTime")
        public String endTime; //	模板结束时间，格式“yyyy-MM-dd HH:mm:ss”

        @SerializedName("linkKey")
        public String linkKey; //特效模型key

        /**
         * Reads as 0 when absent.
         */
        @SerializedName("validTimes")
        public int validTimes; //剩余可用次数

        @SerializedName("isEffect")
        public boolean isEffect;// 是否生效 true-是 false-否

        /** 类型，1=VIP，2=特效模板主题，3=水印白名單 **/
        public int type;

        /** 是否永久有效，1=是，0=否 **/
        public int isPermanent;

        /** 系统时间 **/
        public long systemDate;
    }
}
