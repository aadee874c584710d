package unnamed;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Logs named app events without parameters to the analytics service.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventId) {
        Analytics.logEvent(eventId, new HashMap<>());
    }

    /** A tap on the cart screen: the button, the cart total in coins and the login state. */
    public void reportCartClick(String button, long coin, boolean login) {
        HashMap<String, String> map = new HashMap<>();
        map.put("button", button);
        map.put("coin", String.valueOf(coin));
        map.put("login", String.valueOf(login));
        Analytics.logEvent("Eeyeful_Cart_Click", map);
    }

    public void reportCartShow(long coin, boolean login, int count) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coin", String.valueOf(coin));
        map.put("login", String.valueOf(login));
        map.put("count", String.valueOf(count));
        Analytics.logEvent("Eeyeful_Cart_Show", map);
    }

    public void reportPayStart(String channel, String price, long coin, long subtotal, String from) {
        Analytics.logEvent("Eeyeful_Pay_Start", payParams(channel, price, coin, subtotal, from));
    }

    public void reportPayResult(String channel, String price, long coin, long subtotal, boolean success, String from) {
        HashMap<String, String> map = payParams(channel, price, coin, subtotal, from);
        map.put("result", success ? "success" : "fail");
        Analytics.logEvent("Eeyeful_Pay_Result", map);
    }

    /** The coin store screen shown, with the checkout subtotal (0 when only buying coins). */
    public void reportShow(long subtotal, String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("subtotal", String.valueOf(subtotal));
        map.put("from", from);
        Analytics.logEvent("Eeyeful_Coin_Show", map);
    }

    public void reportClick(String channel, String price, long coin, long subtotal, String from) {
        Analytics.logEvent("Eeyeful_Coin_Click", payParams(channel, price, coin, subtotal, from));
    }

    public void reportResult(String channel, String price, long coin, long subtotal, boolean success, String from) {
        HashMap<String, String> map = payParams(channel, price, coin, subtotal, from);
        map.put("result", success ? "success" : "fail");
        Analytics.logEvent("Eeyeful_Coin_Result", map);
    }

    private static HashMap<String, String> payParams(String channel, String price, long coin, long subtotal, String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", channel);
        map.put("price", price);
        map.put("coin", String.valueOf(coin));
        map.put("subtotal", String.valueOf(subtotal));
        map.put("from", from);
        return map;
    }
}
