// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base.pcm;

/** A report from the PCM extractor. */
public class QPCMECallbackData {
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_STOPPED = 4;
    public int status;
    public int errCode;
    public int dataType;
    public int processedlen;
    public int totalDuration;
    public QPCMEDataFloat floatData;
}
