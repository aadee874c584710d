package com.pririvex.engine;

/** A view direction: yaw, pitch and roll in degrees. */
public class QViewAngles {
    public float yaw;
    public float pitch;
    public float roll;

    public QViewAngles() {
    }

    public QViewAngles(QViewAngles other) {
        if (other != null) {
            yaw = other.yaw;
            pitch = other.pitch;
            roll = other.roll;
        }
    }
}
