/*
 * Declines every activity by always returning false, which the dispatcher contract reads as not
 * handled.
 */
package com.selvanex.teldedex.app.dispatch.dispatcher;

import androidx.fragment.app.FragmentActivity;

/**
 * 不处理任何 Intent 的分发器，始终返回 false
 */
public class FallbackDispatcher implements com.selvanex.teldedex.app.dispatch.ActivityDispatcher {
    @Override
    public boolean dispatch(FragmentActivity activity) {
        return false;
    }
}
