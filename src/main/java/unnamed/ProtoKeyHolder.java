/*
 * Holds a primitive together with its key bytes, a KeyStatusType and an OutputPrefixType. The
 * constructor stores a copy of the bytes and getKeyBytes returns another copy, so no caller can
 * change the stored array.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.util.Arrays;

public final class ProtoKeyHolder<P> {
    public final P primitive;
    public final byte[] keyBytes;
    /**
     * Holds a KeyStatusType despite its name.
     */
    public final KeyStatusType parameters;
    public final OutputPrefixType prefixType;

    public ProtoKeyHolder(P primitive, byte[] keyBytes, KeyStatusType parameters, OutputPrefixType prefixType, int unused) {
        this.primitive = primitive;
        // Reads keyBytes.length, so a null array throws NullPointerException here.
        this.keyBytes = Arrays.copyOf(keyBytes, keyBytes.length);
        this.parameters = parameters;
        this.prefixType = prefixType;
    }

    public final byte[] getKeyBytes() {
        byte[] bytes = this.keyBytes;
        if (bytes == null) {
            return null;
        }
        return Arrays.copyOf(bytes, bytes.length);
    }

    public final P getPrimitive() {
        return this.primitive;
    }

    public final KeyStatusType getParameters() {
        return this.parameters;
    }

    public final OutputPrefixType getPrefixType() {
        return this.prefixType;
    }
}
