/*
 * One-method lookup from a session id string to its SessionInfo.
 */
package com.selvanex.mobile.platform.httpcore.session;

public interface SessionLookup {
    SessionInfo findSession(String sId);
}
