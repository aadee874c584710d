package com.selvanex.teldedex.router.user.model;

/**
 * The signed-in user.
 */
public class LoginUserInfo {
    public long numberId;
    public String nickname;
    public String avatarUrl;
}
