// Stand-in for the LINE SDK (not served): the API client; with no session, logout only clears the local state.
package com.linecorp.linesdk.api;

public class LineApiClient {
    private final String channelId;
    private boolean loggedOut;

    LineApiClient(String channelId) {
        this.channelId = channelId;
    }

    public void logout() {
        loggedOut = true;
    }
}
