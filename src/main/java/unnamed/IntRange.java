/*
 * An inclusive int range with step 1, where a first bound greater than the last means empty. All
 * empty ranges count as equal and share hash -1, so equals and hashCode agree.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntRange extends IntProgression {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final IntRange EMPTY = new IntRange(1, 0);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public IntRange(int i, int i2) {
        super(i, i2, 1);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof IntRange) {
            // Example: 5..3 equals EMPTY (1..0) since both are empty, while 1..3 and 1..4 differ
            // on last.
            if ((!isEmpty() || !((IntRange) obj).isEmpty()) && (getFirst() != ((IntRange) obj).getFirst() || getLast() != ((IntRange) obj).getLast())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the bounds even when empty, so EMPTY shows as 1..0.
        return getFirst() + ".." + getLast();
    }
}
