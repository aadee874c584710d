package com.selvanex.teldedex.util;

import com.selvanex.teldedex.editor.export2.VideoExporter;

import java.util.ArrayList;
import java.util.List;

/** The exports running in the app: stop() cancels them all, clear() forgets them. */
public final class ExportRuntime {
    private static final List<VideoExporter> RUNNING = new ArrayList<>();

    private ExportRuntime() {
    }

    public static synchronized void add(VideoExporter exporter) {
        RUNNING.add(exporter);
    }

    public static synchronized void stop() {
        for (VideoExporter exporter : new ArrayList<>(RUNNING)) {
            exporter.stop();
        }
    }

    public static synchronized void clear() {
        RUNNING.clear();
    }
}
