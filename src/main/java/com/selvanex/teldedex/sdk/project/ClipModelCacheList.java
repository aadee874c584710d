package com.selvanex.teldedex.sdk.project;

import java.util.ArrayList;

/** The clip models a project item caches beside its storyboard. */
public class ClipModelCacheList extends ArrayList<Object> {

    public ClipModelCacheList duplicate() {
        ClipModelCacheList copy = new ClipModelCacheList();
        copy.addAll(this);
        return copy;
    }
}
