// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base.pcm;

/** Receives the PCM extractor's progress and data. */
public interface QPCMEListener {
    void onCallback(QPCMECallbackData data);
}
