package unnamed;

import com.selvanex.mobile.platform.ucenter.model.UserInfo;

/**
 * The signed-in account that coin and order requests are made for. This build has no sign-in, so
 * no user is set and getUserInfo stays null.
 */
public final class UserCenter {
    public static final UserCenter INSTANCE = new UserCenter();

    private volatile UserInfo userInfo;

    private UserCenter() {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The token of the given user, or null without one.
     */
    public String getUserToken(UserInfo info) {
        return info != null ? info.token : null;
    }

    /** True while a user with a token is signed in; never in this build, which has no sign-in. */
    public boolean isLoggedIn() {
        return getUserToken(userInfo) != null;
    }

    /** Forgets the signed-in user. */
    public void logout() {
        userInfo = null;
    }
}
