/*
 * Runs the purchase screen: a swipeable feature pager with a caption per page, a list of products
 * loaded in the background, and a purchase button. `launch` refuses to open when offline or
 * already premium, showing a toast instead. `init` builds the pager, starts the product load, and
 * binds the buttons. Purchase acts only on `selectedProduct`. That field is set when the list
 * arrives, from an item already marked selected, and changes when the user taps a row. `onDestroy`
 * disposes the pending load and releases the billing connection.
 */
package com.lorvovio.app.billing;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvovio.app.PolicyPresentActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.resouce.provider.ResUtils;
import com.galribex.videomaker.databinding.ActivityAppBillingBinding;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.BillingFeatures;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.FeaturePagerAdapter;
import unnamed.PreferenceStore;
import unnamed.SafeRunner;
import unnamed.ClickUtils;
import unnamed.ProductAdapter;
import unnamed.BillingConnection;
import unnamed.ProductLoader;
import unnamed.ProductItem;

public class AppBillingActivity extends BaseActivity<ActivityAppBillingBinding> {
    /**
     * Created only when products load successfully; until then it is `null`, and so is
     * `selectedProduct`.
     */
    public ProductAdapter productAdapter;
    public ProductItem selectedProduct;
    /**
     * Lets `onDestroy` stop the background load, so `onSuccess` never touches views of a destroyed
     * activity.
     */
    private Disposable productsDisposable;

    /**
     * Clears the flag on every row except `index` and notifies each row, so only one row shows as
     * selected. For example, tapping row 1 of 3 refreshes rows 0, 1 and 2 and sets
     * `selectedProduct` to row 1's item.
     */
    private void selectProduct(int index, ProductItem item) {
        List<ProductItem> products = productAdapter.items;
        for (int i = 0; i < products.size(); i++) {
            ProductItem p = products.get(i);
            p.selected = i == index;
            productAdapter.notifyItemChanged(i);
        }
        selectedProduct = item;
    }

    public static void launch(Context context) {
        if (!ResUtils.isConnected(context)) {
            // When offline the screen is not opened at all, since products could not be fetched.
            Toast.makeText(context, R.string.xiaoying_str_com_msg_network_inactive, Toast.LENGTH_SHORT).show();
            return;
        }
        if (PreferenceStore.isPremium()) {
            Toast.makeText(context, context.getString(R.string.restore_message_success), Toast.LENGTH_SHORT).show();
            return;
        }
        // `FLAG_ACTIVITY_NEW_TASK` lets callers start this screen from a non-activity context.
        context.startActivity(new Intent(context, AppBillingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_billing;
    }

    @Override
    public void init() {
        setupPager();
        initListener();
    }

    public final void initListener() {
        ClickUtils.onClick(binding.btnClose, this::onBackPressed);
        ClickUtils.onClick(binding.tvAppPolicy, () -> PolicyPresentActivity.startPolicyActivity(this, PolicyPresentActivity.PolicyType.POLICY));
        ClickUtils.onClick(binding.tvAppTerm, this::openTerms);
        ClickUtils.onClick(binding.btnPurchase, this::purchase);
    }

    @Override
    public void onDestroy() {
        // The subscription is disposed before teardown so a late product result is dropped instead
        // of reaching `setupProductList`.
        if (productsDisposable != null) {
            productsDisposable.dispose();
        }
        super.onDestroy();
        SafeRunner.run(BillingConnection.INSTANCE::release);
    }

    public final void setupPager() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new FeaturePagerAdapter(BillingFeatures.getPages());
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPage.setAdapter(adapter);
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            // Captions are looked up by page position, so this list needs at least as many entries
            // as `getPages` returns pages.
            final List<String> titles = BillingFeatures.getTitles(AppBillingActivity.this);

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tvDesc.setText(titles.get(position));
            }
        };

        binding.viewPage.registerOnPageChangeCallback(callback);
        binding.indicator.setViewPager(binding.viewPage);
        // The indicator watches the adapter so its dots track changes to the page count.
        adapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());

        // Products are loaded off the main thread and shown on it
        Single.create(this::fetchProducts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ProductItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        productsDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<ProductItem> products) {
                        setupProductList(products);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the product list stays empty and `selectedProduct` stays
                        // `null`, so purchase does nothing.
                        e.printStackTrace();
                    }
                });
    }

    public final void setupProductList(List<ProductItem> products) {
        productAdapter = new ProductAdapter(products, this::selectProduct);
        // The first item already marked selected becomes the default choice; if none is marked,
        // nothing is selected until the user taps a row.
        for (ProductItem p : productAdapter.items) {
            if (p.selected) {
                selectedProduct = p;
                break;
            }
        }
        binding.rvOffer.setAdapter(productAdapter);
        binding.rvOffer.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Does nothing when no product is selected, for example before the list arrives.
     */
    public final void purchase() {
        ProductItem item = selectedProduct;
        if (item != null) {
            BillingManager.DEFAULT.purchase(this, item.productId);
        }
    }

    /**
     * Runs on the io thread; any exception from `load` is sent by `Single.create` to `onError`
     * instead of crashing.
     */
    private void fetchProducts(SingleEmitter<List<ProductItem>> emitter) throws Exception {
        emitter.onSuccess(new ProductLoader(this, BillingManager.DEFAULT).load());
    }

    private void openTerms() {
        PolicyPresentActivity.startPolicyActivity(this, PolicyPresentActivity.PolicyType.TERM);
    }
}
