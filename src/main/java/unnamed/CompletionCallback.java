package unnamed;

/**
 * Told once a job has ended; ready says whether it produced its result.
 */
public interface CompletionCallback {
    void onComplete(boolean ready);
}
