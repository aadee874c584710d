/*
 * Abstract base for pager-hosted effect fragments that put off loading data until their view
 * exists and they are visible. onCreateView inflates getLayoutId and calls initView, which may
 * assign mViewPager. When it does, each page selection in that inner pager is posted to the
 * default EventBus. tryLazyLoad is called from both onCreateView and setUserVisibleHint, so
 * loadData runs on whichever call comes last, and only once until setLazyLoaded(false) resets the
 * flag. Disposables gathered in compositeDisposable are cleared when the view is destroyed.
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
import com.selvanex.teldedex.explorer.music.adapter.MusicTabPagerAdapter;
import com.selvanex.teldedex.explorer.music.event.MusicActionEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEffectFragment extends Fragment {
    protected XYViewPager mViewPager;
    protected MusicTabPagerAdapter effectAdapter;
    protected View rootView;
    /**
     * Set once loadData has run and never cleared by this class, so a recreated view does not load
     * again unless setLazyLoaded(false) is called first.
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
        // The visibility hint can arrive before onCreateView, while rootView is still null; the
        // later call from onCreateView then does the load.
        if (rootView != null && getUserVisibleHint() && !lazyLoaded) {
            AppLog.log("Robin Music Effect ViewPage LazyLoad  = ");
            loadData();
            lazyLoaded = true;
        }
    }

    public void setLazyLoaded(boolean lazyLoaded) {
        this.lazyLoaded = lazyLoaded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A new container is created for each view, so subscriptions from an earlier view do not
        // share it.
        compositeDisposable = new CompositeDisposable();
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        // Only non-null here if initView assigned it; otherwise no page events are posted.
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

                    AppLog.log("Music Effect onPageSelected = " + position);
                    // Posts the fixed value 1 together with the selected position for other
                    // components to handle.
                    EventBus.getDefault().post(new MusicActionEvent(1, position));
                }
            });
        }
        tryLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            // clear disposes the current subscriptions but leaves the container usable.
            compositeDisposable.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }
}
