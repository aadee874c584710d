/*
 * Cart screen that lists the items passed in the launching intent, drops those the user already
 * owns, totals their coin prices and lets the user check out. onCreate calls refreshLoginState and
 * then loadCart, and onResume repeats both when the login state has changed. loadCart reads the
 * intent's sku list on an io thread, filters it through CartItemsFetcher and fills the list and
 * checkout bar on the main thread. Checkout either spends the existing balance through
 * payWithBalance or opens CoinTradeAct to buy coins. The loggedIn and totalCoin fields are shared
 * by the click handlers and analytics events.
 */
package com.bradalio.eeyeful.iap;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.platform.httpcore.RequestAuthParams;
import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.bradalio.eeyeful.iap.coin.pay.PayResult;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionHandler;
import unnamed.LoginActivity;
import unnamed.AnimRes;
import unnamed.AppStringIds;
import unnamed.BaseActivity;
import unnamed.CartAdapter;
import unnamed.CoinDialog;
import unnamed.CoinManager;
import unnamed.ConfirmDialog;
import unnamed.EventTracker;
import unnamed.IdGenerator;
import unnamed.IapManager;
import unnamed.LayoutIds2;
import unnamed.PageTracker;
import unnamed.PayDialog;
import unnamed.PayWithBalanceDialog;
import unnamed.RegionLocaleInfo;
import unnamed.ToastUtil;
import unnamed.UserCenter;
import unnamed.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EeyefulCartAct extends BaseActivity {
  public static final Companion Companion = new Companion(null);
  /**
   * Request code for login launches; onActivityResult ignores it, so the return from login is
   * picked up by onResume noticing the changed login state.
   */
  public final int loginRequestCode = 4097;
  /**
   * Request code for CoinTradeAct and for the PayResultAct opened on a payment error; a RESULT_OK
   * under this code closes the cart with RESULT_OK.
   */
  public final int coinTradeRequestCode = 4098;
  /**
   * Adapter is built on the first getAdapter call through the shared factory lambda.
   */
  public final Lazy adapter$delegate = LazyKt.lazy(CartAdapterFactory.INSTANCE);
  /**
   * Progress dialog is built lazily because it needs this activity as its context.
   */
  public final Lazy payDialog$delegate = LazyKt.lazy(new Function0() {
    @Override
    public final PayDialog invoke() {
      return new PayDialog(EeyefulCartAct.this);
    }
  });
  /**
   * Login state as of the last refreshLoginState; onResume compares it with UserCenter to decide
   * whether to reload.
   */
  public boolean loggedIn;
  public RecyclerView recyclerView;
  /**
   * Makes the cart-show event fire once per activity instance, even though showCheckout runs again
   * on every reload.
   */
  public boolean checkoutTracked;
  /**
   * Sum of item coin prices from the last load; it is truncated to long wherever it is reported or
   * shown, so 12.7 becomes 12.
   */
  public float totalCoin;

  public final PayDialog getPayDialog() {
    return (PayDialog) payDialog$delegate.getValue();
  }

  /**
   * Shows the dialog only when hidden and hides it only when showing. Because the message is set
   * only when the dialog is newly shown, a second show call with a different title keeps the old
   * text.
   */
  public final void updatePayDialog(boolean show, String title) {
    if (show) {
      if (!getPayDialog().isShowing()) {
        getPayDialog().show();
        getPayDialog().setMessage(title);
      }
    } else {
      if (getPayDialog().isShowing()) {
        getPayDialog().dismiss();
      }
    }
  }

  public final CartAdapter getAdapter() {
    return (CartAdapter) adapter$delegate.getValue();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only coin-trade results are handled here; login results are handled through onResume.
    if (requestCode != coinTradeRequestCode) {
      return;
    }
    if (resultCode != android.app.Activity.RESULT_OK) {
      return;
    }
    // Passes success back to the caller before closing, so the caller learns that the cart was
    // paid.
    setResult(android.app.Activity.RESULT_OK);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds2.eeyeful_cart_act);
    View decor = getWindow().getDecorView();
    int ui = decor.getSystemUiVisibility();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(ui);
    }
    // Clearing translucency and letting the window draw the system bar background are both needed
    // for the black status bar color to take effect.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().setStatusBarColor(0xFF000000);
    View back = findViewById(ViewIds.tvBack);
    View close = findViewById(ViewIds.btnBackId);
    // Both back controls report the same "back" event, with the current total and login state,
    // before closing.
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        EventTracker.INSTANCE.reportCartClick("back", (long) totalCoin, loggedIn);
        finish();
      }
    });
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        EventTracker.INSTANCE.reportCartClick("back", (long) totalCoin, loggedIn);
        finish();
      }
    });

    // Registers the goods list for coin purchases before any trade screen can open; this is
    // skipped when the region provides no action handler.
    ActionHandler actionHandler = RegionLocaleInfo.Companion.getInstance().getActionHandler();
    if (actionHandler != null) {
      CoinManager.Companion.getInstance().registerSkus(actionHandler.buildGoodsList());
    }

    View recyclerView = findViewById(ViewIds.recyclerView);
    this.recyclerView = (RecyclerView) recyclerView;

    // Refreshing first sets loggedIn, which the checkout handler and the cart-show event read once
    // loadCart delivers.
    refreshLoginState();
    loadCart();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads only when the login state differs from the last refresh. For example, after
    // returning from LoginActivity signed in, owned items are filtered again with the new account.
    if (loggedIn != UserCenter.INSTANCE.isLoggedIn()) {
      refreshLoginState();
      loadCart();
    }
  }

  public final void showLogoutConfirm() {
    ConfirmDialog dialog = new ConfirmDialog(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Logs out, opens login and at once reloads the cart as logged out; a later sign-in is
        // caught by onResume, because loggedIn is now false.
        UserCenter.INSTANCE.logout();
        startActivityForResult(new Intent(EeyefulCartAct.this, LoginActivity.class), loginRequestCode);
        refreshLoginState();
        loadCart();
      }
    });
    Bundle args = new Bundle();
    args.putBoolean("isPaymentMode", true);
    dialog.setArguments(args);
    FragmentManager manager = getSupportFragmentManager();
    dialog.show(manager, "logoutConfirm");
  }

  public final void refreshLoginState() {
    View loginButton = findViewById(ViewIds.tvLogin);
    AppCompatTextView loginInfoView = findViewById(ViewIds.tvLoginInfo);
    // The login button listener is set again on every refresh, replacing the previous one.
    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        EventTracker.INSTANCE.reportCartClick("login", (long) totalCoin, false);
        PageTracker.INSTANCE.reportLoginEntry("export_login");
        startActivityForResult(new Intent(EeyefulCartAct.this, LoginActivity.class), loginRequestCode);
      }
    });
    UserCenter userCenter = UserCenter.INSTANCE;
    // The assignment inside the condition stores the current state in loggedIn before branching.
    if (!(loggedIn = userCenter.isLoggedIn())) {
      loginButton.setVisibility(View.VISIBLE);
      loginInfoView.setVisibility(View.GONE);
      return;
    }
    UserInfo it = userCenter.getUserInfo();
    loginButton.setVisibility(View.GONE);
    // Shows the account id; null user info leaves the text null.
    loginInfoView.setText(it != null ? it.accountId : null);
    loginInfoView.setVisibility(View.VISIBLE);
    loginInfoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Account dialog with coin purchase, agreement and logout actions; its coin amount is read
        // from the billing state when the view is clicked.
        CoinDialog dialog = new CoinDialog(new CoinDialog.CoinDialogListener() {
          @Override
          public void onCoinClick() {
            Intent intent = new Intent(EeyefulCartAct.this, CoinTradeAct.class);
            // trade_mode 0 opens the coin screen with no cart subtotal or commodity list and waits
            // for no result, unlike checkout's mode 1.
            intent.putExtra("trade_mode", 0);
            startActivity(intent);
          }

          @Override
          public void onAgreementClick() {
            ActionHandler actionHandler = RegionLocaleInfo.Companion.getInstance().getActionHandler();
            if (actionHandler != null) {
              actionHandler.showEeyefulProtocol(EeyefulCartAct.this);
            }
          }

          @Override
          public void onLogoutClick() {
            showLogoutConfirm();
          }
        });
        Bundle args = new Bundle();
        args.putLong("keyCoin", IapManager.Companion.get().getBillingState().getPrimaryAmount());
        dialog.setArguments(args);
        FragmentManager manager = getSupportFragmentManager();
        dialog.show(manager, "accountCoin");
      }
    });
    // Without a currency argument the default coin currency is queried
    CoinManager.Companion.getInstance().queryCoinBalance()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BooleanObserver());
  }

  /**
   * Shows the spinner and hides the list until a result arrives. The chain reads the intent's
   * skuList on an io thread and removes owned items through a Single that may query the network,
   * hence flatMap. It then delivers the remainder on the main thread.
   */
  public final void loadCart() {
    Group groupLoading = findViewById(ViewIds.groupLoading);
    AppCompatImageView imgLoading = findViewById(ViewIds.imgLoading);
    imgLoading.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.ani_recyclerview_loading));

    groupLoading.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.INVISIBLE);
    Single.just(getIntent())
      .subscribeOn(Schedulers.io())
      .map(SkuListExtractor.INSTANCE)
      .flatMap(CartItemsFetcher.INSTANCE)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new SingleObserver() {
        public void handleItems(List<EeyeFulTempInfo> items) {
          groupLoading.setVisibility(View.GONE);
          imgLoading.clearAnimation();
          // An empty result, for example when every item is already owned, closes the screen with
          // RESULT_OK without showing checkout.
          if (items.isEmpty()) {
            setResult(android.app.Activity.RESULT_OK);
            finish();
            return;
          }
          // Collects each item's coin price; the capacity hint is the list size.
          ArrayList coins = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
          for (EeyeFulTempInfo info : items) {
            coins.add(info.getCommVirtualCoin());
          }

          // Adds the prices pairwise as floats. For example, prices 3, 4.5 and 2 give 9.5. An
          // empty list would leave sum null and the total 0.
          Iterator iterator = coins.iterator();
          Object sum;
          if (!iterator.hasNext()) {
            sum = null;
          } else {
            sum = iterator.next();
            while (iterator.hasNext()) {
              float value = ((Number) iterator.next()).floatValue();
              sum = ((Number) sum).floatValue() + value;
            }
          }

          Float total = (Float) sum;
          totalCoin = total != null ? total : 0.0f;

          // The checkout bar and its event use the new total before the list is filled.
          showCheckout(totalCoin, items);
          populateList(items);
        }

        @Override
        public void onError(Throwable e) {
          // Any failure, including a failed ownership query or a missing skuList, hides the
          // spinner and shows the no-network toast while the list stays invisible.
          e.printStackTrace();
          groupLoading.setVisibility(View.GONE);
          imgLoading.clearAnimation();
          ToastUtil.INSTANCE.show(AppStringIds.xy_gallery_no_network_tip);
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object result) {
          handleItems((List<EeyeFulTempInfo>) result);
        }
      });
  }

  public final void showCheckout(final float total, final List<EeyeFulTempInfo> list) {
    Group checkoutGroup = findViewById(ViewIds.groupCheckout);
    TextView tvTotalCoin = findViewById(ViewIds.tvTotalCoin);
    View btnCheckout = findViewById(ViewIds.btnCheckout);
    if (!checkoutTracked) {
      EventTracker.INSTANCE.reportCartShow((long) total, loggedIn, list.size());
      checkoutTracked = true;
    }

    // Shown truncated, so a total of 9.5 displays as 9.
    tvTotalCoin.setText(String.valueOf((long) total));
    checkoutGroup.setVisibility(View.VISIBLE);
    btnCheckout.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // A logged-out user is sent to login instead of paying; the reload after sign-in comes
        // from onResume.
        if (!loggedIn) {
          EventTracker.INSTANCE.reportCartClick("login", (long) total, false);
          PageTracker.INSTANCE.reportLoginEntry("export_purchase");
          startActivityForResult(new Intent(EeyefulCartAct.this, LoginActivity.class), loginRequestCode);
          return;
        }

        EventTracker.INSTANCE.reportCartClick("check_out", (long) total, loggedIn);
        // Compares the untruncated total with the balance at click time. For example, a total of
        // 9.5 with a balance of 10 pays from the balance, while a balance of 9 opens the coin
        // trade screen.
        if (total <= IapManager.Companion.get().getBillingState().getPrimaryAmount()) {
          final PayWithBalanceDialog dialog = new PayWithBalanceDialog();
          dialog.setOnPayClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              // Without a network the dialog stays open, so the user can tap pay again.
              if (!NetworkUtils.isNetworkAvailable(EeyefulCartAct.this)) {
                ToastUtil.INSTANCE.show(AppStringIds.xy_gallery_no_network_tip);
                return;
              }

              payWithBalance(total, list);
              // Dismissing with state loss allowed avoids an exception if the activity state was
              // already saved.
              dialog.dismissAllowingStateLoss();
            }
          });
          Bundle args = new Bundle();
          args.putLong("keyCoin", (long) total);
          dialog.setArguments(args);
          FragmentManager manager = getSupportFragmentManager();
          dialog.show(manager, "payWithBalance");
          return;
        }

        // trade_mode 1, with the truncated subtotal and the commodity codes, lets the trade screen
        // buy coins for this cart; its RESULT_OK closes the cart through onActivityResult.
        Intent intent = new Intent(EeyefulCartAct.this, CoinTradeAct.class);
        intent.putExtra("trade_mode", 1);
        intent.putExtra("trade_subtotal", (long) total);
        ArrayList<String> commodityCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (EeyeFulTempInfo item : list) {
          commodityCodes.add(item.getCommodityCode());
        }

        intent.putStringArrayListExtra("trade_commoditycodelist", new ArrayList<>(commodityCodes));
        startActivityForResult(intent, coinTradeRequestCode);
      }
    });
  }

  /**
   * Consumes the cart's commodity codes from the balance off the main thread. A progress dialog
   * shows while the request runs, and start and result events are reported with the truncated
   * total.
   */
  public final void payWithBalance(final float total, final List<EeyeFulTempInfo> list) {
    ArrayList<String> commodityCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (EeyeFulTempInfo item : list) {
      commodityCodes.add(item.getCommodityCode());
    }

    updatePayDialog(true, getString(AppStringIds.xy_eeyeful_paying));
    EventTracker.INSTANCE.reportPayStart("balance", "", 0L, (long) total, "checkout");
    IapManager.Companion.get()
      .consumeConsumables(commodityCodes)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new SingleObserver() {
        @Override
        public void onError(Throwable e) {
          // On error the failure screen opens with keyMode 1 under the coin-trade code, so a
          // RESULT_OK from it would also close the cart.
          Intent it = new Intent(EeyefulCartAct.this, PayResultAct.class);
          it.putExtra("keyMode", 1);
          startActivityForResult(it, coinTradeRequestCode);
          EventTracker.INSTANCE.reportPayResult("balance", "", 0L, (long) total, false, "checkout");
          updatePayDialog(false, null);
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object result) {
          handleResult((PayResult) result);
        }

        public void handleResult(PayResult t) {
          Intent intent = new Intent(EeyefulCartAct.this, PayResultAct.class);
          // A successful PayResult closes the cart with RESULT_OK. A failed one opens the result
          // screen with keyMode 1, but unlike the error path it waits for no result.
          if (t.isSuccess()) {
            setResult(android.app.Activity.RESULT_OK);
            finish();
          } else {
            intent.putExtra("keyMode", 1);
            startActivity(intent);
          }

          EventTracker.INSTANCE.reportPayResult("balance", "", 0L, (long) total, t.isSuccess(), "checkout");
          updatePayDialog(false, null);
        }
      });
  }

  /**
   * Sets the layout manager and adapter on each load, replaces the whole data set and shows the
   * list again after loadCart hid it.
   */
  public final void populateList(final List<EeyeFulTempInfo> list) {
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(getAdapter());
    getAdapter().setDataList(list);
    getAdapter().notifyDataSetChanged();
    recyclerView.setVisibility(View.VISIBLE);
  }

  /**
   * Static helpers exposed as the Kotlin companion; the marker constructor only delegates to the
   * no-argument one.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }

    /**
     * Emits true when there is no token. With a token it queries the user's models and emits
     * OwnedItemsMapper's answer for this list.
     */
    public final Single<Boolean> checkUnpurchased(final List<EeyeFulTempInfo> list) {
      UserCenter userCenter = UserCenter.INSTANCE;
      UserInfo userInfo = userCenter.getUserInfo();
      String token = userInfo != null ? userInfo.token : null;
      Single observable;
      if (token == null || token.length() == 0) {
        observable = Single.just(Boolean.TRUE);
      } else {
        String authorization = userCenter.getUserToken(userInfo);
        RequestAuthParams reqAuthParams = new RequestAuthParams();
        reqAuthParams.produceId = String.valueOf(IdGenerator.getProductId());
        reqAuthParams.uid = userInfo.uid;
        reqAuthParams.token = userInfo.token;
        observable = IapRequestService.queryUserModel(authorization, reqAuthParams, token, null, null)
          .map(new OwnedItemsMapper(list));
      }
      return observable;
    }
  }
}
