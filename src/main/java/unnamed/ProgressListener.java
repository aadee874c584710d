package unnamed;

/** The progress of a gallery download, in percent. */
public interface ProgressListener {
    void onProgress(int progress);
}
