/*
 * Abstract base for pager-hosted music fragments that load data lazily, relay inner page
 * selections over the default EventBus and stay registered with that bus while their view exists.
 * onCreateView inflates getLayoutId and calls initView so the subclass can assign mViewPager and
 * pagerAdapter. It then attaches the page listener and registers with the bus if needsEventBus
 * returns true; onDestroyView clears disposables and unregisters. tryLazyLoad runs from
 * onViewCreated and setUserVisibleHint, so loadData fires once, after the view exists and the
 * fragment is visible. refreshCurrentFragment asks the adapter for the fragment at the pager's
 * current item and refreshes it.
 */
package com.selvanex.teldedex.explorer.music;

import io.reactivex.disposables.CompositeDisposable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ui.XYViewPager;
import com.selvanex.teldedex.explorer.music.adapter.MusicItemPagerAdapter;
import com.selvanex.teldedex.explorer.music.event.MusicActionEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMusicFragment extends Fragment {
    protected XYViewPager mViewPager;
    protected MusicItemPagerAdapter pagerAdapter;
    protected View rootView;
    /**
     * Set after the first loadData and never reset here, so a recreated view skips loading unless
     * setLazyLoaded(false) is called.
     */
    private boolean lazyLoaded;
    protected CompositeDisposable compositeDisposable;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void loadData();

    public void onSelectionChanged(boolean mIsSelected) {

    }

    /**
     * Loads data once, as soon as the view exists and the page is visible.
     */
    public void tryLazyLoad() {
        if (rootView != null && getUserVisibleHint() && !lazyLoaded) {
            AppLog.log("Dana Music ViewPage LazyLoad  = ");
            loadData();
            lazyLoaded = true;
        }
    }

    public void setLazyLoaded(boolean lazyLoaded) {
        this.lazyLoaded = lazyLoaded;
    }

    public boolean needsEventBus() {
        return true;
    }

    public void refreshCurrentFragment() {
        // Either field stays null unless initView assigns it, and then there is nothing to
        // refresh.
        if (mViewPager == null || pagerAdapter == null) {
            return;
        }
        int index = mViewPager.getCurrentItem();
        // The fragment comes from the adapter's getItem at the pager's current index; results of
        // any other type are ignored.
        Fragment fragment = pagerAdapter.getItem(index);
        if (fragment instanceof MusicSubBaseFragment) {
            ((MusicSubBaseFragment) fragment).refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        compositeDisposable = new CompositeDisposable();
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    AppLog.log("Music onPageSelected = " + position);
                    // Posts the fixed value 1 with the selected position, the same event shape as
                    // the effect pager uses.
                    EventBus.getDefault().post(new MusicActionEvent(1, position));
                }
            });
        }
        // The isRegistered check stops a second register when onCreateView runs again for the same
        // instance, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this) && needsEventBus()) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // Pairs with the registration in onCreateView, so bus events stop reaching the fragment
        // once its view is gone.
        if (EventBus.getDefault().isRegistered(this) && needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here the lazy load is tried once the view is created, not inside onCreateView; rootView
        // is already set by then.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }
}
