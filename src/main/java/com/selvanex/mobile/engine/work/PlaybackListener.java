package com.selvanex.mobile.engine.work;

/** Told how many steps can be undone and redone, and which history tag is current. */
public interface PlaybackListener {
    void onRangeChanged(int undoCount, int redoCount);

    void onUrlReady(String tag);
}
