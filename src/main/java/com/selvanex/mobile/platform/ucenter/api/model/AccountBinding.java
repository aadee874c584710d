/*
 * Gson response model whose data list holds one entry per account binding, each with ids, a
 * numeric state code and creation and modification timestamps.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccountBinding extends BaseResponse {

    public List<BindData> data;

    public static class BindData {

        public static final int STATE_NORMAL = 1;
        public static final int STATE_BLOCK = 2;
        public static final int STATE_FORBIDDEN = 3;
        public static final int STATE_DEL = 4;

        @SerializedName("bindId")
        public long bindId;

        @SerializedName("userUniqueId")
        public long userUniqueId;

        @SerializedName("productId")
        public long productId;

        /**
         * State is parsed as a long; comparing it with the int STATE_ constants above widens them
         * to long, so an equality test works.
         */
        @SerializedName("state")
        public long state;

        @SerializedName("createTime")
        public long createTime;

        @SerializedName("modifyTime")
        public long modifyTime;
    }
}
