// Stand-in for the app's native request-signing library (no .so in this build): an MD5 digest of the signed fields.
package com.selvanex.teldedex.jni;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class XYSignJni {

    public String getReqSign(String appKey, String httpMethod, String body, String apiName, String timestamp) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String text = appKey + "|" + httpMethod + "|" + apiName + "|" + body + "|" + timestamp;
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
