/*
 * Casts the target to AdContainer and notifies its callback if one is set; params are ignored.
 */
package unnamed;

import java.util.Map;

public final class ObjectEventHandler implements MessageListener {
    @Override
    public final void handle(Object target, Map params) {
        AdCallback2 callback = ((AdContainer) target).getAdCallback();
        if (callback != null) {
            callback.notifyEvent();
        }
    }
}
