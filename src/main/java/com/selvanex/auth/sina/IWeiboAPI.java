package com.selvanex.auth.sina;

/**
 * The Weibo open API calls the login needs.
 */
interface IWeiboAPI {
    /** The user's public profile, or null when the request fails. Blocks; call off the main thread. */
    User getUserInfo(String uid, String accessToken);
}
