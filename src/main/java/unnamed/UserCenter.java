package unnamed;

import com.selvanex.mobile.platform.ucenter.model.UserInfo;

/**
 * The signed-in account that coin and order requests are made for: the user the account server's
 * sign-in left in the user center's login cache (none until LoginActivity signs in).
 */
public final class UserCenter {
    public static final UserCenter INSTANCE = new UserCenter();

    private UserCenter() {
    }

    public UserInfo getUserInfo() {
        return com.selvanex.mobile.platform.ucenter.UserCenter.getLoginUser(null);
    }

    /**
     * The host of the given user's zone, which its coin, order and template-rights requests go to
     * (callers pass it as the request host); null, for the app's api host, when the user signed in
     * with no zone of its own.
     */
    public String getUserToken(UserInfo info) {
        return info != null ? info.zone : null;
    }

    /** True while a user with a token is signed in. */
    public boolean isLoggedIn() {
        return com.selvanex.mobile.platform.ucenter.UserCenter.isLoggedIn(null);
    }

    /** Forgets the signed-in user. */
    public void logout() {
        com.selvanex.mobile.platform.ucenter.UserCenter.logout(null);
    }
}
