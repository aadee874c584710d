package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Services of one container by name (by convention the class name of the service interface).
 */
public class HybridServiceManager {
    private final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    public void registerService(String name, Object service) {
        services.put(name, service);
    }

    public Object getService(String name) {
        return services.get(name);
    }
}
