/*
 * A protobuf-lite message with an int version and two optional submessages. It is backed by a
 * default instance registered at class load. The static setters mutate fields directly and reject
 * null submessages. The getters substitute the submessage default when a field is unset.
 * dynamicMethod dispatches framework requests by a numeric code.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzett;

public final class KeyTemplateProto extends GeneratedMessageLite<KeyTemplateProto, SettingsBuilder> implements MessageLiteOrBuilder {
    /**
     * Registered in the static block. It is returned by getDefaultInstance and serves as the
     * prototype for parseFrom and newBuilder.
     */
    private static final KeyTemplateProto zzg = new KeyTemplateProto();
    private int zzb;
    private ParamsMessage zze;
    private FormatMessage zzf;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyTemplateProto.class, zzg);
    }

    public static KeyTemplateProto parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) throws zzett {
        return GeneratedMessageLite.parseFrom(zzg, bytes, registry);
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) zzg.createBuilder();
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // After subtracting 1: index 0 returns byte 1, 2 returns message info, 3 a new message, 4
        // a new builder, 5 the default instance, and anything else null. For example, method 4
        // gives index 3, which returns a fresh KeyTemplateProto.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new KeyTemplateProto();
            }
            if (index == 4) {
                return new SettingsBuilder(null);
            }
            if (index != 5) {
                return null;
            }
            return zzg;
        }
        return GeneratedMessageLite.newMessageInfo(zzg, "", new Object[]{"", "", ""});
    }

    public final int getVersion() {
        return this.zzb;
    }

    /**
     * An unset field returns the shared default instance, so callers never get null.
     */
    public final ParamsMessage getKeyTemplate() {
        ParamsMessage params = this.zze;
        if (params == null) {
            return ParamsMessage.getDefaultInstance();
        }
        return params;
    }

    public final FormatMessage getKeyFormat() {
        FormatMessage format = this.zzf;
        return format == null ? FormatMessage.getDefaultInstance() : format;
    }

    public static KeyTemplateProto getDefaultInstance() {
        return zzg;
    }

    public static void setVersion(KeyTemplateProto message, int zzb) {
        message.zzb = zzb;
    }

    public static void setKeyTemplate(KeyTemplateProto message, ParamsMessage zze) {
        // getClass() throws NullPointerException on null, so a null submessage fails before it is
        // assigned.
        zze.getClass();
        message.zze = zze;
    }

    public static void setKeyFormat(KeyTemplateProto message, FormatMessage zzf) {
        zzf.getClass();
        message.zzf = zzf;
    }
}
