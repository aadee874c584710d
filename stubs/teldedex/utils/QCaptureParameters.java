// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

/** Camera capture settings. */
public class QCaptureParameters {
    public int width;
    public int height;
    public int rotation;
    public String filePath;
}
