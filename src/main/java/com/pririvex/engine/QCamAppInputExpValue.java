package com.pririvex.engine;

/** An exposure value the app sets on the camera. */
public class QCamAppInputExpValue {
    public int value;

    public QCamAppInputExpValue() {
    }

    public QCamAppInputExpValue(QCamAppInputExpValue other) {
        if (other != null) {
            value = other.value;
        }
    }
}
