/*
 * Maps a login reply whose JSON keys are mostly single letters onto Java fields via Gson. Fields
 * with SerializedName take the given key. The rest, such as b, c, d and e, use their own field
 * name as the key under Gson's default naming. Nested classes mirror nested JSON objects.
 */
package com.selvanex.teldedex.router.user.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 登录返回数据
 */

public class LoginResponse {
    @SerializedName("a")
    public TokenBean tokenBean;
    public String b;
    public DBean d;
    public CBean c;

    @SerializedName("f")
    public List<String> permissionList;

    /**
     * Read from key g as string keys with integer values. It stays null when the key is absent.
     */
    @SerializedName("g")
    public HashMap<String, Integer> invite;

    public EBean e;

    static public class EBean {
        public String a;
    }

    public static class CBean {
        public String a;
    }

    static public class DBean {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
    }


    /**
     * Token string and expiry number, read from keys a and b of the nested object under key a.
     */
    static public class TokenBean {
        @SerializedName("a")
        public String token;
        @SerializedName("b")
        public int tokenExpireTime;
    }
}
