package com.selvanex.mobile.engine.project.playback;

public enum SeekSource {
}
