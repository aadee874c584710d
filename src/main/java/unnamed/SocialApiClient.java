/*
 * Builds, signs and sends requests to a set of social-service endpoints, then turns each HTTP
 * reply into a JSON result for a listener. Three parameter maps (base, login and device) plus a
 * bit set in stateFlags hold the shared session state, and putStoredValue keeps the map entries
 * and the bits in step. Each public API method follows the same path: look up the endpoint with
 * getServiceUrl, build a request through newRequest or createRequest, add the method name and
 * arguments, then hand it to sendRequest (unsigned, a few fixed fields) or sendSignedRequest
 * (timestamped, signed name-value pairs). The callbacks in authorizeUser and loginAccount write
 * the returned tokens back through putStoredValue, and isLoggedIn reads them to choose which map
 * later requests carry.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.selvanex.teldedex.common.EventReporter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialApiClient {
    /**
     * loginToken and loginSecret are set straight away by authorizeUser from its first two
     * arguments, but by loginAccount only after a successful response. Nothing in this class reads
     * them back.
     */
    public String loginToken;
    public String loginSecret;
    /**
     * Every request starts from baseParams. Its keys come from the constructor defaults, from the
     * constructor bundle, and from putStoredValue("e", ...). getStoredValue reads from here for
     * any key it does not route elsewhere.
     */
    public HashMap<String, Object> baseParams = new LinkedHashMap();    //公参
    /**
     * The constructor seeds "f" and "h" as empty strings. After that they change only through
     * putStoredValue, which also sets the matching flag bits that isLoggedIn checks.
     */
    public HashMap<String, Object> authParams = new LinkedHashMap();    //登录公参
    /**
     * Holds only "h". Callers reach it through the alias "device_h" in getStoredValue and
     * putStoredValue, and authorizeUser copies it into its own request map.
     */
    public HashMap<String, Object> deviceParams = new LinkedHashMap();    //设备公参

    public SocialApiClient(Bundle bundle) {


        this.baseParams.put("a", "");
        this.baseParams.put("b", "1.0");
        // "c" and "d" are read from the config entries AppKey and AppSecret. Both senders drop "d"
        // from their logged copy of the parameters.
        this.baseParams.put("c", Analytics.getConfigString("AppKey"));
        this.baseParams.put("d", Analytics.getConfigString("AppSecret"));
        this.baseParams.put("e", "");
        this.baseParams.put("i", "");
        this.baseParams.put("j", "");
        this.baseParams.put("k", "3.0.0");
        this.baseParams.put("l", "");

        this.authParams.put("f", "");
        this.authParams.put("h", "");

        // The bundle's "salt" is moved into the salt field and removed from the caller's bundle,
        // so it is not copied into baseParams. getString returns null when the key is missing, so
        // a non-empty bundle without "salt" leaves salt null; a null or empty bundle keeps the
        // initial "". Every other entry overwrites a default with the same key, stored via
        // String.valueOf, so a null bundle value becomes the text "null".
        if (bundle != null && !bundle.isEmpty()) {
            this.salt = bundle.getString("salt");
            bundle.remove("salt");
            for (String str : bundle.keySet()) {
                this.baseParams.put(str, String.valueOf(bundle.get(str)));
            }
        }

        // The device "h" starts empty. hasDeviceHash stays false until putStoredValue("device_h",
        // non-null) sets bit 0x8.
        this.deviceParams.put("h", "");

        // useMethodPath changes only when the config value "SetMethodName" is a Boolean. Any other
        // type, a missing value or a thrown error keeps the default true, which makes both senders
        // append "/<method>" to the URL.
        try {
            Object paramAnalytics = Analytics.getConfigValue("SetMethodName");
            if (paramAnalytics instanceof Boolean) {
                this.useMethodPath = ((Boolean) paramAnalytics).booleanValue();
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    /**
     * newRequest is a shortcut that always seeds the request with the shared baseParams map.
     * Callers then put the method name under the common key "a".
     */
    public final ApiRequest newRequest(String paramString, ApiRequest.ApiListener paramApiListener) {
        return createRequest(paramString, this.baseParams, paramApiListener);
    }

    /**
     * The request receives the salt current at creation. sendSignedRequest, however, signs with
     * this.salt as it stands at send time.
     */
    public final ApiRequest createRequest(String paramString, HashMap<String, Object> paramHashMap, ApiRequest.ApiListener paramApiListener) {
        ApiRequest localApiRequestImpl = new ApiRequestImpl(null);
        localApiRequestImpl.setCommonParams(paramHashMap);
        localApiRequestImpl.setUrl(paramString);
        localApiRequestImpl.setSalt(this.salt);
        localApiRequestImpl.setListener(paramApiListener);
        return localApiRequestImpl;
    }

    public ResultCallback2 queryDeliveryStatus(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4) {
        ResultCallback2 localResultCallback2 = new ResultCallback2();
        // A missing "s" entry in the URL map yields null here, and sendRequest then delivers error
        // code9913 instead of sending.
        ApiRequest localObject = newRequest(getServiceUrl("s"), localResultCallback2);
        localObject.putCommonParam("a", "yx");
        // isLoggedIn decides whether authParams (holding "f" and "h") or deviceParams is passed as
        // common parameters. This happens after the method name has already been put.
        localObject.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        localObject.putParam("a", String.valueOf(paramInt));
        localObject.putParam("b", getLanguageCode());
        localObject.putParam("c", paramString1);
        localObject.putParam("d", paramString2);
        // The two optional fields are sent only when non-empty. Null and "" both leave them out.
        if (!TextUtils.isEmpty(paramString3)) {
            localObject.putParam("deliveryType", paramString3);
        }
        if (!TextUtils.isEmpty(paramString4)) {
            localObject.putParam("detailDelivery", paramString4);
        }
        sendRequest(localObject);
        return localResultCallback2;
    }

    public ResultCallback2 queryTaskInfo(String paramString1, String paramString2, String paramString3) {
        ResultCallback2 localResultCallback2 = new ResultCallback2();
        ApiRequest localObject = newRequest(getServiceUrl("t"), localResultCallback2);
        localObject.putCommonParam("a", "tza");
        localObject.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        localObject.putParam("a", getLanguageCode());
        localObject.putParam("b", paramString1);
        localObject.putParam("c", paramString2);
        localObject.putParam("d", paramString3);
        sendRequest(localObject);
        return localResultCallback2;
    }

    /**
     * Bit 0x80 means an "h" value is already stored. In that case a fresh callback is returned and
     * no request ever feeds it. Otherwise bit 0x40 is raised as the in-progress marker that the
     * callback clears.
     */
    public ResultCallback2 loginAccount(String paramString1, String paramString2, String paramString3, String paramString4) {
        if ((this.stateFlags & 0x80) != 0) {
            return new ResultCallback2();
        }
        this.stateFlags |= 64;
        // The constructor seeds "f" as "", so null here means putStoredValue("f", null) has
        // removed it. An empty "f" still goes on and is reported below.
        final String tempToken = getStoredValue("f");
        if (tempToken == null) {
            return new ResultCallback2();
        }
        final String tmpLoginToken = paramString1;
        final String tmpLoginSecret = paramString2;
        // The callback clears 0x40 on every outcome before it looks at the result.
        ResultCallback2 localObject = new ResultCallback2() {
            @Override
            public void onResult(Object paramAnonymousObject, int paramAnonymousInt, Object paramAnonymousObject2) {
                SocialApiClient.this.stateFlags &= 0xFFFFFFBF;
                if (paramAnonymousInt == 0) {
                    JSONObject localJSONObject;
                    if (paramAnonymousObject2 != null) {
                        // On code 0 with a payload, the nested object "a" must exist. Its string
                        // "a" is stored as "h", which sets bit 0x80. optString gives "" when that
                        // field is missing, so the bit is set but isLoggedIn still returns false
                        // because of the empty value.
                        localJSONObject = ((JSONObject) paramAnonymousObject2).optJSONObject("a");
                        if (localJSONObject != null) {
                            String loginHash = localJSONObject.optString("a");
                            SocialApiClient.this.putStoredValue("h", loginHash);
                            SocialApiClient.this.loginToken = tmpLoginToken;
                            SocialApiClient.this.loginSecret = tmpLoginSecret;
                        } else {
                            // A success reply without the nested object is rewritten as failure
                            // code 1 with the code9980 error, so the listener never sees a success
                            // that stored nothing.
                            paramAnonymousInt = 1;
                            try {
                                localJSONObject = new JSONObject();
                                ErrorCode errorCode = ErrorCode.code9980;
                                localJSONObject.put("errCode", errorCode.getCode());
                                localJSONObject.put("errMsg", errorCode.getMessage());
                                paramAnonymousObject2 = localJSONObject;
                            } catch (Exception localException) {
                                localException.printStackTrace();
                            }
                        }
                    }
                }
                // Non-zero codes and null payloads pass through to the superclass unchanged. Only
                // the two branches above alter the code or the payload.
                super.onResult(paramAnonymousObject, paramAnonymousInt, paramAnonymousObject2);
            }
        };
        ApiRequest localApiRequest = newRequest(getServiceUrl("a"), localObject);
        localApiRequest.putCommonParam("a", "ac");
        // An empty stored "f" is reported as the event DEV_API_AC_ERROR together with the first,
        // second and fourth arguments. The request is still sent, carrying the empty value.
        if (TextUtils.isEmpty(tempToken)) {
            HashMap<String, String> localHashMap = new HashMap<>();
            localHashMap.put("loginType", paramString1);
            localHashMap.put("loginName", paramString2);
            localHashMap.put("apiName", paramString4);
            EventReporter.reportEvent("DEV_API_AC_ERROR", localHashMap);
        }
        localApiRequest.putCommonParam("f", tempToken);
        localApiRequest.putParam("a", paramString1);
        localApiRequest.putParam("b", paramString2);
        if (paramString3 != null) {
            localApiRequest.putParam("c", paramString3);
        }
        localApiRequest.putParam("d", getLanguageCode());
        // Login goes through the signed path, so it gets the timestamp "l" and the signature "j".
        sendSignedRequest(localApiRequest);
        return localObject;
    }

    public ResultCallback2 submitFeedback(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong, int paramInt) {
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("s"), localObject);
        localApiRequest.putCommonParam("a", "sf");
        localApiRequest.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        // An empty first argument falls back to baseParams "e", the value putStoredValue("e", ...)
        // maintains.
        localApiRequest.putParam("a", TextUtils.isEmpty(paramString1) ? getStoredValue("e") : paramString1);
        localApiRequest.putParam("b", paramString2);
        localApiRequest.putParam("c", paramString3);
        localApiRequest.putParam("d", paramString4);
        localApiRequest.putParam("e", paramLong);
        localApiRequest.putParam("f", paramInt);
        sendRequest(localApiRequest);
        return localObject;
    }

    public ResultCallback2 authorizeUser(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6) {
        // Bit 0x20 means an "f" value is already stored, so the method returns a fresh callback
        // and sends nothing. Bit 0x10 marks the request in progress until the callback clears it.
        if ((this.stateFlags & 0x20) != 0) {
            return new ResultCallback2();
        }
        this.stateFlags |= 16;
        // The credentials are saved before sending and are kept whatever the server replies.
        this.loginToken = paramString1;
        this.loginSecret = paramString2;
        ResultCallback2 localObject = new ResultCallback2() {
            @Override
            public void onResult(Object paramAnonymousObject, int paramAnonymousInt, Object paramAnonymousObject2) {
                // Clears 0x10 first. On success, a non-empty top-level string "a" is stored as
                // "f", which sets bit 0x20. An empty or missing value turns the result into
                // failure code 1 with the code9980 error.
                SocialApiClient.this.stateFlags &= 0xFFFFFFEF;
                if (paramAnonymousInt == 0) {
                    JSONObject localJSONObject;
                    if (paramAnonymousObject2 != null) {
                        String authToken = (String) ((JSONObject) paramAnonymousObject2).opt("a");
                        if (!TextUtils.isEmpty(authToken)) {
                            SocialApiClient.this.putStoredValue("f", authToken);
                        } else {
                            paramAnonymousInt = 1;
                            try {
                                localJSONObject = new JSONObject();
                                ErrorCode errorCode = ErrorCode.code9980;
                                localJSONObject.put("errCode", errorCode.getCode());
                                localJSONObject.put("errMsg", errorCode.getMessage());
                                paramAnonymousObject2 = localJSONObject;
                            } catch (Exception localException) {
                                localException.printStackTrace();
                            }
                        }
                    }
                }
                super.onResult(paramAnonymousObject, paramAnonymousInt, paramAnonymousObject2);
            }
        };

        // The map is a copy, so adding the device "h" does not change the shared baseParams. This
        // request carries base values plus the device hash instead of going through the isLoggedIn
        // selection.
        LinkedHashMap localObject2 = new LinkedHashMap(this.baseParams);
        ((HashMap) localObject2).put("h", getStoredValue("device_h"));
        Object localObject3 = createRequest(getServiceUrl("a"), (HashMap) localObject2, localObject);
        ((ApiRequest) localObject3).putCommonParam("a", "aa2");
        ((ApiRequest) localObject3).putParam("a", paramString1);
        ((ApiRequest) localObject3).putParam("b", paramString2);
        // The third to fifth arguments are sent only when non-null. The sixth is sent only when
        // non-empty.
        if (paramString3 != null) {
            ((ApiRequest) localObject3).putParam("c", paramString3);
        }
        if (paramString4 != null) {
            ((ApiRequest) localObject3).putParam("d", paramString4);
        }
        if (paramString5 != null) {
            ((ApiRequest) localObject3).putParam("e", paramString5);
        }
        if (!TextUtils.isEmpty(paramString6)) {
            ((ApiRequest) localObject3).putParam("f", paramString6);
        }
        sendSignedRequest((ApiRequest) localObject3);
        return localObject;
    }

    public ResultCallback2 submitDeviceCheck(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8) {
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("d"), localObject);
        localApiRequest.putCommonParam("a", "dc");
        localApiRequest.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        localApiRequest.putParam("a", paramString1);
        localApiRequest.putParam("b", paramString2);
        localApiRequest.putParam("c", paramString3);
        localApiRequest.putParam("d", paramString4);
        localApiRequest.putParam("e", paramString5);
        localApiRequest.putParam("f", paramString6);
        // The argument order is crossed here: the eighth argument goes under "g" and the seventh
        // under "h".
        localApiRequest.putParam("g", paramString8);
        localApiRequest.putParam("h", paramString7);
        sendSignedRequest(localApiRequest);
        return localObject;
    }

    /**
     * Nine arguments map in order to keys "a" through "i" and are sent on the signed path, under
     * whichever common map isLoggedIn selects.
     */
    public ResultCallback2 submitShareBase(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9) {
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("s"), localObject);
        localApiRequest.putCommonParam("a", "sb");
        localApiRequest.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        localApiRequest.putParam("a", paramString1);
        localApiRequest.putParam("b", paramString2);
        localApiRequest.putParam("c", paramString3);
        localApiRequest.putParam("d", paramString4);
        localApiRequest.putParam("e", paramString5);
        localApiRequest.putParam("f", paramString6);
        localApiRequest.putParam("g", paramString7);
        localApiRequest.putParam("h", paramString8);
        localApiRequest.putParam("i", paramString9);
        sendSignedRequest(localApiRequest);
        return localObject;
    }

    /**
     * Routes a key to its map. "f" and "h" read authParams, "device_h" reads deviceParams under
     * "h", and any other key reads baseParams. For example, getStoredValue("device_h") returns
     * deviceParams.get("h"). The cast expects a String value.
     */
    public String getStoredValue(String paramString) {
        Object localObject;
        HashMap localObject2;
        if ("f".equals(paramString)) {
            localObject = "f";
            localObject2 = this.authParams;
        } else if ("h".equals(paramString)) {
            localObject = "h";
            localObject2 = this.authParams;
        } else if ("device_h".equals(paramString)) {
            localObject = "h";
            localObject2 = this.deviceParams;
        } else {
            localObject = paramString;
            localObject2 = this.baseParams;
        }
        return (String) localObject2.get(localObject);
    }

    /**
     * Each writable key owns a pair of bits: a pending bit that every write clears, and a present
     * bit that is set for a non-null value and cleared for null. "e" uses 0x1/0x2, "device_h"
     * 0x4/0x8, "f" 0x10/0x20 and "h" 0x40/0x80. Other keys change neither a map nor the flags.
     */
    public void putStoredValue(String paramString1, String paramString2) {
        if ((this.authParams == null) || (paramString1 == null)) {
            return;
        }

        Object localObject = null;
        if (("f".equals(paramString1)) || ("h".equals(paramString1))) {
            localObject = this.authParams;
            if ("f".equals(paramString1)) {
                this.stateFlags &= 0xFFFFFFEF;
                if (paramString2 == null) {
                    this.stateFlags &= 0xFFFFFFDF;
                } else {
                    this.stateFlags |= 0x20;
                }
            } else if ("h".equals(paramString1)) {
                this.stateFlags &= 0xFFFFFFBF;
                if (paramString2 == null) {
                    this.stateFlags &= 0xFFFFFF7F;
                } else {
                    // For example, flags 0x40 (login in progress) plus putStoredValue("h", "x")
                    // gives 0x40 & ~0x40 = 0, then 0 | 0x80 = 0x80.
                    this.stateFlags |= 0x80;
                }
            }
        } else if ("e".equals(paramString1)) {
            localObject = this.baseParams;
            if ("e".equals(paramString1)) {
                this.stateFlags &= 0xFFFFFFFE;
                if (paramString2 == null) {
                    this.stateFlags &= 0xFFFFFFFD;
                } else {
                    this.stateFlags |= 0x2;
                }
            }
        } else if ("device_h".equals(paramString1)) {
            this.stateFlags &= 0xFFFFFFFB;
            if (paramString2 == null) {
                this.stateFlags &= 0xFFFFFFF7;
            } else {
                this.stateFlags |= 0x8;
            }
            localObject = this.deviceParams;
            // "device_h" is only an alias. The value is stored under the plain key "h" in
            // deviceParams.
            paramString1 = "h";
        }

        // A null value removes the entry instead of storing null, so getStoredValue then returns
        // null rather than "".
        if (localObject != null) {
            if (paramString2 != null) {
                ((HashMap) localObject).put(paramString1, paramString2);
            } else {
                ((HashMap) localObject).remove(paramString1);
            }
        }
    }

    /**
     * Instance initializers run before the constructor body even though they appear later in the
     * class, so the constructor can still replace this "".
     */
    public String salt = "";
    public boolean useMethodPath = true;
    /**
     * The bit layout is defined by putStoredValue. The in-progress bits 0x10 and 0x40 are also
     * raised by authorizeUser and loginAccount and cleared in their callbacks.
     */
    public int stateFlags = 0;

    /**
     * True only after putStoredValue("device_h", non-null). Storing null clears bit 0x8 again.
     */
    public boolean hasDeviceHash() {
        return (getStateFlags() & 0x8) == 8;
    }

    /**
     * sendSignedRequest adds a seconds timestamp, drops any old "j", turns the common parameters
     * into name-value pairs, appends a signature plus product and country fields, and sends them
     * with security headers. The reply is parsed into JSON and handed to deliverResult. It returns
     * false only when the URL is empty and true in every other case, including failed calls.
     */
    public final boolean sendSignedRequest(ApiRequest paramApiRequest) {
        String paramStrUrl = paramApiRequest.getUrl();    //url
        // Milliseconds are divided by 1000 with integer division, so 5999 ms becomes "5". The
        // signature below reads this same "l" value.
        paramApiRequest.putCommonParam("l", String.valueOf(System.currentTimeMillis() / 1000L));    //时间戳
        Map params = paramApiRequest.getCommonParams();    //params
        if (params == null) {
            params = new LinkedHashMap();
        }
        // "d" carries the app secret and is left out of the log
        Map logParams = new LinkedHashMap(params);
        logParams.remove("d");
        Analytics.log("VMS", "[XY-SDK]" + logParams.toString());
        // A missing URL, for example when getServiceUrl found no entry, is reported to the
        // listener as code9913 without any network call.
        if (TextUtils.isEmpty(paramStrUrl)) {
            ErrorCode paramErrCode = ErrorCode.code9913;
            Analytics.log("VMS", "[XY-SDK]:" + paramErrCode.getMessage());
            JSONObject paramErrObj = new JSONObject();
            try {
                paramErrObj.put("errCode", paramErrCode.getCode());
                paramErrObj.put("errMsg", paramErrCode.getMessage());
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }

            paramApiRequest.deliverResult(false, paramErrObj);
            return false;
        }

        List localObject = new ArrayList();
        // "j" is removed before the pairs are built, so the only "j" sent is the signature
        // computed below.
        params.remove("j");

        // Entries with an empty key or a null value are skipped. Other values are sent as their
        // toString text.
        for (Map.Entry localEntry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) localEntry.getKey();
            Object value = localEntry.getValue();
            if ((!TextUtils.isEmpty(key)) && (value != null)) {
                ((List<BasicNameValuePair>) localObject).add(new BasicNameValuePair(key, value.toString()));
            }
        }

        long l1 = System.currentTimeMillis();

        String str1 = paramApiRequest.getMethodName();    //method name "a"值
        Analytics.log("VMS", "[XY-SDK]Before execute API[" + str1 + "]");

        // With useMethodPath true, base URL u and method "sb" give u + "/sb", so that method
        // segment is also part of the path that gets signed.
        String str2 = this.useMethodPath ? paramStrUrl + "/" + str1 : paramStrUrl;
        String str3 = Analytics.getConfigString("CountryCode");
        String str4 = Analytics.getConfigString("ProductId");
        try {
            URL paramURL = new URL(str2);
            // The signature input is the verb string "POST", the path of the final URL, the common
            // "i" and "l" values, and the current salt field.
            String str5 = ApiRequestImpl.sign("POST", paramURL.getPath(), (String) params.get("i"), (String) params.get("l"), this.salt);
            ((List<BasicNameValuePair>) localObject).add(new BasicNameValuePair("j", str5));
            ((List<BasicNameValuePair>) localObject).add(new BasicNameValuePair("m", str4));
            // The country pair is added only when CountryCode is non-empty. The product pair is
            // added even when ProductId is null.
            if (!TextUtils.isEmpty(str3)) {
                ((List<BasicNameValuePair>) localObject).add(new BasicNameValuePair("n", str3));
            }
        } catch (MalformedURLException localMalformedURLException) {
            // A malformed URL skips the signature, product and country pairs, but the request is
            // still sent below.
            localMalformedURLException.printStackTrace();
        }

        // The headers mirror the config and session values: country only when non-empty, product
        // id always, and the common "e" and "f" only when non-empty.
        LinkedHashMap localObject2 = new LinkedHashMap();
        if (!TextUtils.isEmpty(str3)) {
            ((Map) localObject2).put("X-Xiaoying-Security-countryCode", str3);
        }
        ((Map) localObject2).put("X-Xiaoying-Security-productId", str4);
        if (!TextUtils.isEmpty((CharSequence) params.get("e"))) {
            ((Map) localObject2).put("X-Xiaoying-Security-duid", params.get("e"));
        }
        if (!TextUtils.isEmpty((CharSequence) params.get("f"))) {
            ((Map) localObject2).put("X-Xiaoying-Security-auid", params.get("f"));
        }

        // The leading integer argument differs between the two senders (1 here, 0 in sendRequest).
        HttpResponse localObject3 = HttpClient.executeWithPairs(1, str2, localObject2, localObject, Analytics.getConnectionConfig(), Analytics.getNetworkConfig(), null);
        Analytics.log("VMS", "[XY-SDK]After execute API[" + str1 + "], cost[" + (System.currentTimeMillis() - l1) + "]");

        long l2 = System.currentTimeMillis();
        boolean bool = localObject3.isSuccessful();

        Object localJSONObject = null;
        if (bool) {
            try {
                String localObject5 = localObject3.getBody();
                // A body shorter than two characters leaves the payload null while success stays
                // true.
                if ((TextUtils.isEmpty(localObject5)) || (localObject5.length() < 2)) {
                    // empty body: success without data
                } else {
                    // Only the first and last characters choose the parser. "[1,2]" becomes a
                    // JSONArray and "{...}" a JSONObject. Any other body, such as "ok", becomes a
                    // code9999 error object while the success flag stays true.
                    if (localObject5.charAt(0) == '[' && localObject5.charAt(localObject5.length() - 1) == ']') {
                        localJSONObject = new JSONArray(localObject5);

                    } else if (localObject5.charAt(0) == '{' && localObject5.charAt(localObject5.length() - 1) == '}') {
                        localJSONObject = new JSONObject(localObject5);
                    } else {
                        JSONObject localJSONObject1 = new JSONObject();
                        localJSONObject1.put("errCode", ErrorCode.code9999.getCode());
                        localJSONObject1.put("errMsg", localObject3.getBody());
                        localJSONObject = localJSONObject1;
                    }
                }
            } catch (Exception localException1) {
                // Malformed JSON between the brackets turns the result into a failure carrying
                // code9999 and the exception message.
                bool = false;
                JSONObject localJSONObject2 = new JSONObject();
                try {
                    localJSONObject2.put("errCode", ErrorCode.code9999.getCode());
                    localJSONObject2.put("errMsg", localException1.getMessage());
                    localJSONObject = localJSONObject2;
                } catch (JSONException localJSONException) {
                    localJSONException.printStackTrace();
                }
            }
        } else {
            try {
                // The transport error code is used when it parses as an int: "404" gives 404,
                // while "" or "abc" fall back to code9980. The body becomes errMsg.
                Object localObject5 = localObject3.getErrorCode();
                int localInt;
                if (!TextUtils.isEmpty((CharSequence) localObject5)) {
                    try {
                        localInt = Integer.parseInt((String) localObject5);
                    } catch (Exception localException2) {
                        localInt = ErrorCode.code9980.getCode();
                    }
                } else {
                    localInt = ErrorCode.code9980.getCode();
                }
                JSONObject localJSONObject4 = new JSONObject();
                localJSONObject4.put("errCode", localInt);
                localJSONObject4.put("errMsg", localObject3.getBody());
                localJSONObject = localJSONObject4;
            } catch (Exception localException4) {
                JSONObject localJSONObject5 = new JSONObject();
                try {
                    localJSONObject5.put("errCode", ErrorCode.code9999.getCode());
                    localJSONObject5.put("errMsg", localException4.getMessage());
                    localJSONObject = localJSONObject5;
                } catch (JSONException localJSONException) {
                    localJSONException.printStackTrace();
                }
            }
        }

        long l3 = System.currentTimeMillis();
        Analytics.log("VMS", "[XY-SDK]Parse API[" + paramApiRequest.getMethodName() + "] data, cost[" + (l3 - l2) + "]");
        // Debug logging prints the parsed payload, or the raw body when parsing produced nothing.
        if (Analytics.isDebugEnabled()) {
            StringBuilder localStringBuilder = new StringBuilder();
            if (localJSONObject != null) {
                localStringBuilder.append("[XY-SDK]jsonObject = ").append(localJSONObject.toString());
            } else {
                localStringBuilder.append("[XY-SDK]response Raw= ").append(localObject3.getBody());
            }
            Analytics.log("VMS", localStringBuilder.toString());
        }

        // The payload may be null (short body), a JSONArray, or a JSONObject.
        paramApiRequest.deliverResult(bool, localJSONObject);
        return true;
    }

    public ResultCallback2 recordAppList(String paramString) {
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("s"), localObject);
        // Only baseParams and the method name are used here; neither authParams nor deviceParams
        // is selected.
        localApiRequest.putCommonParam("a", "recordapplist");
        // Flag 2 is Base64.NO_WRAP, so the encoded list has no line breaks. getBytes uses the
        // platform default charset, and a null argument throws before any request is built.
        localApiRequest.putParam("a", Base64.encodeToString(paramString.getBytes(), 2));
        sendSignedRequest(localApiRequest);
        return localObject;
    }

    public ResultCallback2 submitAdInfo(String paramString1, String paramString2) {
        // Even when not logged in, "h" is cleared, which resets bits 0x40 and 0x80. The returned
        // callback is never fed a result.
        if (!isLoggedIn()) {
            putStoredValue("h", null);
            return new ResultCallback2();
        }
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("a"), localObject);
        localApiRequest.putCommonParam("a", "ad");
        // authParams is used directly because isLoggedIn has just been confirmed.
        localApiRequest.setCommonParams(this.authParams);
        localApiRequest.putParam("a", paramString1);
        localApiRequest.putParam("b", paramString2);
        sendSignedRequest(localApiRequest);
        // "h" is removed once the send call returns, so isLoggedIn is false until loginAccount
        // stores a new value. "f" from authorizeUser is kept.
        putStoredValue("h", null);
        return localObject;
    }

    public ResultCallback2 queryTagInfo(String paramString1, String paramString2, String paramString3) {
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("t"), localObject);
        localApiRequest.putCommonParam("a", "tg");
        localApiRequest.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        localApiRequest.putParam("a", getLanguageCode());
        // "b" and "c" are sent only when non-null. "d" is always put, even if null.
        if (paramString1 != null) {
            localApiRequest.putParam("b", paramString1);
        }
        if (paramString2 != null) {
            localApiRequest.putParam("c", paramString2);
        }
        localApiRequest.putParam("d", paramString3);
        sendRequest(localApiRequest);
        return localObject;
    }

    public final boolean isLoggedIn() {
        Object str1 = this.authParams.get("f");
        Object str2 = this.authParams.get("h");
        // All four conditions must hold. For example, "f"="tok" with "h"="" returns false. Bit
        // 0x80 is set only by putStoredValue("h", non-null), so values written straight into
        // authParams do not count.
        return (str1 != null) && (str2 != null) && (!TextUtils.isEmpty(String.valueOf(str1))) && (!TextUtils.isEmpty(String.valueOf(str2))) && ((getStateFlags() & 0x80) == 128);
    }

    /**
     * Unlike sendSignedRequest, this path adds no timestamp or signature. It leaves "j" untouched
     * and sends only a fixed set of named fields.
     */
    public final boolean sendRequest(ApiRequest paramApiRequest) {
        String paramStrUrl = paramApiRequest.getUrl();    //url
        Map params = paramApiRequest.getCommonParams();    //params
        if (params == null) {
            params = new LinkedHashMap();
        }
        // "d" carries the app secret and is left out of the log
        Map logParams = new LinkedHashMap(params);
        logParams.remove("d");
        Analytics.log("VMS", "[XY-SDK]" + logParams.toString());
        if (TextUtils.isEmpty(paramStrUrl)) {
            ErrorCode paramErrCode = ErrorCode.code9913;
            Analytics.log("VMS", "[XY-SDK]:" + paramErrCode.getMessage());
            JSONObject paramErrObj = new JSONObject();
            try {
                paramErrObj.put("errCode", paramErrCode.getCode());
                paramErrObj.put("errMsg", paramErrCode.getMessage());
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }

            paramApiRequest.deliverResult(false, paramErrObj);
            return false;
        }

        List localObject = new ArrayList();
        for (Map.Entry localEntry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) localEntry.getKey();
            Object value = localEntry.getValue();
            if ((!TextUtils.isEmpty(key)) && (value != null)) {
                ((List<BasicNameValuePair>) localObject).add(new BasicNameValuePair(key, value.toString()));
            }
        }

        long l1 = System.currentTimeMillis();

        String str1 = paramApiRequest.getMethodName();    //method name "a"值
        Analytics.log("VMS", "[XY-SDK]Before execute API[" + str1 + "]");

        String str2 = this.useMethodPath ? paramStrUrl + "/" + str1 : paramStrUrl;
        String str3 = Analytics.getConfigString("CountryCode");
        String str4 = Analytics.getConfigString("ProductId");

        // Only the common keys "a", "b", "c" and "i" are sent, renamed as shown. A missing key
        // gives a null value in this map.
        LinkedHashMap localLinkedHashMap = new LinkedHashMap();
        localLinkedHashMap.put("requestMethod", params.get("a"));
        localLinkedHashMap.put("serverVer", params.get("b"));
        localLinkedHashMap.put("appKey", params.get("c"));
        localLinkedHashMap.put("requestParam", params.get("i"));

        if (!TextUtils.isEmpty(str3)) {
            localLinkedHashMap.put("countryCode", str3);
        }
        localLinkedHashMap.put("productId", str4);

        LinkedHashMap localObject2 = new LinkedHashMap();
        if (!TextUtils.isEmpty(str3)) {
            ((Map) localObject2).put("X-Xiaoying-Security-countryCode", str3);
        }
        ((Map) localObject2).put("X-Xiaoying-Security-productId", str4);
        if (!TextUtils.isEmpty((CharSequence) params.get("e"))) {
            ((Map) localObject2).put("X-Xiaoying-Security-duid", params.get("e"));
        }
        if (!TextUtils.isEmpty((CharSequence) params.get("f"))) {
            ((Map) localObject2).put("X-Xiaoying-Security-auid", params.get("f"));
        }
        Log.d("jdoe", "strServerURL =" + str2);

        // The renamed field map is sent, not a list of pairs, together with the same header rules
        // as the signed path.
        HttpResponse localObject3 = HttpClient.executeWithParams(0, str2, localObject2, localLinkedHashMap, Analytics.getConnectionConfig(), Analytics.getNetworkConfig(), null);
        Analytics.log("VMS", "[XY-SDK]After execute API[" + str1 + "], cost[" + (System.currentTimeMillis() - l1) + "]");

        long l2 = System.currentTimeMillis();
        boolean bool = localObject3.isSuccessful();

        // Parsing and error mapping follow the same rules as in sendSignedRequest: bracket-based
        // parser choice, code9999 on parse errors, and a numeric error code or code9980 on
        // failure.
        Object localJSONObject = null;
        if (bool) {
            try {
                String localObject5 = localObject3.getBody();
                if ((TextUtils.isEmpty(localObject5)) || (localObject5.length() < 2)) {
                    // empty body: success without data
                } else {
                    if (localObject5.charAt(0) == '[' && localObject5.charAt(localObject5.length() - 1) == ']') {
                        localJSONObject = new JSONArray(localObject5);

                    } else if (localObject5.charAt(0) == '{' && localObject5.charAt(localObject5.length() - 1) == '}') {
                        localJSONObject = new JSONObject(localObject5);
                    } else {
                        JSONObject localJSONObject1 = new JSONObject();
                        localJSONObject1.put("errCode", ErrorCode.code9999.getCode());
                        localJSONObject1.put("errMsg", localObject3.getBody());
                        localJSONObject = localJSONObject1;
                    }
                }
            } catch (Exception localException1) {
                bool = false;
                JSONObject localJSONObject2 = new JSONObject();
                try {
                    localJSONObject2.put("errCode", ErrorCode.code9999.getCode());
                    localJSONObject2.put("errMsg", localException1.getMessage());
                    localJSONObject = localJSONObject2;
                } catch (JSONException localJSONException) {
                    localJSONException.printStackTrace();
                }
            }
        } else {
            try {
                Object localObject5 = localObject3.getErrorCode();
                int localInt;
                if (!TextUtils.isEmpty((CharSequence) localObject5)) {
                    try {
                        localInt = Integer.parseInt((String) localObject5);
                    } catch (Exception localException2) {
                        localInt = ErrorCode.code9980.getCode();
                    }
                } else {
                    localInt = ErrorCode.code9980.getCode();
                }
                JSONObject localJSONObject4 = new JSONObject();
                localJSONObject4.put("errCode", localInt);
                localJSONObject4.put("errMsg", localObject3.getBody());
                localJSONObject = localJSONObject4;
            } catch (Exception localException4) {
                JSONObject localJSONObject5 = new JSONObject();
                try {
                    localJSONObject5.put("errCode", ErrorCode.code9999.getCode());
                    localJSONObject5.put("errMsg", localException4.getMessage());
                    localJSONObject = localJSONObject5;
                } catch (JSONException localJSONException) {
                    localJSONException.printStackTrace();
                }
            }
        }

        long l3 = System.currentTimeMillis();
        Analytics.log("VMS", "[XY-SDK]Parse API[" + paramApiRequest.getMethodName() + "] data, cost[" + (l3 - l2) + "]");
        if (Analytics.isDebugEnabled()) {
            StringBuilder localStringBuilder = new StringBuilder();
            if (localJSONObject != null) {
                localStringBuilder.append("[XY-SDK]jsonObject = ").append(localJSONObject.toString());
            } else {
                localStringBuilder.append("[XY-SDK]response Raw= ").append(localObject3.getBody());
            }
            Analytics.log("VMS", localStringBuilder.toString());
        }

        // Like the signed path, this returns true whenever a call was made, whatever its outcome.
        paramApiRequest.deliverResult(bool, localJSONObject);
        return true;
    }

    public final int getStateFlags() {
        return this.stateFlags;
    }

    public ResultCallback2 queryTokenStatus(String paramString1, String paramString2) {
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("t"), localObject);
        localApiRequest.putCommonParam("a", "ts");
        localApiRequest.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        // "a" is sent only when non-null and "c" only when non-empty. The language goes under "b"
        // every time.
        if (paramString1 != null) {
            localApiRequest.putParam("a", paramString1);
        }
        if (!TextUtils.isEmpty(paramString2)) {
            localApiRequest.putParam("c", paramString2);
        }
        localApiRequest.putParam("b", getLanguageCode());
        sendRequest(localApiRequest);
        return localObject;
    }

    /**
     * This class looks up the keys "s", "t", "a" and "d". A config value that is not a Map, a
     * missing key, or a non-String entry (whose ClassCastException is caught) all yield null.
     */
    public final String getServiceUrl(String paramString) {
        Object localObject = Analytics.getConfigValue("SocialURLMap");
        if (!(localObject instanceof Map)) {
            return null;
        }
        try {
            return (String) ((Map) localObject).get(paramString);
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        return null;
    }

    public ResultCallback2 updateToken(String paramString1, String paramString2) {
        ResultCallback2 localObject = new ResultCallback2();
        ApiRequest localApiRequest = newRequest(getServiceUrl("t"), localObject);
        localApiRequest.putCommonParam("a", "tu");
        // Same auth-or-device selection as the other token and tag queries, sent unsigned.
        localApiRequest.setCommonParams(isLoggedIn() ? this.authParams : this.deviceParams);
        localApiRequest.putParam("a", paramString1);
        localApiRequest.putParam("b", getLanguageCode());
        localApiRequest.putParam("c", paramString2);
        sendRequest(localApiRequest);
        return localObject;
    }

    public final String getLanguageCode() {
        String strLang = Analytics.getConfigString("LanguageCode");
        if (TextUtils.isEmpty(strLang)) {
            // Without a configured code, the default locale's toString is used, for example
            // "en_US".
            strLang = Locale.getDefault().toString();
        }
        return strLang;
    }
}
