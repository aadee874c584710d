// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

/** Key frames of an effect's mask. */
public class QKeyFrameMaskData {
    public static class Value {
        public int ts;
        public int x;
        public int y;
        public float widthRatio = 1.0f;
        public float heightRatio = 1.0f;
        public int rotation;
        public int reversed;
        public int softness;
    }

    public Value[] values;
}
