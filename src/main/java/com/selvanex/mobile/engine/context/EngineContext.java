package com.selvanex.mobile.engine.context;

public class EngineContext {
}
