/*
 * Callback with a single execute method that takes no argument and returns nothing.
 */
package unnamed;

public interface VoidCallback {
  void execute();
}
