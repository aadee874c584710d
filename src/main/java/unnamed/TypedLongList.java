package unnamed;

public interface TypedLongList extends ProtoList<Long> {
    /**
     * Reads the element as a primitive long instead of a boxed Long.
     */
    long getLongAt(int index);

    TypedLongList slice(int count);
}
