/*
 * Studio screen with two tabs in a ViewPager: a VideoListFragment and a fragment supplied by
 * StudioRouter. onCreate fills the fragments array before setting the adapter, which serves pages
 * straight from that array, and TabLayout takes its tab titles from getPageTitle. The back button
 * and finishOnResume both close the screen.
 */
package com.solletor.videomakermaster;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.router.StudioRouter;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.VideoListFragment;
import unnamed.ViewIds;

public class MyStudioActivity extends EventActivity {

    public Fragment[] fragments;
    public boolean finishOnResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activityMyStudio);
        fragments = new Fragment[2];
        ((ImageView) findViewById(ViewIds.imgStudioBack)).setOnClickListener(this::_lambda$onCreate$0$MyStudioActivity);
        TabLayout tabLayout = (TabLayout) findViewById(ViewIds.studioTabLayout);
        ViewPager viewPager = (ViewPager) findViewById(ViewIds.studioViewPager);
        tabLayout.setupWithViewPager(viewPager);
        fragments[0] = VideoListFragment.newInstance();
        fragments[1] = StudioRouter.getStudioFragmentNew();

        // The adapter must be set after both array slots are filled because getItem reads them;
        // the second argument is passed on to FragmentPagerAdapter.
        viewPager.setAdapter(new MyStudioPagerAdapter(getSupportFragmentManager(), 1));

    }

    public void _lambda$onCreate$0$MyStudioActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (finishOnResume) {
            finishOnResume = false;
            finish();
        }
    }

    public class MyStudioPagerAdapter extends FragmentPagerAdapter {
        public final MyStudioActivity activity;

        public MyStudioPagerAdapter(FragmentManager layoutInflater, int hops) {
            super(layoutInflater, hops);
            activity = MyStudioActivity.this;
        }

        @Override
        public Fragment getItem(int viewResources) {
            // Returns the stored instance, so each page is the fragment built in onCreate.
            return MyStudioActivity.this.fragments[viewResources];
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the array length, so adding a tab means changing both.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            if (i == 0) {
                return activity.getString(AppStringIds.videoListTabTitle);
            } else if (i == 1) {
                return activity.getString(AppStringIds.studioTabTitle);
            }
            // Positions other than 0 and 1 get a placeholder title, which is not reached while
            // getCount returns 2.
            return "Nothing";
        }
    }
}
