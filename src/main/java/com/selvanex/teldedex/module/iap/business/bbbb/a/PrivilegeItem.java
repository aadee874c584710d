package com.selvanex.teldedex.module.iap.business.bbbb.a;

/**
 * One VIP privilege: its title, icons for VIP and non-VIP users and the action it opens.
 */
public class PrivilegeItem {
    public String title;
    public String iconUrl;
    public String nonVipIconUrl;
    public int todoCode;
    public String todoParam;
}
