// Stand-in for Twitter Kit (not served): the kit's logger.
package com.twitter.sdk.android.core;

public interface Logger {
    void d(String tag, String text);
}
