/*
 * Holds one subscription purchase: its product id, a validity time kept as a millisecond string,
 * and optionally the raw purchase JSON. The constructor that takes JSON parses the product id out
 * of it and keeps the object, so isAutoRenewing and getToken can read it later. addDays,
 * getRemainingDays and getFormattedValidDate all work from validTime, which is only set through
 * setValidTime or addDays.
 */
package com.selvanex.teldedex.module.iap.business.bbbb;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

import unnamed.HashUtils;

public class Purchase2 extends ErrorInfo implements Serializable {

    private Boolean autoRenewing;
    private String itemType = "subscription";
    private String token;
    private String validTime;
    protected boolean valid;
    private JSONObject originalDataJson;
    private String googleItemType;
    private long realServerTime;

    public Purchase2(String originalJson) {
        this(originalJson, true);
    }

    /**
     * Throws JSONException on malformed JSON; an empty string gives a null product id and no
     * stored JSON, while valid JSON without a productId key gives an empty id.
     */
    public Purchase2(String googleItemType, String originalJson) throws JSONException {
        this(parseProductId(originalJson), true);
        this.googleItemType = googleItemType;
        if (!TextUtils.isEmpty(originalJson)) {
            originalDataJson = new JSONObject(originalJson);
        }
    }

    public Purchase2(String productId, boolean valid) {
        super(productId);
        this.valid = valid;
    }

    private static String parseProductId(String originalJson) throws JSONException {
        if (TextUtils.isEmpty(originalJson)) {
            return null;
        }
        return new JSONObject(originalJson).optString("productId");
    }

    /**
     * Non-positive counts leave validTime unchanged; otherwise the stored milliseconds move
     * forward by whole calendar days and are written back as a decimal string, so adding 30 pushes
     * the expiry 30 days later.
     */
    public void addDays(int i) {
        if (i <= 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(HashUtils.parseLong(validTime));
        // 6 = Calendar.DAY_OF_YEAR
        calendar.add(6, i);
        validTime = String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * Reads autoRenewing from the stored JSON only on the first call, defaulting to false when
     * there is no JSON or no such key. The answer is cached in the field, so later calls skip the
     * lookup.
     */
    public boolean isAutoRenewing() {
        Boolean bool = autoRenewing;
        if (bool != null) {
            return bool.booleanValue();
        }
        boolean z = false;
        if (originalDataJson != null) {
            z = originalDataJson.optBoolean("autoRenewing", false);
        }
        autoRenewing = z;
        return z;
    }

    public String getProductId() {
        return getId();
    }

    public String getGoogleItemType() {
        return googleItemType;
    }

    public String getItemType() {
        return itemType;
    }

    public long getRealServerTime() {
        return HashUtils.parseLong(validTime);
    }

    public String getFormattedValidDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long realServerTime2 = getRealServerTime();
        // A negative time falls back to the current time, so the result is today's date.
        if (realServerTime2 < 0) {
            realServerTime2 = System.currentTimeMillis();
        }
        return simpleDateFormat.format(Long.valueOf(realServerTime2));
    }

    /**
     * Compares the validity time with realServerTime, which should be set through
     * setRealServerTime first, or the count runs from epoch zero. Example: valid on day 10 of next
     * year with the server on day 360 gives 365 + 10 - 360 = 15, and a validity time already past
     * gives a negative count. A NumberFormatException in the block is logged and yields 0.
     */
    public int getRemainingDays() {
        int i;
        try {
            Calendar validCalendar = Calendar.getInstance();
            validCalendar.setTimeInMillis(HashUtils.parseLong(validTime));
            int i2 = validCalendar.get(6);
            int i3 = validCalendar.get(1);
            Calendar serverCalendar = Calendar.getInstance();
            serverCalendar.setTimeInMillis(realServerTime);
            // Day-of-year difference, counting every year as 365 days
            i = (i3 - serverCalendar.get(1)) * 365;
            i += i2 - serverCalendar.get(6);
        } catch (NumberFormatException e) {
            IapModule.getInstance().logException(e);
            i = 0;
        }
        return i;
    }

    public void setRealServerTime(long j) {
        realServerTime = j;
    }

    public String getToken() {
        // Prefers the "token" key and falls back to "purchaseToken"; without stored JSON the field
        // is never assigned in this class, so it stays null.
        JSONObject jSONObject = originalDataJson;
        if (jSONObject != null) {
            token = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
        }
        return token;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "Purchase{itemTypeForGoogle='" + googleItemType + "', token='" + token + "', validTime='" + validTime + "', realServerTime=" + realServerTime + ", originalDataJson=" + originalDataJson + ", itemType='" + itemType + "', isValid=" + valid + '}';
    }

    public void setValidTime(String str) {
        validTime = str;
    }

    public void setItemType(String str) {
        itemType = str;
    }
}
