package com.pririvex.engine;

public class QCamEffect {
}
