// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Receives a session's states; a nonzero return asks the engine to stop. */
public interface IQSessionStateListener {
    int onSessionStatus(QSessionState state);
}
