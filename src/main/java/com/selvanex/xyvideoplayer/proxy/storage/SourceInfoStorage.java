package com.selvanex.xyvideoplayer.proxy.storage;

import com.selvanex.xyvideoplayer.proxy.SourceInfo;

/**
 * Keeps what is known of each source url between openings.
 */
public interface SourceInfoStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);
}
