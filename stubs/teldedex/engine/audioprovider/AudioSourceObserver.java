// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.audioprovider;

/** Receives the audio a provider produces, packet by packet. */
public interface AudioSourceObserver {
    int onSourcePacket(byte[] data, int length);
}
