// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base.pcm;

import android.media.MediaMetadataRetriever;
import teldedex.engine.QEngine;

/**
 * Extracts wave levels from an audio file. Nothing is decoded here: it reports the file's
 * duration with flat (zero) levels, one value per extract unit, and then stops.
 */
public class QPCMExtractor {
    private QPCMEParam param;
    private volatile boolean stopped;

    public int create(QEngine engine, QPCMEParam param) {
        this.param = param;
        return param == null ? 2 : 0;
    }

    public int start() {
        if (param == null) {
            return 2;
        }
        stopped = false;
        new Thread(this::run, "QPCMExtractor").start();
        return 0;
    }

    private void run() {
        int duration = 0;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(param.audioFile);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException ignored) {
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        int len = param.len > 0 ? Math.min(param.len, Math.max(duration - param.startPos, 0)) : Math.max(duration - param.startPos, 0);
        int unit = param.turboSetting != null && param.turboSetting.extractUnit > 0 ? param.turboSetting.extractUnit : 100;
        QPCMECallbackData data = new QPCMECallbackData();
        data.totalDuration = duration;
        data.dataType = param.dataType;
        data.processedlen = len;
        data.floatData = new QPCMEDataFloat();
        data.floatData.left = param.needLeft ? new float[Math.max(len / unit, 0)] : new float[0];
        data.floatData.right = param.needRight ? new float[Math.max(len / unit, 0)] : new float[0];
        data.status = stopped ? QPCMECallbackData.STATUS_STOPPED : QPCMECallbackData.STATUS_RUNNING;
        if (param.listener != null && !stopped) {
            param.listener.onCallback(data);
        }
        QPCMECallbackData end = new QPCMECallbackData();
        end.status = QPCMECallbackData.STATUS_STOPPED;
        end.totalDuration = duration;
        end.processedlen = len;
        end.dataType = param.dataType;
        if (param.listener != null) {
            param.listener.onCallback(end);
        }
    }

    public int stop() {
        stopped = true;
        return 0;
    }

    public int destroy() {
        param = null;
        return 0;
    }
}
