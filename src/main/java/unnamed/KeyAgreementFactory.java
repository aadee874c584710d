package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements CryptoEngineFactory {
  public KeyAgreementFactory() {
  }

  @Override
  public final Object create(String str, Provider provider) throws GeneralSecurityException {
    if (provider == null) {
      return KeyAgreement.getInstance(str);
    }
    return KeyAgreement.getInstance(str, provider);
  }
}
