/*
 * Writes each callback outcome into the status value that StatusHolder.getStatus returns for the
 * holder. The result object and the error themselves are never inspected.
 */
package unnamed;

public final class StatusCallback implements ResultCallback {
   public final StatusHolder holder;

   public StatusCallback(StatusHolder holder) {
      this.holder = holder;
   }

   // 1 marks success, -1 marks failure
   @Override
   public final void onSuccess(Object result) {
      StatusHolder.getStatus(this.holder).set(1);
   }

   @Override
   public final void onFailure(Throwable error) {
      StatusHolder.getStatus(this.holder).set(-1);
   }
}
