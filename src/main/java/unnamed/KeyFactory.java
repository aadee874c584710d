/*
 * Builds a KeyedPrimitive from a KeyMaterial's key bytes and parameter size; createKey casts its
 * argument, so any other type throws ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactory extends KeyPrimitiveFactory {
    public KeyFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createKey(Object object) throws GeneralSecurityException {
        KeyMaterial key = (KeyMaterial) object;
        return new KeyedPrimitive(key.getKeyValue().toBytes(), key.getParams().getSize());
    }
}
