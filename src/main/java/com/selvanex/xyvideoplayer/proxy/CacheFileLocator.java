package com.selvanex.xyvideoplayer.proxy;

import com.selvanex.xyvideoplayer.proxy.file.CacheLimiter;
import com.selvanex.xyvideoplayer.proxy.file.FileNameGenerator;

import java.io.File;

class CacheFileLocator {
    public File cacheDirectory;
    public FileNameGenerator nameGenerator;
    public CacheLimiter cacheLimiter;

    /**
     * File in cacheDirectory whose name comes from nameGenerator for the given key.
     */
    public File getCacheFile(String key) {
        return new File(this.cacheDirectory, this.nameGenerator.generate(key));
    }
}
