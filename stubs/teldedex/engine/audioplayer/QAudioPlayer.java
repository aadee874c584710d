// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.audioplayer;

import android.media.MediaMetadataRetriever;
import java.util.HashMap;
import java.util.Map;
import teldedex.engine.QEngine;
import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QSessionState;

/**
 * Plays a range of an audio file on a clock (no sound is made): it reports ready, running with
 * its position, paused and stopped to its listener.
 */
public class QAudioPlayer {
    private static final int TICK_MS = 100;
    private final Map<Integer, Object> props = new HashMap<>();
    private IQSessionStateListener listener;
    private final QSessionState state = new QSessionState();
    private Thread clock;
    private volatile boolean playing;

    public int Init(QEngine engine, String source, QRange range, IQSessionStateListener listener) {
        this.listener = listener;
        int fileDuration = 0;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(source);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            fileDuration = d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException ignored) {
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        int start = range == null ? 0 : Math.max(range.start, 0);
        int length = range == null || range.length < 0 ? fileDuration - start : range.length;
        state.duration = Math.max(length, 0);
        state.currentTime = 0;
        report(QSessionState.STATUS_READY);
        return 0;
    }

    public int UnInit() {
        playing = false;
        listener = null;
        return 0;
    }

    public QSessionState getState() {
        return state;
    }

    public synchronized int play() {
        if (playing) {
            return 0;
        }
        playing = true;
        clock = new Thread(() -> {
            while (playing) {
                try {
                    Thread.sleep(TICK_MS);
                } catch (InterruptedException e) {
                    return;
                }
                if (!playing) {
                    break;
                }
                state.currentTime = Math.min(state.currentTime + TICK_MS, state.duration);
                if (state.currentTime >= state.duration) {
                    playing = false;
                    report(QSessionState.STATUS_STOPPED);
                    return;
                }
                report(QSessionState.STATUS_RUNNING);
            }
        }, "QAudioPlayer");
        clock.start();
        return 0;
    }

    public int pause() {
        playing = false;
        report(QSessionState.STATUS_PAUSED);
        return 0;
    }

    public int seekTo(int time) {
        state.currentTime = Math.max(0, Math.min(time, state.duration));
        return 0;
    }

    public int refreshStream() {
        return 0;
    }

    public int setProperty(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        return props.get(id);
    }

    private void report(int status) {
        state.status = status;
        IQSessionStateListener l = listener;
        if (l != null) {
            l.onSessionStatus(state);
        }
    }
}
