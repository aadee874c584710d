package com.selvanex.teldedex.app.homepage;

import android.util.SparseArray;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;

import java.util.List;

/**
 * Holds the homepage operation data (VIP privileges, price tags, events, goods and the home todo
 * entry) for the VIP pages. Each load answers with the data held, or with an error while none
 * has been received; this build has no homepage operation server, so the VIP pages fall back to
 * their defaults.
 */
public final class HomepageDataCenter {
    private static final HomepageDataCenter INSTANCE = new HomepageDataCenter();

    private List<PrivilegeItem> privileges;
    private SparseArray<List<PayTag>> payTags;
    private List<EventItem> events;
    private List<HomepageTemplateItem> goods;
    private HomepageTemplateItem todoItem;

    private HomepageDataCenter() {
    }

    public static HomepageDataCenter getInstance() {
        return INSTANCE;
    }

    public void loadPrivileges(ApiCallback2<List<PrivilegeItem>> callback) {
        deliver(privileges, callback, "privileges");
    }

    public void loadPayTags(ApiCallback2<SparseArray<List<PayTag>>> callback) {
        deliver(payTags, callback, "pay tags");
    }

    public void loadEvents(ApiCallback2<List<EventItem>> callback) {
        deliver(events, callback, "events");
    }

    public void loadGoodsList(ApiCallback2<List<HomepageTemplateItem>> callback) {
        deliver(goods, callback, "goods");
    }

    /**
     * The entry the home's todo action opens, or null when there is none.
     */
    public HomepageTemplateItem getTodoItem() {
        return todoItem;
    }

    private static <T> void deliver(T data, ApiCallback2<T> callback, String what) {
        if (callback == null) {
            return;
        }
        if (data == null) {
            callback.onError("no homepage " + what + " received");
        } else {
            callback.onSuccess(data);
        }
    }

    private List<HomepageTemplateItem> templateItems;

    /** The template centre's entries from the homepage data, or null while none were received. */
    public List<HomepageTemplateItem> getTemplateItems() {
        return templateItems;
    }
}
