/*
 * Runnable that carries a result sink and a result request, both fixed at construction in final
 * fields.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
   public final ResultSink resultSink;
   public final ResultRequest resultRequest;

   public DeferredRunnable(ResultSink resultSink, ResultRequest resultRequest) {
      this.resultSink = resultSink;
      this.resultRequest = resultRequest;
   }

   @Override
   public final void run() {
   }
}
