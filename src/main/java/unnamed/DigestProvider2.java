package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds a single shared {@link MessageDigest} instance, created lazily.
 */
public abstract class DigestProvider2 {
    public final Object lock = new Object();

    public static MessageDigest digest;

    /**
     * Computes the digest of the given data.
     *
     * @param data The data to digest.
     * @return The digest that was computed for the given data.
     */
    public abstract byte[] computeDigest(String data);

    /**
     * Returns the shared {@code MessageDigest} instance, creating it if necessary.
     *
     * @return An instance of {@code MessageDigest}, or null if it could not be created.
     */
    public final MessageDigest getDigest() {
        synchronized (lock) {
            MessageDigest current = DigestProvider2.digest;
            if (current != null) {
                return current;
            }
            for (int i = 0; i < 2; i++) {
                try {
                    DigestProvider2.digest = MessageDigest.getInstance("");
                } catch (NoSuchAlgorithmException e) {
                }
            }
            return DigestProvider2.digest;
        }
    }
}
