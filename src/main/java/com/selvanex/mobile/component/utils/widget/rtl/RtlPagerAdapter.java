/*
 * Wraps another PagerAdapter and forwards every page call to it with positions unchanged. Data set
 * observers are kept in the wrapper's own DataSetObservable instead of the delegate's. Observers
 * registered on the wrapper therefore hear of changes only through the wrapper's
 * notifyDataSetChanged, not when only the delegate is notified.
 */
package com.selvanex.mobile.component.utils.widget.rtl;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

class RtlPagerAdapter extends PagerAdapter {
    private final DataSetObservable dataSetObservable = new DataSetObservable();
    /**
     * The wrapped adapter, which supplies the pages, count, titles, widths and saved state.
     */
    private final PagerAdapter delegate;

    public RtlPagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the wrapped adapter itself, not this wrapper.
     */
    public PagerAdapter getDelegate() {
        return this.delegate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        this.delegate.destroyItem(viewGroup, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        this.delegate.finishUpdate(viewGroup);
    }

    @Override
    public int getCount() {
        // The count is the delegate's, so the wrapper shows exactly the delegate's pages in the
        // delegate's order.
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
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The delegate creates the page. The returned key is later handed back unchanged to
        // destroyItem, isViewFromObject and setPrimaryItem.
        return this.delegate.instantiateItem(viewGroup, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The delegate, the pager observer held by the base class, and observers held in
        // dataSetObservable are all notified.
        this.delegate.notifyDataSetChanged();
        super.notifyDataSetChanged();
        this.dataSetObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Observers are added to this wrapper's own set, not to the delegate's or the base
        // class's.
        this.dataSetObservable.registerObserver(dataSetObserver);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.delegate.restoreState(parcelable, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        this.delegate.setPrimaryItem(viewGroup, position, object);
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        this.delegate.startUpdate(viewGroup);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // Removal works only on observers that were added through registerDataSetObserver on this
        // wrapper.
        this.dataSetObservable.unregisterObserver(dataSetObserver);
    }
}
