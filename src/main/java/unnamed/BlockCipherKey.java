/*
 * Key whose constructor passes the raw bytes to the base class and whose createCipher returns a
 * KeyedStreamCipher for the given key and counter.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class BlockCipherKey extends CipherKeyBase {
    public BlockCipherKey(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override // unnamed.CipherKeyBase
    public final StreamCipher createCipher(byte[] key, int counter) throws InvalidKeyException {
        return new KeyedStreamCipher(key, counter);
    }
}
