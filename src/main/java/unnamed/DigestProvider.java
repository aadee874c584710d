package unnamed;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;

public final class DigestProvider implements EngineFactory {
    @Override
    public final Object createDigest(String algorithm, Provider provider) throws GeneralSecurityException {
        // With a null provider, the highest-priority installed provider for the algorithm is used.
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }
}
