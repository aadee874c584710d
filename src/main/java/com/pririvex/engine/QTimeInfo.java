package com.pririvex.engine;

/** A time position of the camera engine and its speed. */
public class QTimeInfo {
    public int uniformTimePos;
    public float timeScale = 1.0f;
}
