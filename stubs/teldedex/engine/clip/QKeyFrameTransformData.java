// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

/** Key frames of an effect's position, size and rotation. */
public class QKeyFrameTransformData {
    public static class Value {
        public int ts;
        public int x;
        public int y;
        public float widthRatio = 1.0f;
        public float heightRatio = 1.0f;
        public float rotation;
        public int method;
    }

    public Value[] values;
}
