/*
 * Declares one abstract task whose result is an AdFuture holding Void.
 */
package unnamed;

public abstract class VoidTask {
    public abstract AdFuture<Void> runTask();
}
