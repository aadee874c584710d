/*
 * EngineWrapper that creates java.security.Signature instances, using the default provider lookup
 * when provider is null and the given provider otherwise.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Signature;

import com.google.crypto.tink.subtle.EngineWrapper;

//大致意思是： 签名实例工厂类
public final class SignatureFactory implements EngineWrapper {

    /**
     * 实际上调用了Signature.getInstance(String algorithm）创建实例
     */
    @Override
    public final Object getInstance(String algorithm, Provider provider)
            throws GeneralSecurityException {

        // An unsupported algorithm surfaces as a GeneralSecurityException subtype from
        // getInstance.
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }
}
