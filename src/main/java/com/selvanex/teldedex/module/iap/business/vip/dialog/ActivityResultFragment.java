/*
 * Starts an activity for a result through a headless fragment attached to a FragmentActivity, and
 * finishes that host activity when the result code 3438 comes back. FragmentLauncher.launch reuses
 * the fragment stored under its tag, or adds a new one with commitNow, before calling
 * startActivityForResult with request code 1326. The overridden startActivityForResult does not
 * launch at once. It waits until the fragment's lifecycle reaches ON_RESUME, launches, and then
 * removes its one-shot observer.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;


public final class ActivityResultFragment extends Fragment {
    public static final FragmentLauncher Companion = new FragmentLauncher();
    private HashMap viewCache;

    public static void launch(FragmentActivity activity, Intent intent) {
        Companion.launch(activity, intent);
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity;
        super.onActivityResult(requestCode, resultCode, data);
        // 3438 is the code VipOpenSuccActivityStyle sets from its confirm button when it was
        // opened from edit. Any other result code leaves the host activity running.
        if (resultCode == 3438 && (activity = getActivity()) != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        // 执行启动
        final Runnable dispatch = () -> ActivityResultFragment.super.startActivityForResult(intent, requestCode);

        // 使用 LifecycleObserver 来管理生命周期，等到 onResume 时再启动，之后移除监听
        getLifecycle().addObserver(new LifecycleObserver() {
            // A lifecycle registry brings a newly added observer up to the current state, so if
            // the fragment is already resumed the launch runs right away.
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onResume() {
                dispatch.run();
                // Removing the observer here keeps each later resume from launching the same
                // intent again.
                ActivityResultFragment.this.getLifecycle().removeObserver(this);
            }
        });
    }

    public static final class FragmentLauncher {
        private FragmentLauncher() {
        }

        public final void launch(FragmentActivity activity, Intent intent) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Fragment fragment = manager.findFragmentByTag("FragmentForActivityResult");
            if (fragment == null) {
                fragment = new ActivityResultFragment();
                fragment.setArguments(new Bundle());
                // commitNow attaches the fragment synchronously, because a plain commit would
                // leave it unattached when startActivityForResult runs on the next line.
                manager.beginTransaction().add(fragment, "FragmentForActivityResult").commitNow();
            }
            fragment.startActivityForResult(intent, 1326);
        }
    }
}
