// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** The size a text bubble needs. */
public class QBubbleMeasureResult {
    public int bubbleW;
    public int bubbleH;
    public int textLines;
}
