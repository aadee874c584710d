package com.selvanex.mobile.component.compressor;

/**
 * Names the compressed file after its source path.
 */
public interface FileRenamer {
    String rename(String path);
}
