package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonField;

/**
 * User profile reply. Java field names may change freely, but each JsonField key must match the
 * server key exactly.
 */
public class UserInfoResponse extends BaseResponse {

    @JsonField("data")
    public Data data;

    public static class Data {

        @JsonField("avatarUrl")
        public String avatarUrl;

        @JsonField("bindId")
        public long bindId;

        @JsonField("address")
        public String address;

        @JsonField("birthday")
        public String birthday;

        @JsonField("createType")
        public int createType;

        @JsonField("accountId")
        public String accountId;

        @JsonField("extendInfo")
        public String extendInfo;

        @JsonField("gender")
        public int gender;

        @JsonField("language")
        public String language;

        @JsonField("nickname")
        public String nickname;

        @JsonField("productId")
        public long productId;

        @JsonField("uid")
        public long uid;

        @JsonField("countryCode")
        public String countryCode;

        @JsonField("unionId")
        public String unionId;

        @JsonField("accountType")
        public int accountType;

        @JsonField("userUniqueId")
        public long userUniqueId;

        @JsonField("platformUserId")
        public long platformUserId;

        /**
         * Reads the "thirdPartBindInfoList" key, spelled exactly that way.
         */
        @JsonField("thirdPartBindInfoList")
        public List<SnsBindResponse> mSnsBindResponseList;
    }

    /**
     * Holds the same fields and keys as UserInfo.SnsBindInfo.
     */
    public static class SnsBindResponse {

        @JsonField("accessToken")
        public String accessToken;

        @JsonField("refreshToken")
        public String refreshToken;

        /**
         * The JSON key is thirdPartyId even though the field is named snsId.
         */
        @JsonField("thirdPartyId")
        public String snsId;

        @JsonField("accountType")
        public int accountType;
    }

}
