/*
 * Tink engine wrapper that returns a javax.crypto KeyAgreement for the given algorithm, from the
 * given provider or, when it is null, from the default provider search.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

import com.google.crypto.tink.subtle.EngineWrapper;

public final class KeyAgreementFactory implements EngineWrapper {
  public KeyAgreementFactory() {
  }

  @Override
  public final Object getInstance(String str, Provider provider) throws GeneralSecurityException {
    if (provider == null) {
      return KeyAgreement.getInstance(str);
    }
    return KeyAgreement.getInstance(str, provider);
  }
}
