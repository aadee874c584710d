package com.selvanex.mobile.platform.ucenter.api;

/**
 * A login: the account and its token for a sign-in type, the product, and the country and zone
 * the user logs in from (domain: the zone's host, if it has its own).
 */
public class LoginRequestParams {

    /** Sign-in types, by the server's number. */
    public enum Type {
        PHONE_CN(3), EMAIL1(4), GOOGLE(25), FACEBOOK(28);

        public final int value;

        Type(int value) {
            this.value = value;
        }
    }

    private String productId;
    private String accountId;
    private String accessToken;
    private String countryCode;
    private String zoneCode;
    private String zone;
    private String domain;
    private Type snsType = Type.EMAIL1;

    public String getProductId() { return productId; }
    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getZoneCode() { return zoneCode; }
    public String getZone() { return zone; }
    public void setZone(String zone) { this.zone = zone; }
    public String getDomain() { return domain; }
    public Type getSnsType() { return snsType; }
}
