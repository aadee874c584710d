// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base.pcm;

/** How the PCM extractor samples. */
public class QPCMETurboSetting {
    public boolean callOffBipolar;
    public int extractUnit;
}
