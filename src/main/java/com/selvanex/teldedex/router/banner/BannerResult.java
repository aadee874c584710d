/*
 * Holds one banner entry that Gson fills from JSON with single-letter keys; each entry nests an
 * event with a resource address and a jump event.
 */
package com.selvanex.teldedex.router.banner;

import com.google.gson.annotations.SerializedName;

public class BannerResult {

    /**
     * When a key is absent from the JSON, Gson leaves int fields at 0 and object fields null.
     */
    @SerializedName("a")
    public int orderNum;           // 排序

    @SerializedName("b")
    public int contentType;        // banner类型

    @SerializedName("c")
    public String contentTitle;    // 标题

    @SerializedName("d")
    public BannerEvent event;      // 事件

    @SerializedName("e")
    public int pageType;           // 页面类型

    @SerializedName("f")
    public int id;

    @SerializedName("i")
    public String desc;

    // ---------- 内部类 ----------

    public static class BannerEvent {
        @SerializedName("a")
        public String contentUrl;          // 资源地址

        @SerializedName("b")
        public TodoEvent todoEvent;        // 跳转的事件
    }

    public static class TodoEvent {
        @SerializedName("a")
        public int todoCode;               // eventCode

        @SerializedName("b")
        public String todoContent;         // 事件跳转的内容
    }
}
