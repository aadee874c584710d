package com.pririvex.engine;

public class QCamEffectPasterInfo {
}
