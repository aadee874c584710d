/*
 * Holds SDK name and version constants and a default enabled flag that is off.
 */
package unnamed;

public final class PerfConstants {
    public static final Boolean defaultEnabled = Boolean.FALSE;
    public static final String sdkVersion = "19.1.1";
    public static final String sdkName = "FIREPERF";
}
