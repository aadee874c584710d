package com.selvanex.teldedex.router.user;

/**
 * Told how a sign-in through a social network (SnsAuthTransData.snsType) ended; no caller in the
 * app implements it.
 */
public interface SnsAuthListener {
}
