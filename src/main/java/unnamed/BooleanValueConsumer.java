/*
 * Carries one boolean and, when dispatched, hands it to the target, which must be a StateListener
 * or the cast fails.
 */
package unnamed;

public final class BooleanValueConsumer implements ListenerEvent {
    public final boolean value;

    @Override
    public final void dispatch(Object obj) {
        ((StateListener) obj).onStateChanged(this.value);
    }

    public BooleanValueConsumer(boolean value) {
        this.value = value;
    }
}
