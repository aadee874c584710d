package com.selvanex.xyvideoplayer.proxy.storage;

import com.selvanex.xyvideoplayer.proxy.SourceInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates source info storages.
 */
public final class StorageFactory {

    private StorageFactory() {
    }

    /** A storage that keeps the infos in memory for the life of the process. */
    public static SourceInfoStorage create() {
        return new SourceInfoStorage() {
            private final Map<String, SourceInfo> infos = new ConcurrentHashMap<>();

            @Override
            public SourceInfo get(String url) {
                return infos.get(url);
            }

            @Override
            public void put(String url, SourceInfo sourceInfo) {
                infos.put(url, sourceInfo);
            }
        };
    }
}
