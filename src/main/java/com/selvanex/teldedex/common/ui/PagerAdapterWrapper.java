/*
 * Wraps another PagerAdapter and forwards every page operation to it, while keeping its own
 * DataSetObservable for the observers registered on the wrapper. Change notifications take one
 * route: notifyDataSetChanged goes to the wrapped adapter, which reports back through a Delegate
 * observer. The wrapper then runs the base PagerAdapter notification and notifies its own
 * observers. registerDelegateObserver must be called for that return path to exist; until then,
 * the wrapper's observers receive nothing.
 */
package com.selvanex.teldedex.common.ui;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

class PagerAdapterWrapper extends PagerAdapter {
    private final PagerAdapter delegate;
    private final DataSetObservable observable = new DataSetObservable();

    /**
     * Carries the wrapped adapter's notifications back to the wrapper. onChanged runs the base
     * notification before notifying the wrapper's observers, while onInvalidated skips the base
     * step.
     */
    class Delegate extends DataSetObserver {
        Delegate() {
        }

        @Override
        public void onChanged() {
            PagerAdapterWrapper.this.callSuperNotifyDataSetChanged();
            PagerAdapterWrapper.this.observable.notifyChanged();
        }

        @Override
        public void onInvalidated() {
            PagerAdapterWrapper.this.observable.notifyInvalidated();
        }
    }

    public PagerAdapterWrapper(PagerAdapter wrapped) {
        this.delegate = wrapped;
    }

    public void registerDelegateObserver() {
        // Each call registers a new observer, so calling this twice doubles every notification.
        this.delegate.registerDataSetObserver(new Delegate());
    }

    public PagerAdapter getDelegate() {
        return this.delegate;
    }

    private void callSuperNotifyDataSetChanged() {
        // Runs PagerAdapter's own notifyDataSetChanged, which bypasses the override below and so
        // does not loop back into the wrapped adapter.
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.delegate.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return this.delegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.delegate.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return this.delegate.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return this.delegate.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        this.delegate.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go to the wrapper's observable, not to the wrapped adapter's.
        this.observable.registerObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        this.delegate.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }
}
