// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base.monitor;

/** Receives the engine's log lines. */
public interface IQMonitorListener {
    void printLog(String log);

    void traceLog(String log);
}
