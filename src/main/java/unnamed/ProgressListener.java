package unnamed;

/** Progress of a running gallery task, in percent. */
public interface ProgressListener {
    void onProgress(int progress);
}
