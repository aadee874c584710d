package com.selvanex.mobile.engine;

public class EngineState {
}
