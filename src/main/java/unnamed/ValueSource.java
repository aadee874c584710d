/*
 * Looks up a value by string key and returns it untyped as Object.
 */
package unnamed;

public interface ValueSource {
   Object getValue(String key);
}
