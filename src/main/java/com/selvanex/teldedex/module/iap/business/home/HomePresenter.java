package com.selvanex.teldedex.module.iap.business.home;

import android.content.Context;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.business.VipStatus;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.event.GoodsReloadEvent;
import com.selvanex.teldedex.module.iap.payment.event.InventoryEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The VIP home page's presenter: it tells the page when the store's goods were loaded and when the
 * user's purchases (the VIP state) were loaded, and runs a restore of the purchases.
 */
public class HomePresenter {

    public interface HomeView {
        /** A restore could not run or its load failed (restored false). */
        void onRestoreFinished(boolean restored, boolean silent);

        /** The purchases were loaded: 1 when the user is VIP, else 0. */
        void onVipStateChanged(int state);

        void onGoodsLoaded();

        Context getContext();
    }

    private final HomeView view;
    private boolean restoring;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    public void start() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /** Loads the store's goods and the user's purchases again; the outcome reaches the view. */
    public void restorePurchase() {
        if (!IapManager3.getInstance().isAvailable()) {
            view.onRestoreFinished(false, false);
            return;
        }
        restoring = true;
        IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
    }

    public boolean isRestoring() {
        return restoring;
    }

    /** The goods the store offers. */
    public List<GoodsInfo> getItems() {
        List<GoodsInfo> goods = IapService.getInstance().getFirstStore().getGoodsList();
        return goods == null ? new ArrayList<GoodsInfo>() : goods;
    }

    /** How long the VIP lasts: permanent, until a date, or empty for users who are not VIP. */
    public String getVipDuringText() {
        Context context = view.getContext();
        if (context == null || !IapStateAccess.getVipState().isVip()) {
            return "";
        }
        if (IapStateAccess.getVipState().isPermanent()) {
            return context.getString(R.string.iap_vip_str_permanent_vip_at_present);
        }
        return context.getString(R.string.iap_vip_privilege_valid_date, VipStatus.getValidUntilTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsReload(GoodsReloadEvent event) {
        view.onGoodsLoaded();
    }

    /** The view hears the state while the restore flag is still set, so it can show the result. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInventory(InventoryEvent event) {
        if (!event.success && restoring) {
            restoring = false;
            view.onRestoreFinished(false, false);
            return;
        }
        view.onVipStateChanged(IapStateAccess.getVipState().isVip() ? 1 : 0);
        restoring = false;
    }
}
