/*
 * Gson response for a user profile: data holds profile fields, several identifiers and a list of
 * third-party bindings, each parsed into SnsBindResponse. UserBindInfoResponse reuses Data as its
 * list element, so a change to Data alters both responses.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    /**
     * Numeric fields absent from the JSON stay 0 and string fields stay null; nothing here checks
     * the values after parsing.
     */
    public static class Data {

        @SerializedName("avatarUrl")
        public String avatarUrl;

        @SerializedName("bindId")
        public long bindId;

        @SerializedName("address")
        public String address;

        @SerializedName("birthday")
        public String birthday;

        @SerializedName("createType")
        public int createType;

        @SerializedName("accountId")
        public String accountId;

        @SerializedName("extendInfo")
        public String extendInfo;

        @SerializedName("gender")
        public int gender;

        @SerializedName("language")
        public String language;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("productId")
        public long productId;

        @SerializedName("uid")
        public long uid;

        @SerializedName("countryCode")
        public String countryCode;

        @SerializedName("unionId")
        public String unionId;

        @SerializedName("accountType")
        public int accountType;

        @SerializedName("userUniqueId")
        public long userUniqueId;

        @SerializedName("platformUserId")
        public long platformUserId;

        /**
         * Filled from the JSON key "thirdPartBindInfoList"; the Java name differs, so a search for
         * the key must use the annotation value. Stays null when the key is absent.
         */
        @SerializedName("thirdPartBindInfoList")
        public List<SnsBindResponse> mSnsBindResponseList;
    }

    public static class SnsBindResponse {

        @SerializedName("accessToken")
        public String accessToken;

        @SerializedName("refreshToken")
        public String refreshToken;

        /**
         * The JSON key "thirdPartyId" is stored in snsId.
         */
        @SerializedName("thirdPartyId")
        public String snsId;

        @SerializedName("accountType")
        public int accountType;
    }

}
