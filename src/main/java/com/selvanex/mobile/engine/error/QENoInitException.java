package com.selvanex.mobile.engine.error;

/** Thrown when the engine layer is used before EngineHolder.init. */
public class QENoInitException extends RuntimeException {
    public QENoInitException() {
        super("engine is not initialised: call EngineHolder.init first");
    }
}
