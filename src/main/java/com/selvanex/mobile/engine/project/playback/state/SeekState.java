package com.selvanex.mobile.engine.project.playback.state;

public class SeekState {
}
