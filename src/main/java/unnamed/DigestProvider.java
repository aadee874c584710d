/*
 * Creates MessageDigest engines for Tink. A null provider uses the standard JCA lookup, and
 * otherwise only the given provider is asked. An unknown algorithm raises
 * NoSuchAlgorithmException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;

import com.google.crypto.tink.subtle.EngineWrapper;

public final class DigestProvider implements EngineWrapper {
    @Override
    public final Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }
}
