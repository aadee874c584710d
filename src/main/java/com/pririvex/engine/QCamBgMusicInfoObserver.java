package com.pririvex.engine;

/** Reports the background music now playing. */
public interface QCamBgMusicInfoObserver {
    int readCurrentBgMusicInfo(QCamBgMusicInfo info);
}
