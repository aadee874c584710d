package com.selvanex.teldedex.router.banner;

import unnamed.qr1;

/**
 * Annotation letters are unique within each class and restart at "a" in each nested class.
 */
public class BannerResult {

    @qr1("a")
    public int orderNum;           // 排序

    @qr1("b")
    public int contentType;        // banner类型

    @qr1("c")
    public String contentTitle;    // 标题

    @qr1("d")
    public BannerEvent event;      // 事件

    @qr1("e")
    public int pageType;           // 页面类型

    @qr1("f")
    public int id;

    /**
     * desc takes "i", skipping "g" and "h".
     */
    @qr1("i")
    public String desc;

    // ---------- 内部类 ----------

    public static class BannerEvent {
        @qr1("a")
        public String contentUrl;          // 资源地址

        @qr1("b")
        public TodoEvent todoEvent;        // 跳转的事件
    }

    public static class TodoEvent {
        @qr1("a")
        public int todoCode;               // eventCode

        @qr1("b")
        public String todoContent;         // 事件跳转的内容
    }
}
