// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base.pcm;

/** Extracted wave levels. */
public class QPCMEDataFloat {
    public float[] left;
    public float[] right;
    public float maxAbsLeft;
    public float maxAbsRight;
}
