/*
 * Hands out the MissingSplitHandler for a context, keeping the package-private implementation
 * class hidden.
 */
package com.selvanex.mobile.component.miss_component;

import android.content.Context;

/**
 * A factory for {@link MissingSplitHandler}.
 */
public class MissingSplitHandlerFactory {
    public static MissingSplitHandler create(Context context) {
        return new MissingSplitHandlerImpl(context);
    }
}
