// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Volume points: gain[i] applies from timePos[i]. */
public class QAudioGain {
    public int[] timePos;
    public float[] gain;
}
