/*
 * Hosts two tabs, status and download, whose fragments share one container; switching hides both
 * and then adds or shows the chosen one in a single transaction. The two tab containers and the
 * back view share one click listener: the back view finishes the activity, and the tab containers
 * go through switchTab to showTab. While resumed, the activity is registered on the default
 * EventBus. A sticky TabCountEvent adds distinct tab strings to a list shown as a count badge,
 * which opening the download tab clears, and an ExitEvent with code 7 closes the activity.
 */
package com.selvanex.teldedex.component.videofetcher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvanex.teldedex.component.videofetcher.a.ViewTracker;
import com.selvanex.teldedex.component.videofetcher.c.ExitEvent;
import com.selvanex.teldedex.component.videofetcher.c.TabCountEvent;
import com.selvanex.teldedex.component.videofetcher.utils.FetcherLog;
import com.selvanex.teldedex.component.videofetcher.utils.FetcherManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimRes;
import unnamed.IdRes;
import unnamed.LayoutIds;

public class MainFetcherActivity extends FragmentActivity {

    protected TextView statusTab, downloadTab;
    private TextView itemCountView;
    private FrameLayout downloadContainer;
    private LinearLayout statusContainer;
    protected LinearLayout tabLayout;
    private StatusFragment statusFragment;
    private DownloadFragment downloadFragment;
    /**
     * Holds distinct event.tab strings; its size is the number shown in itemCountView.
     */
    private List<String> tabItems;
    /**
     * Sticky events are delivered again on every register in onResume, so this reference
     * comparison stops the same event object from being counted twice.
     */
    private TabCountEvent lastTabCountEvent;

    private void hideFragments(FragmentTransaction transaction) {
        if (statusFragment != null) {
            transaction.hide(statusFragment);
        }
        if (downloadFragment != null) {
            transaction.hide(downloadFragment);
        }
    }

    private void setTabSelected(boolean isStatus) {
        statusTab.setSelected(isStatus);
        downloadTab.setSelected(!isStatus);
    }

    private void initView() {
        tabItems = new ArrayList<>();
        statusTab = (TextView) findViewById(IdRes.tab_status);
        downloadTab = (TextView) findViewById(IdRes.tab_download);
        downloadContainer = (FrameLayout) findViewById(IdRes.tab_download_container);
        statusContainer = (LinearLayout) findViewById(IdRes.tab_status_container);
        itemCountView = (TextView) findViewById(IdRes.tab_item_count);
        tabLayout = (LinearLayout) findViewById(IdRes.fetcher_tablayout);

        ViewTracker.track(MainFetcherActivity.class.getSimpleName(), statusContainer);
        ViewTracker.track(MainFetcherActivity.class.getSimpleName(), downloadContainer);
        downloadContainer.setOnClickListener(tabClickListener);
        statusContainer.setOnClickListener(tabClickListener);
        findViewById(IdRes.fetcher_back).setOnClickListener(tabClickListener);

        // Looking fragments up by their class-name tag reuses instances the FragmentManager
        // restored after recreation, so showTab does not add a second copy.
        statusFragment = (StatusFragment) getSupportFragmentManager()
                .findFragmentByTag(StatusFragment.class.getName());
        downloadFragment = (DownloadFragment) getSupportFragmentManager()
                .findFragmentByTag(DownloadFragment.class.getName());
        showTab(IdRes.tab_status_container);
    }

    private void showTab(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are hidden first, so after commit only the chosen one is shown; an id
        // matching neither container leaves both hidden.
        hideFragments(transaction);

        if (id == IdRes.tab_status_container) {
            if (statusFragment == null) {
                statusFragment = new StatusFragment();
                // This tag must match the lookup in initView for restored instances to be found.
                transaction.add(IdRes.fetcher_container, statusFragment, StatusFragment.class.getName());
            } else {
                transaction.show(statusFragment);
            }
            setTabSelected(true);
        } else if (id == IdRes.tab_download_container) {
            if (downloadFragment == null) {
                downloadFragment = new DownloadFragment();
                transaction.add(IdRes.fetcher_container, downloadFragment, DownloadFragment.class.getName());
            } else {
                transaction.show(downloadFragment);
            }
            setTabSelected(false);

            // opening the download tab clears the pending item counter
            if (itemCountView != null && itemCountView.getVisibility() == View.VISIBLE) {
                itemCountView.setVisibility(View.GONE);
                if (tabItems != null && !tabItems.isEmpty()) tabItems.clear();
            }
        }
        transaction.commit();
    }


    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == IdRes.fetcher_back) {
                // Skips a second finish call when the activity is already finishing.
                if (!isFinishing())
                    finish();
            } else  // tab click
                switchTab(MainFetcherActivity.this, v.getId());
        }
    };

    @Override
    public void onBackPressed() {
        // Back is passed to whichever fragment is visible; the activity finishes with the custom
        // animation only when neither fragment exists or both are hidden.
        if (statusFragment != null && !statusFragment.isHidden()) {
            FetcherLog.log("ruomiz", "statusfragment--onBackPressed");
            statusFragment.handleBack();
        } else if (downloadFragment != null && !downloadFragment.isHidden()) {
            downloadFragment.handleBack();
            FetcherLog.log("ruomiz", "mDownloadFragment");
        } else {
            finish();
            overridePendingTransition(AnimRes.enter, AnimRes.exit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fetcher_act_main);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared FetcherManager instance when this activity is destroyed.
        FetcherManager.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(ExitEvent event) {
        // Only exit code 7 closes this screen; other codes are ignored.
        if (event.code == 7 && !isFinishing()) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the unconditional register in onResume, since EventBus rejects registering
        // the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Being sticky, the most recently posted TabCountEvent is also delivered right when onResume
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTabCount(TabCountEvent event) {
        FetcherLog.log("ruomiz", "onTabCount");
        if (tabItems == null || event == lastTabCountEvent)
            return;
        lastTabCountEvent = event;
        // A tab string already in the list leaves the count unchanged.
        if (tabItems.isEmpty() || !tabItems.contains(event.tab)) {
            tabItems.add(event.tab);
            itemCountView.setVisibility(View.VISIBLE);
            itemCountView.setText(tabItems.size() + "");
            FetcherLog.log("ruomiz", "add count--" + tabItems.size());
        }
    }


    /**
     * Entry point used by the click listener; it runs showTab on the given activity instance.
     */
    public static void switchTab(MainFetcherActivity fa, int id) {
        fa.showTab(id);
    }
}
