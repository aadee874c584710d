/*
 * Single-method function type mapping one P1 input to an R result.
 */
package unnamed;

public interface Transformer2<P1, R> {
   R apply(P1 input);
}
