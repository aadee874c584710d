// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.audioprovider;

import java.util.HashMap;
import java.util.Map;
import teldedex.engine.QEngine;
import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QSessionState;
import teldedex.engine.base.QSessionStream;

/**
 * Delivers a stream's audio as PCM packets. Nothing is decoded here: it delivers silence of the
 * stream's length in 100 ms packets of the requested format, reporting its progress, then stops.
 */
public class QAudioProvider {
    public static final int PROP_AUDIO_INFO = 36865;
    private final Map<Integer, Object> props = new HashMap<>();
    private IQSessionStateListener listener;
    private AudioSourceObserver observer;
    private QSessionStream stream;
    private volatile boolean running;

    public int init(QEngine engine, IQSessionStateListener listener) {
        this.listener = listener;
        return 0;
    }

    public int setAudioObserver(AudioSourceObserver observer) {
        this.observer = observer;
        return 0;
    }

    public int setProperty(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    public int activeStream(QSessionStream stream) {
        this.stream = stream;
        return stream == null ? 2 : 0;
    }

    public int deactiveStream() {
        stream = null;
        return 0;
    }

    public int start() {
        if (stream == null) {
            return 2;
        }
        running = true;
        final int duration = stream.getDuration();
        new Thread(() -> {
            QAudioInfo info = props.get(PROP_AUDIO_INFO) instanceof QAudioInfo ? (QAudioInfo) props.get(PROP_AUDIO_INFO) : new QAudioInfo();
            int bytesPerMs = Math.max(1, info.mSampleRate * Math.max(info.mChannel, 1) * Math.max(info.mBitsPerSample, 8) / 8 / 1000);
            byte[] packet = new byte[bytesPerMs * 100];
            report(QSessionState.STATUS_READY, 0, duration);
            int time = 0;
            while (running && time < duration) {
                time = Math.min(time + 100, duration);
                if (observer != null) {
                    observer.onSourcePacket(packet, packet.length);
                }
                report(QSessionState.STATUS_RUNNING, time, duration);
            }
            running = false;
            report(QSessionState.STATUS_STOPPED, time, duration);
        }, "QAudioProvider").start();
        return 0;
    }

    private void report(int status, int time, int duration) {
        IQSessionStateListener l = listener;
        if (l != null) {
            l.onSessionStatus(new QSessionState(status, 0, time, duration));
        }
    }

    public int stop() {
        running = false;
        return 0;
    }

    public int cancel() {
        running = false;
        return 0;
    }

    public int unInit() {
        running = false;
        listener = null;
        observer = null;
        return 0;
    }
}
