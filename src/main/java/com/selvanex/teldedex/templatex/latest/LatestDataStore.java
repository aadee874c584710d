package com.selvanex.teldedex.templatex.latest;

import java.util.LinkedList;

/**
 * Recently used templates of one type (older form).
 */
public interface LatestDataStore {
    void put(LatestData data);

    /**
     * Most recent first.
     */
    LinkedList<LatestData> snapshotList();

    void unInit();
}
