package unnamed;

/**
 * The branch numbers of a "when" over the picker tabs: Video 1, Photo 2, Purchased 3.
 */
public final class TabTypeIndexMap {
    public static final int[] ordinalIndexes = new int[MediaType.values().length];

    static {
        ordinalIndexes[MediaType.Video.ordinal()] = 1;
        ordinalIndexes[MediaType.Photo.ordinal()] = 2;
        ordinalIndexes[MediaType.Purchased.ordinal()] = 3;
    }

    private TabTypeIndexMap() {
    }
}
