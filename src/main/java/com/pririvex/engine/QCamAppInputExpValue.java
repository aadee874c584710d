package com.pririvex.engine;

public class QCamAppInputExpValue {
}
