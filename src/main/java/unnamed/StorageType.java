/*
 * Enum of storage kinds with fixed numeric codes, with lookup from a code and access to a shared
 * mapper and verifier.
 */
package unnamed;

public enum StorageType implements EnumLite {
    UNSPECIFIED(0),
    IN_MEMORY(1);

    public static final EnumMapper<StorageType> internalValueMap =
            new StorageTypeMapper();
    public final int number;

    StorageType(int number) {
        this.number = number;
    }

    public static EnumVerifier internalGetVerifier() {
        return StorageTypeVerifier.INSTANCE;
    }

    /**
     * An unknown code such as 2 or -1 returns null instead of throwing, so callers must check the
     * result.
     */
    public static StorageType forNumber(int i) {
        if (i == 0) {
            return UNSPECIFIED;
        }
        if (i == 1) {
            return IN_MEMORY;
        }
        return null;
    }

    /**
     * This code, not ordinal(), is the value that forNumber maps back.
     */
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        // The output looks like <class@hex number=1 name=IN_MEMORY>; the hex part is the identity
        // hash, so it varies between runs.
        int j = this.number;
        String s = this.name();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<");
        stringBuilder.append(StorageType.class.getName());
        stringBuilder.append("@");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" number=");
        stringBuilder.append(j);
        stringBuilder.append(" name=");
        stringBuilder.append(s);
        stringBuilder.append(">");
        return stringBuilder.toString();
    }
}
