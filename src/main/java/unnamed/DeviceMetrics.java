/*
 * Protobuf-lite message with height, width and duration integers. Each field's presence is tracked
 * by a bit in bitField0, which the static setters set, and the registered default instance serves
 * newBuilder and dynamicMethod.
 */
package unnamed;

public final class DeviceMetrics extends GeneratedMessageLite<DeviceMetrics, DeviceMetricsBuilder> implements MessageLiteOrBuilder {
    private static final DeviceMetrics DEFAULT_INSTANCE;
    private int bitField0;
    private int heightPx;
    private int widthPx;
    private int durationMs;

    public static DeviceMetricsBuilder newBuilder() {
        // Builders come from the default instance's createBuilder, cast to the concrete builder
        // type.
        return (DeviceMetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DeviceMetrics instance = new DeviceMetrics();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceMetrics.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are 1-based: 1 answers byte 1, 3 the schema, 4 a new message, 5 a builder and 6
        // the default instance. Any other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                Object[] objects = {"", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceMetrics();
            case 4:
                return new DeviceMetricsBuilder(null);
            default:
                return null;
        }
    }

    public static DeviceMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setWidthPx(DeviceMetrics device, int widthPx) {
        // Bit 0 marks width, bit 1 height and bit 2 duration. Setting width and then height leaves
        // bitField0 at 3. The setters only OR bits in, so a field stays marked once set.
        device.bitField0 |= 1;
        device.widthPx = widthPx;
    }

    public static void setHeightPx(DeviceMetrics device, int heightPx) {
        device.bitField0 |= 1 << 1;
        device.heightPx = heightPx;
    }

    public static void setDurationMs(DeviceMetrics device, int durationMs) {
        device.bitField0 |= 1 << 2;
        device.durationMs = durationMs;
    }
}
