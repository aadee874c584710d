/*
 * Holds one StoredValue behind synchronized get and set, so every thread reads the latest value
 * set.
 */
package unnamed;

public final class ValueHolder2 {
    public StoredValue value;

    public ValueHolder2(StoredValueImpl value) {
        this.value = value;
    }

    public final synchronized StoredValue getValue() {
        return this.value;
    }

    public final synchronized void setValue(StoredValue value) {
        this.value = value;
    }
}
