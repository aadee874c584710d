package com.selvanex.teldedex.vivaiap.warehouse;

import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

import java.util.List;

/**
 * An in-memory store of items keyed by their id.
 */
public interface Warehouse<T extends ErrorInfo> {
    T getGoods(String id);

    List<T> getGoodsList();

    void addItem(T t);

    void addItems(List<T> list);

    List<String> getIds();

    void clear();

    boolean isEmpty();
}
