package com.selvanex.teldedex.module.iap.business.model;

/**
 * The user shown at the top of the membership page: nickname, VIP flag and the status line
 * (its description) under the name.
 */
public class VipUserInfo {
    private String nickname;
    private boolean vip;
    private CharSequence statusText;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setStatusText(CharSequence statusText) {
        this.statusText = statusText;
    }

    /** The status line: VIP in use, until when, or not a VIP. */
    public CharSequence getDescription() {
        return statusText;
    }
}
