package unnamed;

import java.util.Arrays;

public final class ProtoKeyHolder<P> {
    public final P primitive;
    public final byte[] keyBytes;
    public final KeyParameters parameters;
    public final KeyPrefixType prefixType;

    public ProtoKeyHolder(P primitive, byte[] keyBytes, KeyParameters parameters, KeyPrefixType prefixType, int unused) {
        this.primitive = primitive;
        // Copies the array so later changes by the caller do not reach this holder; keyBytes must
        // be non-null.
        this.keyBytes = Arrays.copyOf(keyBytes, keyBytes.length);
        this.parameters = parameters;
        this.prefixType = prefixType;
    }

    public final byte[] getKeyBytes() {
        byte[] bytes = this.keyBytes;
        if (bytes == null) {
            return null;
        }
        // Each call returns a fresh copy so callers cannot alter the stored key.
        return Arrays.copyOf(bytes, bytes.length);
    }

    public final P getPrimitive() {
        return this.primitive;
    }

    public final KeyParameters getParameters() {
        return this.parameters;
    }

    public final KeyPrefixType getPrefixType() {
        return this.prefixType;
    }
}
