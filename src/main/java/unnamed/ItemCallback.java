/*
 * Receives one item, bounded by TimestampSource, once it is ready.
 */
package unnamed;

public interface ItemCallback<T extends TimestampSource> {
    void onItemReady(T item);
}
