/*
 * Adapts ResultCallback to CallbackTarget by passing each received result to setResult; the owner
 * argument is ignored.
 */
package unnamed;

public final class ResultSubscriber<T> extends CallbackTarget<T> implements ResultCallback<T> {
   public ResultSubscriber(ResultOwner owner) {
   }

   @Override
   public final void onResult(T result) {
      super.setResult(result);
   }
}
