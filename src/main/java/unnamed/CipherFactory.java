/*
 * Creates javax.crypto Cipher instances for Tink's engine lookup, using the default provider
 * selection when provider is null and the given provider otherwise.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

import com.google.crypto.tink.subtle.EngineWrapper;

public final class CipherFactory implements EngineWrapper {
    @Override
    public final Object getInstance(String str, Provider provider) throws GeneralSecurityException {
        if (provider == null) {
            return Cipher.getInstance(str);
        }
        return Cipher.getInstance(str, provider);
    }
}
