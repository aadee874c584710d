/*
 * Interface giving a deadline and an expiry test against a caller-supplied time.
 */
package unnamed;

public interface TimestampSource {
   long getDeadline();

   boolean isExpired(long nowMs);
}
