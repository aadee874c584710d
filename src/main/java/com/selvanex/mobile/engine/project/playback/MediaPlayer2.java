package com.selvanex.mobile.engine.project.playback;

public class MediaPlayer2 {
}
