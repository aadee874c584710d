package com.selvanex.teldedex.sns.login.flow;

/** Which flow sent the user to sign in (2: an upload for a share), read when the sign-in returns. */
public final class ShareLoginFlow {
    public static int flowType;

    private ShareLoginFlow() {
    }
}
