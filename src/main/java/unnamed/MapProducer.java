/*
 * Base provider of a map result that keeps its per-key Provider2 map behind a read-only view,
 * which getMap returns.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class MapProducer<K, V, V2> implements ProcessingProvider2<Map<K, V2>> {
    public final Map<K, Provider2<V>> unmodifiableMap;

    public MapProducer(Map<K, Provider2<V>> map) {
        this.unmodifiableMap = Collections.unmodifiableMap(map);
    }

    public final Map<K, Provider2<V>> getMap() {
        return this.unmodifiableMap;
    }
}
