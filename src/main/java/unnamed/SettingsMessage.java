/*
 * C answers numbered requests from yd7. Code 1 gives byte 1, code 3 passes the default instance
 * and a field array holding StatusCode.verifier() to yd7.B, codes 4 and 5 create a message and a
 * builder, and code 6 returns the shared default. Code 2 and any other code give null.
 */
package unnamed;

public final class SettingsMessage extends yd7<SettingsMessage, SettingsMessageBuilder> implements gf7 {
    private int bitField;
    private int statusCode;
    private de7 elements = yd7.m();

    @Override
    public final Object C(int method, Object arg1, Object arg2) {
        // Subtracting 1 maps code 1 to case 0, so a code of 0 or below lands in default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"", "", StatusCode.verifier(), ""};
                return yd7.B(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        // The default instance is created once, when the class initializes, and registered with
        // yd7.A under this class.
        DEFAULT_INSTANCE = new SettingsMessage();
        yd7.A(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
