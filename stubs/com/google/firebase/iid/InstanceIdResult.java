// Stand-in for Firebase Instance ID (not served by the registry): the result of a token request.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
