package com.selvanex.xyvideoplayer.proxy.file;

/**
 * The rule that bounds the proxy's cache directory (by size or file count).
 */
public interface CacheLimiter {
}
