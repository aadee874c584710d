/*
 * Keeps items in a concurrent map keyed by each item's id and reports every added item to the
 * listener with code 1.
 */
package com.selvanex.teldedex.vivaiap.warehouse;

import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ItemStore<T extends ErrorInfo> implements Warehouse<T> {
    private final ItemListener<T> listener;
    private final Map<String, T> items = new ConcurrentHashMap<>();

    @Override
    public T getGoods(String str) {
        return items.get(str);
    }

    @Override
    public List<T> getGoodsList() {
        // Returns a copy, so later changes to the store don't show in it; the order is not
        // defined.
        return new ArrayList<>(items.values());
    }

    @Override
    public void addItem(T t) {
        if (t != null) {
            // An item with an existing id replaces the old one and still fires the event; a null
            // id makes the map throw NullPointerException.
            items.put(t.getId(), t);
            listener.onItemEvent(1, t);
        }
    }

    @Override
    public void addItems(List<T> list) {
        if (list != null && !list.isEmpty()) {
            for (T item : list) {
                addItem(item);
            }
        }
    }

    public ItemStore(ItemListener<T> itemListener) {
        listener = itemListener;
    }

    @Override
    public List<String> getIds() {
        return new ArrayList<>(items.keySet());
    }

    @Override
    public void clear() {
        // Fires no events.
        items.clear();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
