package com.selvanex.teldedex.app.api.model;

/**
 * One splash-screen entry of the app's server, as the list endpoint returns it. No caller reads its fields yet, so it maps none.
 */
public class SplashRequestResult {
}
