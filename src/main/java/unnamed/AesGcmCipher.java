/*
 * Encrypts with AES-GCM using a key checked for size in the constructor and a Cipher kept per
 * thread in localCipher. The output is laid out as a fresh 12-byte random nonce, then the
 * ciphertext, then a 16-byte tag. Associated data is authenticated but not stored in the output.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

//描述：AES-GCM 加密
public final class AesGcmCipher implements AuthenticatedCipher {

    public final SecretKey key;

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The bound plus the 28 bytes of overhead equals Integer.MAX_VALUE, so the output array
        // size cannot overflow.
        if (plaintext.length > 2147483619) {
            throw new GeneralSecurityException("plaintext too long");
        }

        // 28 is the 12-byte nonce plus the 16-byte tag.
        byte[] output = new byte[28 + plaintext.length];
        byte[] nonce = RandomBytes.generate(12);
        //nonce放在前12字节
        System.arraycopy(nonce, 0, output, 0, 12);

        // On Android API 19 or lower the nonce is passed as an IvParameterSpec; elsewhere a
        // GCMParameterSpec with a 128-bit tag is used.
        AlgorithmParameterSpec params =
                (PlatformInfo.isAndroid() && PlatformInfo.getApiLevel() <= 19) // Android API 19 or earlier
                        ? new IvParameterSpec(nonce, 0, nonce.length)
                        : new GCMParameterSpec(128, nonce, 0, nonce.length);
        localCipher.get().init(Cipher.ENCRYPT_MODE, key, params);
        // Empty associated data is skipped; a null array throws NullPointerException on length.
        if (associatedData.length != 0) {
            localCipher.get().updateAAD(associatedData);
        }
        // Ciphertext and tag are written starting at offset 12, right after the nonce.
        int written =
                localCipher.get()
                        .doFinal(plaintext, 0, plaintext.length, output, 12);
        // Check that ciphertext length is as expected
        if (written != plaintext.length + 16) {
            // For a 100-byte plaintext, 116 bytes must be written, giving a 128-byte output; any
            // other count throws.
            throw new GeneralSecurityException(
                    String.format(
                            "encryption failed; GCM tag must be %s bytes, but got only %s bytes",
                            16, written - plaintext.length));
        }
        return output;
    }

    /**
     * The key length is validated before it is wrapped as an AES key.
     */
    public AesGcmCipher(byte[] key)
            throws GeneralSecurityException{
        KeySizeValidator.validateAesKeySize((key.length));
        this.key = new SecretKeySpec(key, "AES");
    }


    // Per-thread AES-GCM cipher instance
    public static final ThreadLocal<Cipher> localCipher =
            new ThreadLocalGcmCipher();
}
