package com.selvanex.mobile.engine.project.playback;

/** Told when the player's duration changes. */
public interface DurationListener {
    void onDurationChanged(int duration);
}
