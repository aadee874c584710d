/*
 * Keeps string key-value pairs in memory through a lazily created singleton. Nothing is written to
 * disk, so values last only as long as the process.
 */
package com.selvanex.teldedex.app.settings;

import java.util.HashMap;

public class PrefStore {

    private HashMap<String, String> store;

    private static volatile PrefStore instance;

    /**
     * Double-checked locking on a volatile field, so exactly one instance is created even when
     * threads race on the first call.
     */
    public static PrefStore getInstance() {
        if (null == instance) {
            synchronized (PrefStore.class) {
                if (null == instance) {
                    instance = new PrefStore();
                }
            }
        }

        return instance;
    }

    public void put(String key, String value){
        if(store != null){
            store.put(key, value);
        }
    }

    public boolean contains(String key) {
        return store != null && store.containsKey(key);
    }

    private PrefStore() {
        store = new HashMap<>();
    }

    public void remove(String key){
        if(store != null && store.containsKey(key)) {
            store.remove(key);
        }
    }
}
