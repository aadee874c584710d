/*
 * Holds a Context given through init, plus a static string-keyed handler map shared by all
 * instances.
 */
package com.selvanex.mobile.platform.registry;

import android.content.Context;

import java.util.HashMap;

import unnamed.ge2;

public class ContextRegistry {

    private static HashMap<String, ge2> handlers = new HashMap<>();

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

}
