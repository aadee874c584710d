package com.selvanex.teldedex.event;

import android.os.Bundle;

/**
 * Passes a data-centre event (its name, id and data) on to whoever listens.
 */
public interface EventDispatcher {
    void dispatch(String event, int id, Bundle data);
}
