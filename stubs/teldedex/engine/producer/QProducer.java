// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.producer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import teldedex.engine.QEngine;
import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QSessionState;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.base.QUtils;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QMediaSource;

/**
 * Exports a stream to a file. No frames are rendered: it runs its listener through ready,
 * running (progress in steps) and stopped, and writes the output file it was given, a copy of
 * the first clip's source file where there is one, followed by the info string it was given.
 */
public class QProducer {
    public static final int PROP_PARAM = 24577;
    public static final int PROP_REVERSE = 24578;
    public static final int PROP_EXPECTED_FILE_LENGTH = 24579;
    public static final int PROP_GIF_ENCODER = 24580;
    public static final int PROP_AUDIO_SOURCE = 24582;
    public static final int PROP_ERR_INFO = 24584;
    public static final int ERR_CANCELED = 9428996;
    private static final int STEPS = 10;

    public static class QProducerErrInfo {
        public int mErrCode;
        public String mErrDetail;
    }

    private final Map<Integer, Object> props = new HashMap<>();
    private IQSessionStateListener listener;
    private QSessionStream stream;
    private volatile boolean canceled;
    private volatile boolean paused;
    private Thread worker;
    private final QProducerErrInfo errInfo = new QProducerErrInfo();

    public int init(QEngine engine, IQSessionStateListener listener) {
        this.listener = listener;
        return 0;
    }

    public int setProperty(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        if (id == PROP_EXPECTED_FILE_LENGTH) {
            File src = sourceFile();
            return src == null ? 0 : (int) Math.min(Integer.MAX_VALUE, src.length());
        }
        if (id == PROP_ERR_INFO) {
            return errInfo;
        }
        return props.get(id);
    }

    public int activeStream(QSessionStream stream) {
        if (stream == null) {
            return 2;
        }
        this.stream = stream;
        return 0;
    }

    public int deactiveStream() {
        stream = null;
        return 0;
    }

    public int setCPUOverloadLevel(int level) {
        return 0;
    }

    public int start() {
        final QProducerProperty param = (QProducerProperty) props.get(PROP_PARAM);
        if (param == null || param.mDstFile == null) {
            return 2;
        }
        final int duration = exportDuration(param);
        canceled = false;
        worker = new Thread(() -> run(param, duration), "QProducer");
        worker.start();
        return 0;
    }

    private int exportDuration(QProducerProperty param) {
        QRange range = param.mExportRange;
        int total = stream == null ? 0 : stream.getDuration();
        if (range != null && range.length > 0) {
            return Math.min(range.length, Math.max(total - range.start, 0));
        }
        return total;
    }

    private void run(QProducerProperty param, int duration) {
        int result = report(new QSessionState(QSessionState.STATUS_READY, 0, 0, duration));
        int error = 0;
        for (int i = 0; i <= STEPS && result == 0 && !canceled; i++) {
            while (paused && !canceled) {
                sleep(20);
            }
            result = report(new QSessionState(QSessionState.STATUS_RUNNING, 0, duration * i / STEPS, duration));
            sleep(20);
        }
        if (canceled || result != 0) {
            error = result != 0 ? result : ERR_CANCELED;
        } else if (!writeOutput(param.mDstFile, param.mAudioInfo)) {
            error = 1;
        }
        errInfo.mErrCode = error;
        QSessionState stopped = new QSessionState(QSessionState.STATUS_STOPPED, error, error == 0 ? duration : 0, duration);
        report(stopped);
    }

    private int report(QSessionState state) {
        return listener == null ? 0 : listener.onSessionStatus(state);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private File sourceFile() {
        Object audio = props.get(PROP_AUDIO_SOURCE);
        if (audio instanceof String && new File((String) audio).isFile()) {
            return new File((String) audio);
        }
        if (stream != null && stream.getStoryboard() != null && stream.getStoryboard().getClipCount() > 0) {
            QClip clip = stream.getStoryboard().getClip(0);
            Object src = clip.getProperty(QClip.PROP_CLIP_SOURCE);
            if (src instanceof QMediaSource && ((QMediaSource) src).getSource() instanceof String) {
                File f = new File((String) ((QMediaSource) src).getSource());
                if (f.isFile()) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Writes the copy, then the info string (if any) in a trailing box that QUtils.getAudioInfo reads back. */
    private boolean writeOutput(String path, String audioInfo) {
        File out = new File(path);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        File src = sourceFile();
        try (OutputStream os = new FileOutputStream(out)) {
            if (src != null) {
                try (InputStream is = new FileInputStream(src)) {
                    byte[] buf = new byte[65536];
                    int n;
                    while ((n = is.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
            if (audioInfo != null && !audioInfo.isEmpty()) {
                byte[] info = (QUtils.AUDIO_INFO_TAG + audioInfo).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                java.io.DataOutputStream box = new java.io.DataOutputStream(os);
                box.writeInt(8 + info.length);
                box.writeBytes("free");
                box.write(info);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int pause() {
        paused = true;
        return 0;
    }

    public int resume() {
        paused = false;
        return 0;
    }

    public int cancel() {
        canceled = true;
        return 0;
    }

    public int stop() {
        canceled = true;
        Thread t = worker;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return 0;
    }

    public int unInit() {
        listener = null;
        props.clear();
        return 0;
    }
}
