package com.pririvex.engine;

public class QCameraConnectParam {
}
