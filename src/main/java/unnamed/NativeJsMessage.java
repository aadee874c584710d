/*
 * Result callback that, on success, casts the result to AdContainer and sends it a fixed
 * "sendMessageToNativeJs" event with the stored parameter map. Failures are ignored.
 */
package unnamed;

import java.util.Map;

public final class NativeJsMessage implements ResultCallback {

   public final Map params;
   public final String eventName;

   public NativeJsMessage(JsMessageSource source, String name, Map params) {
      this.eventName = "sendMessageToNativeJs";
      this.params = params;
   }

   @Override
   public final void onSuccess(Object container) {
      ((AdContainer) container).sendMessage(this.eventName, this.params);
   }

   @Override
   public final void onFailure(Throwable error) {
   }
}
