package com.selvanex.teldedex.router.banner;

/**
 * One banner of a page: what it shows and the todo action it runs when tapped.
 */
public class BannerInfo {
    public int id;
    public int pageType;
    public int orderNum;
    public int contentType;
    public String strContentTitle;
    public String strDesc;
    public String strContentUrl;
    public int todoType;
    public String strTodoContent;
}
