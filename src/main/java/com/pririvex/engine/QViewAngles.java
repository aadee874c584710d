package com.pririvex.engine;

public class QViewAngles {
}
