/*
 * A key factory for a manager. It parses a KeyFormatMessage from bytes and accepts any format that
 * casts to that type. It creates a KeyMessage with version 0 and 32 freshly generated random bytes
 * as the key value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzett;

import java.security.GeneralSecurityException;

public final class KeyFormatFactory extends KeyFactoryTemplate {
    public final KeyTypeManagerImpl keyFactory;

    public KeyFormatFactory(KeyTypeManagerImpl manager, Class keyFormatClass) {
        super(keyFormatClass);
        this.keyFactory = manager;
    }

    @Override
    public final ProtoMessage parseKeyFormat(ProtoBytes bytes) throws zzett {
        // Parses with an empty extension registry.
        return KeyFormatMessage.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final Object createKey(ProtoMessage message) throws GeneralSecurityException {
        // the cast only checks the message type
        KeyFormatMessage format = (KeyFormatMessage) message;
        KeyMessageBuilder builder = KeyMessage.newBuilder();
        builder.setVersion(0);
        // The key length is fixed at 32 bytes no matter what the format holds, so every created
        // key has the same size.
        builder.setKeyValue(ProtoBytes.copyFrom(RandomBytes.generate(32)));
        return (KeyMessage) builder.build();
    }

    @Override
    public final void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
        // the cast only checks the message type
        KeyFormatMessage format = (KeyFormatMessage) message;
    }
}
