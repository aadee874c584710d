package com.pririvex.engine;

public class QCameraExportParam {
}
