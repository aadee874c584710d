/*
 * Pairs a payload of any type with an integer type tag and a view-holder class. Static helpers
 * build a fully tagged item in one call, test for a missing item or payload, and compare two
 * items.
 */
package com.selvanex.teldedex.unit.model;

import android.text.TextUtils;

import com.selvanex.teldedex.unit.adapter.BaseContentVH;

public class BaseItem<DATA> {
    private Class<? extends BaseContentVH> viewHolder;
    private int itemType;
    protected DATA data;

    public BaseItem(DATA data) {
        this.data = data;
    }

    public BaseItem() {
    }

    /**
     * Two nulls match; otherwise both items need the same type tag and a non-null view-holder
     * class. When both payloads are null, the holder class names alone decide; when exactly one is
     * null the result is false; otherwise the class names and data.equals must both agree.
     * Example: two items of type 7 with the same holder class and equal payloads match, but a
     * different type tag gives false before any data is read.
     */
    public static boolean areSameData(BaseItem item1, BaseItem item2) {
        if (item1 == null && item2 == null) {
            return true;
        }
        if (item1 == null || item2 == null) {
            return false;
        }
        if (item1.getItemType() != item2.getItemType()) {
            return false;
        }
        if (item1.getViewHolderClass() == null || item2.getViewHolderClass() == null) {
            return false;
        }
        if (item1.getData() == null && item2.getData() == null) {
            return TextUtils.equals(item1.getViewHolderClass().getName(), item2.getViewHolderClass().getName());
        }
        if (item1.getData() == null) {
            return false;
        }
        if (item2.getData() == null) {
            return false;
        }
        return TextUtils.equals(item1.getViewHolderClass().getName(), item2.getViewHolderClass().getName()) && item1.getData().equals(item2.getData());

    }

    public static boolean noDataItem(BaseItem item) {
        if (item == null) {
            return true;
        }
        return item.getData() == null;
    }


    public static boolean isNullItem(BaseItem item) {
        return item == null;
    }

    /**
     * Sets type and holder after construction without checking either, so a null holder gives an
     * item that areSameData never treats as equal to anything.
     */
    public static <T> BaseItem getItem(int itypeItem, Class<? extends BaseContentVH> vh, T data) {
        BaseItem<T> item = new BaseItem<>(data);
        item.setItemType(itypeItem);
        item.setViewHolder(vh);
        return item;
    }

    public int getItemType() {
        return itemType;
    }

    public Class<? extends BaseContentVH> getViewHolderClass() {
        return viewHolder;
    }

    public DATA getData() {
        return data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setViewHolder(Class<? extends BaseContentVH> viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setData(DATA data) {
        this.data = data;
    }
}
