/*
 * Listener type with one deprecated callback that receives an EventRegistry.
 */
package unnamed;

public interface PaymentEventListener extends BaseListener {
    @Deprecated
    void handleEvent(EventRegistry entity);
}
