/*
 * Exposes two measurement upload flags backed by one content URI source, and answers whether the
 * file lock state check is enabled.
 */
package unnamed;

public final class FileLockStateFlags implements FileLockStateCheckSource {
    public static final ConfigFlag<Boolean> fileLockStateCheck;
    public static final ConfigFlag<Long> fileLockStateCheckId;

    static {
        // Both flags are created from this one factory, so they resolve against the same content
        // URI.
        ConfigFlagFactory f = new ConfigFlagFactory(ConfigSources.contentUri("com.google.android.gms.measurement"));

        // The second arguments are the defaults: false for the check and 0 for its id.
        fileLockStateCheck = f.createBoolean("measurement.upload.file_lock_state_check", false);
        fileLockStateCheckId = f.createLong("measurement.id.upload.file_lock_state_check", 0L);
    }

    @Override
    public final boolean isFileLockStateCheckEnabled() {
        return fileLockStateCheck.get().booleanValue();
    }
}
