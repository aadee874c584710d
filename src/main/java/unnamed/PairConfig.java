/*
 * Holds a tag and two Pair2 values, exposed through static getters that take the config.
 */
package unnamed;

public final class PairConfig {

    public PairConfig(String log, Pair2 first, Pair2 second) {
        this.tag = "ttc";
        this.first = first;
        this.second = second;
    }

    /**
     * The static accessors read the final fields directly, so a null config throws
     * NullPointerException.
     */
    public static String getTag(PairConfig config) {
        return config.tag;
    }

    public static Pair2 getFirst(PairConfig config) {
        return config.first;
    }

    public static Pair2 getSecond(PairConfig config) {
        return config.second;
    }

// -----------------------------------------------------------------------------------------------

    public final String tag;
    public final Pair2 first;
    public final Pair2 second;
}
