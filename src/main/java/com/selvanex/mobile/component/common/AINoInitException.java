package com.selvanex.mobile.component.common;

/**
 * Thrown when an AI component is used before its init.
 */
public class AINoInitException extends RuntimeException {
    public AINoInitException() {
        super("AI component is not initialized");
    }
}
