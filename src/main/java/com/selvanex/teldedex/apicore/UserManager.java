/*
 * Lazily created singleton holding the current UserInfo; getUserInfo may return null, and callers
 * in this package check for that.
 */
package com.selvanex.teldedex.apicore;

public class UserManager {

    private static volatile UserManager INSTANCE = null;

    private UserInfo userInfo;

    private UserManager() {

    }

    public static UserManager getInstance() {
        if (INSTANCE == null) {
            synchronized (UserManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserManager();
                }
            }
        }
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
