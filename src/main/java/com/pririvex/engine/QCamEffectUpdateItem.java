package com.pririvex.engine;

public class QCamEffectUpdateItem {
}
