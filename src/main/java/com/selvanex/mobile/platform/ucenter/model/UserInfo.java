/*
 * Client-side user record whose own fields carry no JSON annotations, holding profile data, ids, a
 * session token, zone values and third-party bindings keyed by string.
 */
package com.selvanex.mobile.platform.ucenter.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    public String nickname;
    /**
     * uid, userUniqueId and bindId are boxed Longs, so they start null, unlike the primitive
     * productId and platformUserId, which start at 0.
     */
    public Long uid;
    public Long userUniqueId;
    public Long bindId;
    public String token;
    public String zone;
    public String avatarUrl;
    public String accountId;
    public String extendInfo;
    public long productId;
    public String address;
    public String birthday;
    public int gender;
    public String language;
    public int accountType;
    public String countryCode;
    public String unionId;
    public long platformUserId;
    /**
     * Starts as an empty map, so entries can be put without a null check.
     */
    public HashMap<String, SnsBindInfo> mSnsBindList = new HashMap<>();
    public String zoneCode;
    public String accountToken;

    /**
     * Uses the same JSON keys as UserInfoResponse.SnsBindResponse, so the same JSON object parses
     * into either class.
     */
    public static class SnsBindInfo {

        @SerializedName("accessToken")
        public String accessToken;

        @SerializedName("refreshToken")
        public String refreshToken;

        @SerializedName("thirdPartyId")
        public String snsId;

        @SerializedName("accountType")
        public int accountType;
    }

}
