// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

/** Pixel formats of QBitmap. */
public class QColorSpace {
    public static final int QPAF_RGB32_A8R8G8B8 = 0x17002000;
}
