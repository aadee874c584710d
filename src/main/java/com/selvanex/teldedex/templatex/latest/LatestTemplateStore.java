package com.selvanex.teldedex.templatex.latest;

import com.selvanex.teldedex.templatex.entity.TemplateChild;

import java.util.LinkedList;

/**
 * Recently used templates of one type.
 */
public interface LatestTemplateStore {
    void put(TemplateChild child);

    /**
     * Most recent first.
     */
    LinkedList<TemplateChild> snapshotList();

    void unInit();
}
