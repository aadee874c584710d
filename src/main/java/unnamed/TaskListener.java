package unnamed;

/**
 * Told how a transfer task (an upload from source to target) goes: its progress in percent, its
 * completion, or its failure with an error code and message.
 */
public interface TaskListener {
    void onProgress(String source, int progress);

    void onComplete(String source, String target);

    void onError(String source, String target, int errorCode, String message);
}
