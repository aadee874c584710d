package com.selvanex.mobile.component.compressor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps the one stream currently open on an image so that close releases it; subclasses say how
 * to open the image.
 */
abstract class InputSource implements VipModuleImpl {
    private InputStream inputStream;

    public abstract InputStream openInternal() throws IOException;

    @Override
    public InputStream openStream() throws IOException {
        close();
        inputStream = openInternal();
        return inputStream;
    }

    @Override
    public void close() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // nothing more to release
            } finally {
                inputStream = null;
            }
        }
    }
}
