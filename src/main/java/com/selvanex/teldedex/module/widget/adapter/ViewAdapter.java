/*
 * Keeps a data list alongside the views built from it and tells one attached MarqueeView, through
 * java.util.Observable, when the data changes. setData rebuilds every view through the subclass's
 * createView. It then sends "UPDATE_DATA" to the observer, but only if one is attached.
 */
package com.selvanex.teldedex.module.widget.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public abstract class ViewAdapter<T extends View, E> extends Observable {
    protected Context context;
    protected List<T> viewList;
    protected List<E> dataList;
    private MarqueeView observer;
    public abstract T createView(E t);

    public List<T> getViews() {
        List<T> list = this.viewList;
        // Returns an empty list until setData has been given a non-null list.
        return list == null ? Collections.emptyList() : list;
    }

    public void attachObserver(MarqueeView marqueeView) {
        // Only one observer may be attached. A second call throws and names both the adapter and
        // the observer already attached.
        if (!isAttached()) {
            this.observer = marqueeView;
            addObserver(marqueeView);
            return;
        }
        throw new IllegalStateException(String.format("The %s has been attached to the %s!", new Object[]{toString(), this.observer.toString()}));
    }

    private boolean isAttached() {
        return this.observer != null;
    }

    public void setData(List<E> dataList) {
        // A null list is ignored, so the previous data and views are kept.
        if (dataList == null) {
            return;
        }
        this.dataList = dataList;
        this.viewList = new ArrayList();
        for (int i = 0; i < dataList.size(); i++) {
            this.viewList.add(createView(dataList.get(i)));
        }
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        if (isAttached()) {
            // Observable delivers nothing unless the changed flag is set, so setChanged must come
            // before notifyObservers.
            setChanged();
            notifyObservers("UPDATE_DATA");
        }
    }

    public ViewAdapter(Context context) {
        this.context = context;
    }

}
