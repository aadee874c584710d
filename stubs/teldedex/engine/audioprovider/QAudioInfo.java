// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.audioprovider;

/** The PCM format a provider delivers. */
public class QAudioInfo {
    public int mSampleRate;
    public int mChannel;
    public int mBitsPerSample;
}
