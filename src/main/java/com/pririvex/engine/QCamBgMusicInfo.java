package com.pririvex.engine;

/** The background music the camera records against: its file and position. */
public class QCamBgMusicInfo {
    public String musicPath;
    public int position;
    public int duration;
}
