package com.selvanex.teldedex.module.iap.business;

import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;

/**
 * Base for IAP fragments. The hooks below are no-ops for subclasses to override.
 */
public abstract class IapBaseFragment extends Fragment {
    /**
     * True only between onResume and onPause.
     */
    private boolean isForeground = false;

    protected Handler handler = new Handler();
    /**
     * A runnable posted to handler must be stored here so onDestroy removes it. Only this one
     * runnable is removed.
     */
    protected Runnable pendingRunnable;

    public boolean isForeground() {
        return isForeground;
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    public abstract void loadData();

    public void onBackPressed() {

    }

    public void onShow() {

    }

    public void onHide() {

    }

    public void onRefresh() {

    }

    public void onNewIntent(Intent intent) {

    }

    /** Reruns the buy flow of the selected goods (the page's retry after a failed payment). */
    public void onBuyClick() {

    }

    /** Rereads the purchase state after it changed elsewhere (a restore). */
    public void refreshPayState() {

    }

    public void onRestoreClick() {

    }

    /** Called once a restore was sent to the store; its result comes back as store events. */
    public void onRestoreRequested() {

    }

    public void onPurchaseStateChanged() {

    }

    public void onBillingReady() {

    }

    public void onOffersRefresh() {

    }
}
