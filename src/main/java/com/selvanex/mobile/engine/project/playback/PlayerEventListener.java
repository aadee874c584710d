package com.selvanex.mobile.engine.project.playback;

/** Told of player events by code, with a detail text. */
public interface PlayerEventListener {
    void onEvent(int code, String detail);
}
