package com.selvanex.mobile.component.compressor;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image to compress: its path and a stream of its bytes, released by close.
 */
interface VipModuleImpl {
    /** Opens the image's bytes; a stream opened earlier is closed first. */
    InputStream openStream() throws IOException;

    String getPath();

    void close();
}
