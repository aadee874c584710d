package unnamed;

import java.io.File;

/**
 * One exported video of My Studio: its file, with the size and date read when the list was loaded.
 */
public class VideoItem {
    public final File file;
    public final long lastModified;
    public final long size;

    public VideoItem(File file) {
        this.file = file;
        this.lastModified = file.lastModified();
        this.size = file.length();
    }
}
