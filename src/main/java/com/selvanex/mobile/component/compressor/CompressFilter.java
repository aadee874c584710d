package com.selvanex.mobile.component.compressor;

/**
 * Decides by path whether an image is compressed at all.
 */
public interface CompressFilter {
    boolean accept(String path);
}
