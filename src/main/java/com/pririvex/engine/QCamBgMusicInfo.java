package com.pririvex.engine;

public class QCamBgMusicInfo {
}
