/*
 * Runnable that sends a web view bridge a "windowVisibilityChanged" event. The event has one
 * "isVisible" key whose value is the stored flag written as "true" or "false".
 */
package unnamed;

public final class WindowVisibilityRunnable implements Runnable {
   public final WebViewEventBridge bridge;
   public final boolean visible;

   public WindowVisibilityRunnable(WebViewEventBridge bridge, boolean visible) {
      this.bridge = bridge;
      this.visible = visible;
   }

   @Override
   public final void run() {
      WebViewEventBridge bridge = this.bridge;
      String visibleValue = String.valueOf(this.visible);
      WebViewEventBridge.dispatchEvent(bridge, "windowVisibilityChanged", new String[]{"isVisible", visibleValue});
   }
}
