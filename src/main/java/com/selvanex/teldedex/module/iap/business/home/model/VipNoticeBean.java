package com.selvanex.teldedex.module.iap.business.home.model;

/**
 * The user's VIP change-notice setting as the server keeps it: state 1 means a notice is set.
 */
public class VipNoticeBean {
    public String userId;
    public int state;
    public int noticeType;
    public String noticeAccount;
    public String productId;

    public VipNoticeBean() {
    }

    public VipNoticeBean(String userId, int state, int noticeType, String noticeAccount, String productId) {
        this.userId = userId;
        this.state = state;
        this.noticeType = noticeType;
        this.noticeAccount = noticeAccount;
        this.productId = productId;
    }
}
