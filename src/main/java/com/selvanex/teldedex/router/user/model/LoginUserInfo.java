package com.selvanex.teldedex.router.user.model;

/**
 * The signed-in user.
 */
public class LoginUserInfo {
    public long numberId;
    public String nickname;
    public String avatarUrl;
    public String token;
    /** The phone number bound to the account, if any. */
    public String phone;
}
