package unnamed;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

/**
 * The host app's side of the coin store: config values, purchases, tracking and the pages (feedback,
 * terms, protocols, store link) the store screens open. Registered through {@link IapConfig} and read
 * back from {@link RegionLocaleInfo}.
 */
public interface ActionHandler {
    String getConfigValue(String key);

    String getCurZoneCode();

    void purchaseGoods(String skuId, PayCallback purchaseListener);

    List<CoinSku> buildGoodsList();

    Single<Boolean> restoreAndConsume();

    Single<Boolean> checkGoodsLoaded();

    void trackEvent(String eventKey, HashMap<String, String> map);

    void showFeedback(FragmentActivity act);

    void showPrivacyTerms(FragmentActivity act);

    void showEeyefulProtocol(FragmentActivity act);

    void openStoreLink(FragmentActivity act);

    void showUserProtocol(FragmentActivity act);
}
