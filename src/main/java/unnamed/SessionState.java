package unnamed;

public final class SessionState {
    /**
     * The only mutable field; it starts at 0, while the other three are fixed by the constructor.
     */
    public int retryCount;

    public final FileFormat fileFormat;

    public final SyncSampleIndex restoreRequestAction;

    public final TimeUpdateHandler timeUpdateAction;

    public SessionState(FileFormat fileFormat,
                        SyncSampleIndex restoreRequestAction,
                        TimeUpdateHandler timeUpdateAction) {
        this.fileFormat = fileFormat;
        this.restoreRequestAction = restoreRequestAction;
        this.timeUpdateAction = timeUpdateAction;
    }
}
