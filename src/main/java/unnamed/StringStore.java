/*
 * In-memory KeyValueStore backed by a HashMap. get returns null for a missing key, put replaces
 * any earlier value, and remove returns the value it removed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringStore implements KeyValueStore {
   public Map<String, String> values = new HashMap<>();

   @Override
   public String remove(String key) {
      return this.values.remove(key);
   }

   @Override
   public void put(String key, String value) {
      this.values.put(key, value);
   }

   @Override
   public String get(String key) {
      return this.values.get(key);
   }
}
