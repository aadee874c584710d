package com.pririvex.engine;

public class QCamBgMusicInfoObserver {
}
