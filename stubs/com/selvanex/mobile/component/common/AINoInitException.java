// Stand-in for the maker's AI component exception thrown when a client is used before init.
package com.selvanex.mobile.component.common;

public class AINoInitException extends RuntimeException {
    public AINoInitException() {
        super("AI component is not initialized");
    }
}
