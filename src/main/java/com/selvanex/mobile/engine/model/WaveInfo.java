package com.selvanex.mobile.engine.model;

public class WaveInfo {
}
