/*
 * Keeps per-currency coin wallets and loads the signed-in user's balances from the IAP service
 * into them. Registered SKUs fill skuByCode. Each response entry is matched to a SKU by currency
 * code, the wallet stored under that SKU id is reused or created, and the entry's pooling data
 * overwrites that wallet's amounts. totalBalance sums the keyed and unkeyed wallets, and inserts
 * into both groups take the CoinStore lock.
 */
package unnamed;

import com.selvanex.mobile.platform.httpcore.RequestAuthParams;
import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.iap.model.CoinQueryResp;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * 虚拟币管理工具类：按币种维护钱包，向服务端查询用户余额并更新到对应钱包。
 */
public final class CoinManager {
    public static final Companion Companion = new Companion();
    public static final Lazy lazyInstance = LazyKt.lazy(CoinManagerFactory.INSTANCE);

    public final HashMap<String, CoinWallet> walletsByCode = new HashMap<>();
    /**
     * Wallets for currency codes that match no SKU; this list is emptied at the start of each
     * unfiltered query.
     */
    public final ArrayList<CoinWallet> unkeyedWallets = new ArrayList<>();
    public final HashMap<String, CurrencyRecord> currencyInfos = new HashMap<>();
    public final ArrayList<CurrencyRecord> currencyInfoList = new ArrayList<>();
    /**
     * SKUs keyed by id from registerSkus or by bare code from registerSkuCodes; a later entry with
     * the same key replaces the earlier one.
     */
    public final HashMap<String, CoinSku> skuByCode = new HashMap<>();

    public CoinManager() {
    }

    /**
     * A null SKU gives null; otherwise this returns the wallet already stored under the SKU id, or
     * a new one stored under the CoinStore lock.
     */
    public CoinWallet getOrCreateWallet(CoinSku sku) {
        if (sku == null) {
            return null;
        }
        CoinWallet wallet = walletsByCode.get(sku.getId());
        if (wallet != null) {
            return wallet;
        }
        wallet = new CoinWallet(sku.getId(), sku);
        synchronized (CoinStore.Companion.getLock()) {
            walletsByCode.put(sku.getId(), wallet);
        }
        return wallet;
    }

    public Single<Boolean> queryCoinBalance() {
        return queryCoinBalance("eeyeful_virtual_gold");
    }

    /**
     * No request is made without user info or token, or when the token is blank; the
     * result is then false. A null currency clears the unkeyed wallets.
     */
    public Single<Boolean> queryCoinBalance(String currency) {
        UserInfo info = UserCenter.INSTANCE.getUserInfo();
        if (info == null || info.token == null || StringsKt.isBlank(info.token)) {
            return Single.just(false);
        }
        String apiKey = UserCenter.INSTANCE.getUserToken(info);
        RequestAuthParams auth = new RequestAuthParams();
        auth.produceId = String.valueOf(IdGenerator.getProductId());
        auth.uid = info.uid;
        auth.token = info.token;
        // Mapping runs on the io scheduler, and any error from the request or from applyResponse
        // becomes false, so only true means the balances were applied.
        return IapRequestService.queryUserCoin(apiKey, auth, info.token, currency)
                .observeOn(Schedulers.io())
                .map(resp -> {
                    if (!resp.success) return false;
                    applyResponse(resp, currency == null);
                    return true;
                })
                .onErrorReturnItem(false);
    }

    public void applyResponse(CoinQueryResp resp, boolean clearSkuFilter) {
        if (resp.data == null) {
            return;
        }
        // With no currency filter, the unkeyed wallets are rebuilt from this response.
        if (clearSkuFilter) {
            unkeyedWallets.clear();
        }
        for (CoinQueryResp.Data data : resp.data) {
            CoinSku sku = findSkuByCurrency(data.currencyCode);
            CoinWallet wallet = getOrCreateWallet(sku);
            // With a filter, a currency without a SKU ends the whole pass, so later entries in
            // data are not applied.
            if (!clearSkuFilter && wallet == null) {
                return;
            }
            if (wallet == null) {
                wallet = createWallet(data.currencyCode);
                if (wallet == null) {
                    continue;
                }
            }
            CoinSku walletSku = wallet.getSku();
            // Entries whose code differs from the wallet's SKU code are skipped; a wallet without
            // a SKU compares as null.
            if (!Objects.equals(walletSku != null ? walletSku.getCurrencyCode() : null, data.currencyCode)) {
                continue;
            }
            if (data.poolingAccountInfos == null) {
                continue;
            }
            for (CoinQueryResp.PoolingAccountInfosBean bean : data.poolingAccountInfos) {
                // Type -1 sets the secondary amount and 0 sets the primary; other types are
                // ignored, and a later entry of the same type overwrites an earlier one.
                if (bean.poolingType == -1) {
                    wallet.setSecondaryAmount(bean.amount);
                } else if (bean.poolingType == 0) {
                    wallet.setPrimaryAmount(bean.amount);
                }
            }
        }
    }

    public void registerSkus(List<CoinSku> skuList) {
        for (CoinSku sku : skuList) {
            currencyInfos.put(sku.getId(), sku.getRecord());
            skuByCode.put(sku.getId(), sku);
        }
    }

    /**
     * A null code gives null; otherwise a SKU-less wallet is appended under the CoinStore lock,
     * even if one already exists for that code.
     */
    public CoinWallet createWallet(String currencyCode) {
        if (currencyCode == null) {
            return null;
        }
        CoinWallet wallet = new CoinWallet(currencyCode, null);
        synchronized (CoinStore.Companion.getLock()) {
            unkeyedWallets.add(wallet);
        }
        return wallet;
    }

    public CoinBalance totalBalance() {
        // For example, wallets with primary 5 and 7 and secondary 2 and 0 sum to primary 12 and
        // secondary 2.
        ArrayList<CoinWallet> wallets = new ArrayList<>(walletsByCode.values());
        wallets.addAll(unkeyedWallets);
        // mask 3: both amounts take their default values
        CoinBalance balance = new CoinBalance(0L, 0L);
        for (CoinBalance wallet : wallets) {
            balance.setPrimaryAmount(balance.getPrimaryAmount() + wallet.getPrimaryAmount());
            balance.setSecondaryAmount(balance.getSecondaryAmount() + wallet.getSecondaryAmount());
        }
        return balance;
    }

    public void registerSkuCodes(List<String> skuCodes) {
        if (skuCodes == null) {
            return;
        }
        for (String code : skuCodes) {
            // Each code becomes its own key, replacing any SKU already stored under it.
            skuByCode.put(code, new CoinSku(code, "eeyeful_virtual_gold", 0, new CurrencyRecord(code)));
        }
    }

    public CoinSku findSkuByCurrency(String currencyCode) {
        // Scans a snapshot and returns the first SKU, in HashMap order, whose currency code equals
        // the argument, else null.
        ArrayList<CoinSku> copy = new ArrayList<>(skuByCode.values());
        for (CoinSku sku : copy) {
            if (Objects.equals(sku.getCurrencyCode(), currencyCode)) {
                return sku;
            }
        }
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public CoinManager getInstance() {
            return (CoinManager) lazyInstance.getValue();
        }
    }
}
