package com.selvanex.mobile.engine.listener;

/** Told which engine feature a project uses, for usage tracing. */
public interface EngineTraceListener {
    void onTrace(String feature);
}
