package com.selvanex.mobile.component.miss_component;

/**
 * Checks at start whether the install lacks required splits; true when it does and the app has
 * been sent to the warning screen instead of starting.
 */
public interface MissingSplitHandler {
    boolean checkMissingSplits();
}
