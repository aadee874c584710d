/*
 * Protobuf-lite message with an int field and an optional PayloadMessage, backed by a single
 * DEFAULT_INSTANCE registered at class load. parseFrom and newBuilder both start from that
 * instance, and dynamicMethod answers the runtime's requests for schema info, new instances,
 * builders and the default.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzett;

public final class SignalsMessage extends GeneratedMessageLite<SignalsMessage, SignalsMessageBuilder> implements MessageLiteOrBuilder
{
    private static final SignalsMessage DEFAULT_INSTANCE;
    private int bits;
    private PayloadMessage payload_;

    static 
	{
        SignalsMessage instance = new SignalsMessage();
        DEFAULT_INSTANCE = instance;
        // Registering the default lets GeneratedMessageLite look up this type's prototype by its
        // class.
        GeneratedMessageLite.registerDefaultInstance(SignalsMessage.class, instance);
    }

    public static SignalsMessage parseFrom(EncodedBytes bytes, ParseRegistry registry) throws zzett
	{
        return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    public static SignalsMessageBuilder newBuilder() 
	{
        return (SignalsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

	@Override
	public final Object dynamicMethod(int i, Object obj, Object obj2) {
		// The switch is on i - 1, so an argument of 1 reaches case 0 and returns the byte 1, while
		// 2 reaches no case and returns null.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
			case 3:
				return new SignalsMessage();
			case 4:
				return new SignalsMessageBuilder(null);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}

    public final PayloadMessage getPayload()
	{
        PayloadMessage payload;
        // An unset payload reads as PayloadMessage's default instance, so callers never get null.
        if (this.payload_ == null) 
		{
            payload = PayloadMessage.getDefaultInstance();
        } 
		else 
		{
            payload = this.payload_;
        }
        return payload;
    }

    public static SignalsMessage getDefaultInstance() 
	{
        return DEFAULT_INSTANCE;
    }

	public static void clearBits(SignalsMessage target, int value)
	{
		target.bits = 0;
	}

	public static void setPayload(SignalsMessage target, PayloadMessage value)
	{
		// getClass() serves as a null check, throwing NullPointerException before a null payload
		// can be stored.
		value.getClass();
		target.payload_ = value;
	}

	public final int getBits()
	{
		return bits;
	}

}
