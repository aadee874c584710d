/*
 * Lets the user buy coin packages, either as a plain coin purchase (trade mode 0) or as a checkout
 * that must cover a subtotal passed in the launching intent. onCreate binds the views and the
 * login row; onResume then loads the goods list from the region's action handler and, once, builds
 * the summary rows and an amount-sorted, filtered package list. Tapping a package runs purchase,
 * which moves the step field from STEP_PAY_CLIENT through STEP_CONSUME to STEP_PAY_TEMPLATE. Back
 * presses, the back buttons and the account dialog are ignored until step returns to STEP_NONE.
 * Once the store returns a purchase, the flow opens PayResultAct when needed and finishes this
 * activity.
 */
package com.bradalio.eeyeful.iap;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.eeyeful.iap.coin.pay.PayResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import unnamed.ActionHandler;
import unnamed.AppStringIds;
import unnamed.BaseActivity;
import unnamed.CoinDialog;
import unnamed.CoinSku;
import unnamed.ConfirmDialog;
import unnamed.EventTracker;
import unnamed.IapManager;
import unnamed.LayoutIds2;
import unnamed.LoginActivity;
import unnamed.PayCallback;
import unnamed.PayChannel;
import unnamed.PayDialog;
import unnamed.PurchaseInfo;
import unnamed.RegionLocaleInfo;
import unnamed.SubCoinAdapter;
import unnamed.ToastUtil;
import unnamed.UserCenter;
import unnamed.ViewIds;

public final class CoinTradeAct extends BaseActivity {

    public static final Companion COMPANION = new Companion();
    /**
     * Login state as last applied by refreshLoginState; onResume compares it with UserCenter to
     * notice a login or logout made on another screen.
     */
    public boolean isLoggedIn;
    /**
     * Set the first time the goods list is non-empty, so the summary rows and the package list are
     * built only once per activity instance.
     */
    public boolean contentShown;
    /**
     * Set when the user leaves for the store from the empty-list tips panel; the next onResume
     * then reloads the goods instead of only redrawing.
     */
    public boolean needRefresh;
    /**
     * Limits the show event to one report per activity instance.
     */
    public boolean showTracked;
    public ConstraintLayout viewTips;
    public View viewSubtotal;
    public View viewBalance;
    public View viewRequired;
    public RecyclerView recyclerView;
    /**
     * Progress dialog, created on first use through getPayDialog and reused for every later
     * showLoading call.
     */
    public final Lazy<PayDialog> payDialog = LazyKt.lazy(new Function0<PayDialog>() {
        @Override
        public PayDialog invoke() {
            return new PayDialog(CoinTradeAct.this);
        }
    });
    /**
     * Request code for every PayResultAct launch; onActivityResult matches on it.
     */
    public final int requestCode = 8193;
    /**
     * Payment progress; any value other than STEP_NONE blocks back navigation, the account dialog
     * and a second purchase.
     */
    public TradeStep step = TradeStep.STEP_NONE;

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Order used by purchase: STEP_PAY_CLIENT while the store flow runs, STEP_CONSUME once the
     * store reports a purchase, and STEP_PAY_TEMPLATE after the order consume call returns; the
     * final observers and onFailure reset to STEP_NONE.
     */
    public enum TradeStep {
        STEP_NONE,
        STEP_PAY_CLIENT,
        STEP_CONSUME,
        STEP_PAY_TEMPLATE
    }

    public final PayDialog getPayDialog() {
        return this.payDialog.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A RESULT_OK (-1) from the result screen closes this activity as well; other result codes
        // leave it open.
        if (requestCode == this.requestCode && resultCode == -1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while a payment is in progress
        if (this.step != TradeStep.STEP_NONE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.eeyeful_coin_trade_act);
        CoinTradeAct coinTradeAct = CoinTradeAct.this;
        CoinTradeAct coinTradeAct2 = coinTradeAct;
        int i2 = Build.VERSION.SDK_INT;
        View decorView = coinTradeAct2.getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (i2 >= 23) {
            View decorView2 = coinTradeAct2.getWindow().getDecorView();
            decorView2.setSystemUiVisibility(systemUiVisibility);
        }
        coinTradeAct2.getWindow().clearFlags(67108864);
        coinTradeAct2.getWindow().addFlags(Integer.MIN_VALUE);
        Window window = coinTradeAct2.getWindow();
        window.setStatusBarColor(-16777216);
        AppCompatTextView appCompatTextView = (AppCompatTextView) coinTradeAct2.findViewById(ViewIds.tvBack);
        AppCompatImageView appCompatImageView = (AppCompatImageView) coinTradeAct2.findViewById(ViewIds.btnBackId);
        // Both back controls use the same guard as onBackPressed, so neither can close the screen
        // mid-payment.
        appCompatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (step != TradeStep.STEP_NONE) {
                    return;
                }
                finish();
            }
        });
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (step != TradeStep.STEP_NONE) {
                    return;
                }
                finish();
            }
        });
        View findViewById = coinTradeAct2.findViewById(ViewIds.viewTips);
        coinTradeAct2.viewTips = (ConstraintLayout) findViewById;
        View findViewById2 = coinTradeAct2.findViewById(ViewIds.viewSubtotal);
        coinTradeAct2.viewSubtotal = findViewById2;
        View findViewById3 = coinTradeAct2.findViewById(ViewIds.viewBalance);
        coinTradeAct2.viewBalance = findViewById3;
        View findViewById4 = coinTradeAct2.findViewById(ViewIds.viewRequired);
        coinTradeAct2.viewRequired = findViewById4;
        View findViewById5 = coinTradeAct2.findViewById(ViewIds.recyclerViewId);
        RecyclerView coinList = (RecyclerView) findViewById5;
        coinTradeAct2.recyclerView = coinList;
        // Adds the gap between rows; the adapter and the layout manager are attached later by
        // setupCoinList.
        coinList.addItemDecoration(new TopSpacingDecoration());
        // Only the login row is set up here; the goods list is first drawn by onResume, which
        // always follows onCreate.
        coinTradeAct2.refreshLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds the login row only if the state changed while this screen was hidden, for
        // example after returning from LoginActivity.
        if (this.isLoggedIn != UserCenter.INSTANCE.isLoggedIn()) {
            refreshLoginState();
        }
        // After a store visit, the goods are reloaded asynchronously and refreshContent runs only
        // if that load succeeds; the return skips the direct redraw below.
        if (this.needRefresh) {
            refreshSkus();
            this.needRefresh = false;
            return;
        }
        refreshContent();
    }

    /**
     * Reloads the goods on an io thread with the loading dialog shown, then redraws on the main
     * thread; with no handler or a null Single nothing happens and no dialog appears.
     */
    public final void refreshSkus() {
        ActionHandler b2 = RegionLocaleInfo.Companion.getInstance().getActionHandler();
        if (b2 != null) {
            Single<Boolean> b3 = b2.checkGoodsLoaded();
            if (b3 != null) {
                showLoading(true, getString(AppStringIds.loading));
                b3.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        showLoading(false, null);
                        refreshContent();
                    }

                    @Override
                    public void onError(Throwable th) {
                        // On error the dialog closes, the content stays as it was and no message
                        // is shown.
                        showLoading(false, null);
                    }
                });
            }
        }
    }

    /**
     * Binds the login row from UserCenter and caches the result in isLoggedIn: when logged out
     * only the login link shows; when logged in the account id shows, and tapping it opens the
     * account dialog.
     */
    public final void refreshLoginState() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(ViewIds.tvLogin);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById(ViewIds.tvLoginInfo);
        appCompatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The login link always opens LoginActivity; the new state is picked up by
                // onResume on return.
                Context context = CoinTradeAct.this;
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
        UserCenter userCenter = UserCenter.INSTANCE;
        // Assigns the field and tests it in one step; visibility 0 shows a view and 8 removes it
        // from layout.
        if (!(this.isLoggedIn = userCenter.isLoggedIn())) {
            appCompatTextView.setVisibility(0);
            appCompatTextView2.setVisibility(8);
            return;
        }
        UserInfo userInfo = userCenter.getUserInfo();
        appCompatTextView.setVisibility(8);
        // A null UserInfo leaves the account text empty.
        appCompatTextView2.setText(userInfo != null ? userInfo.accountId : null);
        appCompatTextView2.setVisibility(0);
        appCompatTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (step != TradeStep.STEP_NONE) {
                    return;
                }
                CoinDialog coinDialog = new CoinDialog(new CoinDialog.CoinDialogListener() {
                    @Override
                    public void onCoinClick() {
                    }

                    @Override
                    public void onAgreementClick() {
                        ActionHandler handler = RegionLocaleInfo.Companion.getInstance().getActionHandler();
                        if (handler != null) {
                            handler.showEeyefulProtocol(CoinTradeAct.this);
                        }
                    }

                    @Override
                    public void onLogoutClick() {
                        showLogoutConfirm();
                    }
                });
                Bundle bundle = new Bundle();
                // The dialog gets the current primary coin balance under keyCoin.
                bundle.putLong("keyCoin", IapManager.Companion.get().getBillingState().getPrimaryAmount());
                coinDialog.setArguments(bundle);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                coinDialog.show(supportFragmentManager, "accountCoin");
            }
        });
    }

    public final void refreshContent() {
        // The handler comes from the region singleton and may be null, which is treated like an
        // empty goods list.
        ActionHandler b2 = RegionLocaleInfo.Companion.getInstance().getActionHandler();
        Collection<CoinSku> collection = b2 != null ? b2.buildGoodsList() : null;
        // With no goods only the tips panel shows, and its button opens the store; otherwise the
        // trade views are shown and filled once, guarded by contentShown, so later calls with
        // goods change nothing.
        if (collection == null || collection.isEmpty()) {
            this.viewTips.setVisibility(0);
            this.viewSubtotal.setVisibility(8);
            this.viewBalance.setVisibility(8);
            this.viewRequired.setVisibility(8);
            this.recyclerView.setVisibility(8);
            ((LinearLayout) findViewById(ViewIds.btnTips)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionHandler handler = RegionLocaleInfo.Companion.getInstance().getActionHandler();
                    if (handler != null) {
                        handler.openStoreLink(CoinTradeAct.this);
                    }
                    // Reload the coin list once the user comes back
                    needRefresh = true;
                }
            });
        } else if (!this.contentShown) {
            this.viewTips.setVisibility(8);
            this.viewSubtotal.setVisibility(0);
            this.viewBalance.setVisibility(0);
            this.viewRequired.setVisibility(0);
            this.recyclerView.setVisibility(0);
            this.contentShown = true;
            showTradeInfo();
        }
    }

    /**
     * On confirm the session ends, LoginActivity opens and the login row is re-bound at once, so
     * it already reads as logged out when the user comes back.
     */
    public final void showLogoutConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserCenter.INSTANCE.logout();
                Context context = CoinTradeAct.this;
                context.startActivity(new Intent(context, LoginActivity.class));
                refreshLoginState();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPaymentMode", true);
        confirmDialog.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        confirmDialog.show(supportFragmentManager, "logoutConfirm");
    }

    public final void showTradeInfo() {
        // Mode 0, also the default when the extra is absent, is a plain coin purchase; any other
        // value is treated as checkout.
        int tradeMode = getIntent().getIntExtra("trade_mode", 0);
        TextView tvTitle = (AppCompatTextView) findViewById(ViewIds.tvTitle);
        long required = 0L;
        long subtotal;
        // In mode 0 the three summary rows are hidden, and subtotal and required stay 0, so no
        // package is filtered out.
        if (tradeMode == 0) {
            this.viewSubtotal.setVisibility(8);
            this.viewBalance.setVisibility(8);
            this.viewRequired.setVisibility(8);
            tvTitle.setText(getString(AppStringIds.purchaseCoinsTitle));
            subtotal = 0L;
        } else {
            // The subtotal defaults to 0 when the extra is absent.
            subtotal = getIntent().getLongExtra("trade_subtotal", 0L);
            TextView tvSubTotalTitle = (AppCompatTextView) this.viewSubtotal.findViewById(ViewIds.tvSubTitle);
            tvSubTotalTitle.setText(getString(AppStringIds.subtotalTitle));
            TextView tvSubTotalCoin = (AppCompatTextView) this.viewSubtotal.findViewById(ViewIds.tvCoin);
            tvSubTotalCoin.setText(String.valueOf(subtotal));
            long balance = IapManager.Companion.get().getBillingState().getPrimaryAmount();
            TextView tvBalanceTitle = (AppCompatTextView) this.viewBalance.findViewById(ViewIds.tvSubTitle);
            tvBalanceTitle.setText(getString(AppStringIds.balanceTitle));
            TextView tvBalanceCoin = (AppCompatTextView) this.viewBalance.findViewById(ViewIds.tvCoin);
            tvBalanceCoin.setText(String.valueOf(balance));
            TextView tvRequiredTitle = (AppCompatTextView) this.viewRequired.findViewById(ViewIds.tvSubTitle);
            tvRequiredTitle.setText(getString(AppStringIds.requiredTitle));
            TextView tvRequiredCoin = (AppCompatTextView) this.viewRequired.findViewById(ViewIds.tvCoin);
            // The required amount is the shortfall clamped at zero: subtotal 800 with balance 300
            // gives 500; with balance 1000 it gives 0.
            required = RangesKt.coerceAtLeast(subtotal - balance, 0L);
            tvRequiredCoin.setText(String.valueOf(required));
            tvTitle.setText(getString(AppStringIds.checkoutTitle));
            int visibility;
            // With a zero or negative balance both the balance row and the required row are
            // hidden; the required amount then equals or exceeds the subtotal.
            if (balance <= 0L) {
                this.viewBalance.setVisibility(8);
                visibility = 8;
            } else {
                visibility = 0;
                this.viewBalance.setVisibility(0);
            }
            this.viewRequired.setVisibility(visibility);
        }
        // The computed required amount decides which packages are offered.
        setupCoinList(tradeMode, subtotal, required, this.viewRequired);
    }

    /**
     * Shows or hides the dialog; repeated calls with the same flag do nothing, and the message is
     * set only when the dialog is newly shown, so a second show with other text keeps the first
     * text.
     */
    public final void showLoading(boolean z, String str) {
        if (!z) {
            if (getPayDialog().isShowing()) {
                getPayDialog().dismiss();
            }
        } else if (!getPayDialog().isShowing()) {
            getPayDialog().show();
            getPayDialog().setMessage(str);
        }
    }

    /**
     * Rebuilds the adapter from the handler's goods list; a null or empty list leaves the recycler
     * untouched. The subtotal is only used for event reports and passed on to purchase.
     */
    public final void setupCoinList(final int mode, final long subtotal, long required, View view) {
        ActionHandler b2 = RegionLocaleInfo.Companion.getInstance().getActionHandler();
        List<CoinSku> listA = b2 != null ? b2.buildGoodsList() : null;
        Collection<CoinSku> collection = listA;
        if (collection == null || collection.isEmpty()) {
            return;
        }
        if (!this.showTracked) {
            // Mode 0 is tagged purchase_coins, and every other mode is tagged checkout.
            String str = mode == 0 ? "purchase_coins" : "checkout";
            EventTracker.INSTANCE.reportShow(subtotal, str);
            this.showTracked = true;
        }
        // Ascending by amount, so the last element is the largest package.
        List<CoinSku> sorted = CollectionsKt.sortedWith(listA, new CoinAmountComparator<CoinSku>());
        ArrayList<CoinSku> items = new ArrayList<>();
        int index = 0;
        for (CoinSku coinSku : sorted) {
            // Keep packages that cover the required amount; the largest one is always offered
            if (index == listA.size() - 1 || coinSku.getAmount() >= required) {
                items.add(coinSku);
            }
            index++;
        }
        SubCoinAdapter adapter = new SubCoinAdapter(items, false);
        this.recyclerView.setAdapter(adapter);
        // Vertical and not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter.setListener(new SubCoinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CoinSku item) {
                // Logged-out users are sent to log in instead of paying; the new login state is
                // read again in onResume.
                if (!isLoggedIn) {
                    Context context = CoinTradeAct.this;
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(CoinTradeAct.this)) {
                    ToastUtil.INSTANCE.show(AppStringIds.networkUnavailable);
                    return;
                }
                String str = mode == 0 ? "purchase_coins" : "checkout";
                String price = item.getRecord().getPrice();
                // The price comes from the package's store record, and the subtotal is reported
                // even in mode 0, where it is 0.
                EventTracker.INSTANCE.reportClick("GP", price, item.getAmount(), subtotal, str);
                purchase(mode, subtotal, item);
            }
        });
    }

    /**
     * Here i is the trade mode and j the subtotal. Starts a store purchase for the package's
     * record id unless one is already running; the outcome arrives through PayCallback.
     */
    public final void purchase(final int i, final long j, final CoinSku coinSku) {
        if (this.step != TradeStep.STEP_NONE) {
            return;
        }
        List<String> codes = getIntent().getStringArrayListExtra("trade_commoditycodelist");
        // Commodity codes settled by template payment; an absent extra becomes an empty list,
        // which skips that step.
        final List<String> listA = codes == null ? Collections.<String>emptyList() : codes;
        // Set before the handler call, so a second tap during the store flow is stopped by the
        // guard above.
        this.step = TradeStep.STEP_PAY_CLIENT;
        ActionHandler b2 = RegionLocaleInfo.Companion.getInstance().getActionHandler();
        if (b2 != null) {
            String strId = coinSku.getRecord().getId();
            b2.purchaseGoods(strId, new PayCallback() {
                @Override
                public void onFailure() {
                    // A failed store flow only unlocks the screen: there is no result screen, no
                    // report and no finish.
                    step = TradeStep.STEP_NONE;
                }

                @Override
                public void onPurchased(PayResult payResult, final PurchaseInfo purchaseInfo, final Function1<? super PurchaseInfo, Unit> comsumeFun) {
                    step = TradeStep.STEP_CONSUME;
                    if (payResult.isSuccess()) {
                        // The consume chain runs only for the Google pay channel.
                        if (RegionLocaleInfo.Companion.getInstance().getPayChannel() == PayChannel.Google) {
                            // Starts on the main thread so showLoading touches the dialog there,
                            // then switches to io for consumeOrder and the template call.
                            Single.just(Boolean.TRUE).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).map(new Function<Boolean, Unit>() {
                                @Override
                                public Unit apply(Boolean it) {
                                    showLoading(true, getString(AppStringIds.paying));
                                    return Unit.INSTANCE;
                                }
                            }).observeOn(Schedulers.io()).flatMap(new Function<Unit, SingleSource<? extends PayResult>>() {
                                @Override
                                public SingleSource<? extends PayResult> apply(Unit it) {
                                    // Consumes the order for this record and purchase, handing
                                    // comsumeFun on to the consume call.
                                    return IapManager.Companion.get().consumeOrder(coinSku.getRecord(), purchaseInfo, comsumeFun);
                                }
                            }).flatMap(new Function<PayResult, SingleSource<? extends PayResult>>() {
                                @Override
                                public SingleSource<? extends PayResult> apply(PayResult it) {
                                    // Marks that the order consume call returned; the observers
                                    // read this to tell a consume failure (keyMode 3) from a later
                                    // failure (keyMode 1).
                                    step = TradeStep.STEP_PAY_TEMPLATE;
                                    if (it.isSuccess()) {
                                        // Template payment needs a non-zero mode, a non-empty code
                                        // list and a balance that now covers the subtotal: with
                                        // subtotal 800, a balance of 900 consumes the codes and
                                        // 700 skips them.
                                        if (i != 0 && !listA.isEmpty()) {
                                            IapManager.Companion companion = IapManager.Companion;
                                            if (companion.get().getBillingState().getPrimaryAmount() >= j) {
                                                return companion.get().consumeConsumables(listA);
                                            }
                                        }
                                    }
                                    // -999 marks a result that did not go through template payment
                                    return Single.just(new PayResult(it.isSuccess(), -999, it.getDetail(), it.getMessage()));
                                }
                            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PayResult>() {
                                // A failure still marked STEP_CONSUME opens the result screen in
                                // mode 3. In mode 1 a successful template payment (code not -999)
                                // returns RESULT_OK to the caller without a result screen. A
                                // failure, or a success in any mode other than 0, opens the result
                                // screen with keyMode 1 for failure and 0 for success. A success
                                // in mode 0 shows nothing. Every path then reports and finishes.
                                @Override
                                public void onSuccess(PayResult result) {
                                    showLoading(false, null);
                                    Intent intent;
                                    if (!result.isSuccess() && step == TradeStep.STEP_CONSUME) {
                                        intent = new Intent(CoinTradeAct.this, PayResultAct.class);
                                        intent.putExtra("keyMode", 3);
                                        CoinTradeAct.this.startActivityForResult(intent, requestCode);
                                    } else if (i == 1 && result.isSuccess() && result.getCode() != -999) {
                                        // Tells the activity that started this checkout that the
                                        // subtotal was paid.
                                        CoinTradeAct.this.setResult(-1);
                                    } else if (i != 0 || !result.isSuccess()) {
                                        intent = new Intent(CoinTradeAct.this, PayResultAct.class);
                                        intent.putExtra("keyMode", !result.isSuccess() ? 1 : 0);
                                        CoinTradeAct.this.startActivityForResult(intent, requestCode);
                                    }
                                    String str = i == 0 ? "purchase_coins" : "checkout";
                                    String price = coinSku.getRecord().getPrice();
                                    // Reported with the package amount and the subtotal j.
                                    EventTracker.INSTANCE.reportResult("GP", price, coinSku.getAmount(), j, result.isSuccess(), str);
                                    // Reset before finish so back navigation is no longer blocked.
                                    step = TradeStep.STEP_NONE;
                                    CoinTradeAct.this.finish();
                                }

                                // Any error in the chain lands here; comsumeFun is called with
                                // null, the result screen opens in mode 3 if the error came before
                                // STEP_PAY_TEMPLATE was set and in mode 1 otherwise, and a failed
                                // result is reported.
                                @Override
                                public void onError(Throwable th) {
                                    th.printStackTrace();
                                    comsumeFun.invoke(null);
                                    Intent intent = new Intent(CoinTradeAct.this, PayResultAct.class);
                                    intent.putExtra("keyMode", step == TradeStep.STEP_CONSUME ? 3 : 1);
                                    CoinTradeAct.this.startActivityForResult(intent, requestCode);
                                    String str = i == 0 ? "purchase_coins" : "checkout";
                                    String price = coinSku.getRecord().getPrice();
                                    EventTracker.INSTANCE.reportResult("GP", price, coinSku.getAmount(), j, false, str);
                                    step = TradeStep.STEP_NONE;
                                    // The dialog is closed last, after the result screen has
                                    // started.
                                    showLoading(false, null);
                                    CoinTradeAct.this.finish();
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }
                            });
                        }
                    } else {
                        // The store reported a failed purchase, so the result screen opens in
                        // failure mode 1 and this activity closes.
                        Intent intent = new Intent(CoinTradeAct.this, PayResultAct.class);
                        intent.putExtra("keyMode", 1);
                        CoinTradeAct.this.startActivityForResult(intent, requestCode);
                        step = TradeStep.STEP_NONE;
                        CoinTradeAct.this.finish();
                    }
                }
            });
        }
    }
}
