// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

/** An engine bitmap: ARGB pixels of a given size. */
public class QBitmap {
    private int width;
    private int height;
    private int[] pixels;
    private boolean recycled;

    public QBitmap() {
    }

    QBitmap(int width, int height, int colorSpace, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    int[] pixels() {
        return pixels;
    }

    /** The ARGB components of a pixel: {a, r, g, b}; null outside the bitmap. */
    public int[] getBitmapPointColorValue(int x, int y) {
        if (recycled || pixels == null || x < 0 || y < 0 || x >= width || y >= height) {
            return null;
        }
        int c = pixels[y * width + x];
        return new int[]{(c >>> 24) & 0xFF, (c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF};
    }

    /** Sets every pixel to one ARGB colour. */
    public void eraseColor(int argb) {
        if (pixels != null) {
            java.util.Arrays.fill(pixels, argb);
        }
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
        pixels = null;
    }
}
