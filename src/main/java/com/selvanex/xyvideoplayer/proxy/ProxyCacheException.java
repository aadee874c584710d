package com.selvanex.xyvideoplayer.proxy;

/**
 * A failure of the caching proxy while opening, reading or closing a source.
 */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
