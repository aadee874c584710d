package com.selvanex.mobile.engine.config;

/** Receives the engine's log lines. */
public interface EngineLogListener {
    void onEngineLog(String log);
}
