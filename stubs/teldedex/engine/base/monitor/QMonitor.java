// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base.monitor;

import java.util.HashMap;
import java.util.Map;

/** The engine's log monitor: keeps its settings and passes log lines to its listener. */
public class QMonitor {
    private static QMonitor instance;
    private final Map<Integer, Object> props = new HashMap<>();

    public static synchronized QMonitor createInstance() {
        if (instance == null) {
            instance = new QMonitor();
        }
        return instance;
    }

    public int setProp(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    public void log(String line) {
        Object l = props.get(2);
        if (l instanceof IQMonitorListener) {
            ((IQMonitorListener) l).printLog(line);
        }
    }
}
