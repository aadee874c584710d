package com.selvanex.mobile.engine.template;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Template IDs of the old "super FX" effects, which are handled as filters. */
public class SuperFxFilter {
    public static final Set<String> oldSuperFxIds = Collections.unmodifiableSet(new HashSet<String>());
}
