// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Media info: get(i) reads the fields by the engine's indexes. */
public class QVideoInfo {
    public static final int FORMAT_FILE = 0;
    public static final int FORMAT_VIDEO = 1;
    public static final int FORMAT_AUDIO = 2;
    public static final int FORMAT_WIDTH = 3;
    public static final int FORMAT_HEIGHT = 4;
    public static final int FORMAT_DURATION = 5;
    public static final int FORMAT_FRAMERATE = 6;
    public static final int FORMAT_BITRATE = 7;
    public static final int FORMAT_AUDIO_DURATION = 8;
    public static final int FORMAT_VIDEO_DURATION = 9;
    public static final int FORMAT_ROTATION = 10;

    private final int[] values = new int[16];

    public QVideoInfo() {
    }

    public QVideoInfo(int fileFormat, int videoFormat, int audioFormat, int width, int height, int duration, int frameRate, int bitrate) {
        values[0] = fileFormat;
        values[1] = videoFormat;
        values[2] = audioFormat;
        values[3] = width;
        values[4] = height;
        values[5] = duration;
        values[6] = frameRate;
        values[7] = bitrate;
        values[8] = duration;
        values[9] = duration;
    }

    public int get(int index) {
        return index >= 0 && index < values.length ? values[index] : 0;
    }

    public void set(int index, int value) {
        if (index >= 0 && index < values.length) {
            values[index] = value;
        }
    }
}
