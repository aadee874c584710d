/*
 * Holds exactly one of an AEAD or a MAC primitive, chosen by the constructor used, and forwards
 * compute to whichever one is held.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CryptoPrimitiveWrapper {
    public final AeadPrimitive aeadPrimitive;
    public final MacPrimitive macPrimitive;

    public final byte[] compute(byte[] input, byte[] context) throws GeneralSecurityException {
        AeadPrimitive aead = this.aeadPrimitive;
        // A null AEAD means the MAC constructor was used, so the MAC handles the call.
        return aead != null ? aead.compute(input, context) : this.macPrimitive.compute(input, context);
    }

    public CryptoPrimitiveWrapper(AeadPrimitive aead) {
        this.aeadPrimitive = aead;
        this.macPrimitive = null;
    }

    public CryptoPrimitiveWrapper(MacPrimitive mac) {
        this.aeadPrimitive = null;
        this.macPrimitive = mac;
    }
}
