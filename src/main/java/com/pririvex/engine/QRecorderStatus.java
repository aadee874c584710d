package com.pririvex.engine;

public class QRecorderStatus {
}
