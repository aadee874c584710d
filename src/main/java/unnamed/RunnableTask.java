/*
 * SDK task named "TaskRunnable" whose run simply delegates to a wrapped Runnable.
 */
package unnamed;

public class RunnableTask extends SdkTask {
   public final Runnable runnable;

   public RunnableTask(SdkCore sdk, Runnable runnable) {
      // The short form passes false for the silent flag.
      this(sdk, false, runnable);
   }

   public RunnableTask(SdkCore sdk, boolean silent, Runnable runnable) {
      super("TaskRunnable", sdk, silent);
      this.runnable = runnable;
   }

   @Override
   public void run() {
      this.runnable.run();
   }
}
