package com.selvanex.teldedex.explorer.music.event;

/**
 * Raised when no music category can be loaded from the cache (type 1).
 */
public class AudioCacheException extends Exception {

    public final int type;

    public AudioCacheException(int type) {
        super("audio cache error " + type);
        this.type = type;
    }
}
