/*
 * Callback contract with a success signal that takes no argument and an error signal that carries
 * an exception.
 */
package unnamed;

public interface ResultListener2 {
    void onSuccess();
    void onError(Exception e);
}
