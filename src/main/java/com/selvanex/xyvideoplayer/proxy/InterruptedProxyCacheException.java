package com.selvanex.xyvideoplayer.proxy;

/**
 * Reading a source was interrupted.
 */
public class InterruptedProxyCacheException extends ProxyCacheException {

    public InterruptedProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
