package com.selvanex.xyvideoplayer.proxy;

/**
 * A readable media source of the caching proxy.
 */
public interface Source {

    /** Opens the source at the byte offset. */
    void open(long offset) throws ProxyCacheException;

    /** Reads into the buffer; -1 at the end. */
    int read(byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
