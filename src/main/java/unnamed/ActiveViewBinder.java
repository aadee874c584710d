/*
 * Connects an ad container to visibility tracking. bindTo points the monitor at the container's
 * view and registers three listeners that all run on the shared executor. It then attaches the
 * tracker and installs two message handlers, one that starts tracking and one that stops it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ActiveViewBinder {
   public final Executor executor;
   public final VisibilityMonitor monitor;
   public final ActiveViewTracker tracker;

   public ActiveViewBinder(Executor executor, ActiveViewTracker tracker, VisibilityMonitor monitor) {
      this.executor = executor;
      this.monitor = monitor;
      this.tracker = tracker;
   }

   public final void bindTo(final AdContainer container) {
      // A null container is skipped, so the monitor and tracker stay as they were.
      if (container != null) {
         this.monitor.setView(container.getView());
         this.monitor.addListener(new ActiveViewStateListener(container), this.executor);
         this.monitor.addListener(new ActiveViewVisibilityListener(container), this.executor);
         this.monitor.addListener(this.tracker, this.executor);
         this.tracker.attach(container);
         container.registerHandler("/trackActiveViewUnit", (source, params) -> this.tracker.track());
         container.registerHandler("/untrackActiveViewUnit", (source, params) -> this.tracker.untrack());
      }
   }
}
