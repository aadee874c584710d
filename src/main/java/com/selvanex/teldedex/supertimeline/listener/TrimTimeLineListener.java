package com.selvanex.teldedex.supertimeline.listener;

/** Reports the start of the trim window; isUp is true once the finger is lifted and scrolling has stopped. */
public interface TrimTimeLineListener {
    void onTrimTimeChanged(int timeMs, boolean isUp);
}
