package com.pririvex.engine;

public class QCameraDisplayParam {
}
