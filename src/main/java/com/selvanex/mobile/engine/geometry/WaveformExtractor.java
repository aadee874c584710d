/*
 * Extracts left-channel float samples from an audio file with QPCMExtractor and hands them to a
 * WaveCallback, using a per-path cache and a fixed fallback table. extractWaveform checks the path
 * and the unit size from getUnitSize, then answers from waveCache if it can. Otherwise it builds
 * the turbo setting and param, then creates and starts the extractor. Its listener gathers samples
 * across callbacks in one shared Vector and posts a snapshot to the main thread after each
 * callback. It caches the padded result on status 4, and on status 4, completion or error it
 * schedules extractor.stop on the main thread.
 */
package com.selvanex.mobile.engine.geometry;

import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoInfo;
import teldedex.engine.base.pcm.QPCMECallbackData;
import teldedex.engine.base.pcm.QPCMEDataFloat;
import teldedex.engine.base.pcm.QPCMEListener;
import teldedex.engine.base.pcm.QPCMEParam;
import teldedex.engine.base.pcm.QPCMETurboSetting;
import teldedex.engine.base.pcm.QPCMExtractor;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.model.WaveInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class WaveformExtractor {

    public static final Float[] spectrumWeights = {
            0f, 0f, 0.8929f, 0.6872f, 0.5501f, 0.4129f, 0.3101f, 0.2072f, 0.2072f, 0.1386f,
            0.1386f, 0.3101f, 0.4129f, 0.5843f, 0.5158f, 0.2758f, 0.3786f, 0.2758f, 0.4815f, 0.2415f,
            0.1386f, 0.2758f, 0.5158f, 0.6186f, 0.4815f, 0.6529f, 0.7901f, 0.6529f, 0.4815f, 0.3443f,
            0.2072f, 0.4129f, 0.3101f, 0.4472f, 0.6529f, 0.4129f, 0.2758f, 0.1729f, 0.3101f, 0.1043f,
            0.1043f, 0.1043f, 0.1043f, 0.1386f, 0.1729f, 0.2415f, 0.1729f, 0.1386f, 0.1043f, 0.1729f,
            0.3101f, 0.2072f, 0.2415f, 0.3786f, 0.1729f, 0.2415f, 0.4472f, 0.3101f, 0.2415f, 0.3443f,
            0.4129f, 0.5501f, 0.7558f, 0.5158f, 0.3101f, 0.1729f, 0.4129f, 0.2072f, 0.1729f, 0.2758f,
            0.3786f, 0.5501f, 0.3786f, 0.2415f, 0.1043f, 0.1043f, 0.2415f, 0.1043f, 0.1043f, 0.2415f,
            0.1043f, 0.1043f, 0.1729f, 0.2758f, 0.4815f, 0.2415f, 0.3443f, 0.4815f, 0.3101f, 0.2072f,
            0.1043f, 0.1043f, 0.1729f, 0.1043f, 0.2415f, 0.1386f, 0.3443f, 0.1043f, 0.2072f, 0.3101f,
            0.1729f, 0.1043f, 0.1043f, 0.2072f, 0.1043f, 0.1729f, 0.2415f, 0.4472f, 0.6529f, 0.7901f,
            0.3101f, 0.2072f, 0.1043f, 0.3101f, 0.4472f, 0.6529f, 0.2758f, 0.7558f, 0.3786f, 0.2758f,
            0.4472f, 0.2072f, 0.3101f, 0.4129f, 0.2072f, 0.5843f, 0.3443f, 0.2072f, 0.1043f, 0.1043f,
            0.2415f, 0.1386f, 0.3443f, 0.2072f, 0.4815f, 0.1729f, 0.7215f, 0.4815f, 0.3443f, 0.2072f,
            0.1729f, 0.1386f, 0.1043f, 0.1043f, 0.1043f, 0.1043f, 0.2072f, 0.3443f, 0.1386f, 0.2415f,
            0.4815f, 0.3101f, 0.2072f, 0.1386f, 0.3443f
    };


    /**
     * Only the left channel is requested, which is why the listener reads floatData.left alone;
     * the start position and length pass through unchanged.
     */
    private static QPCMEParam createParam(int nStartPos, int nLen, final String audioFile, QPCMETurboSetting turboSetting,
                                          QPCMEListener listener) {
        QPCMEParam param = new QPCMEParam();
        param.audioFile = audioFile;
        param.dataType = 2;

        param.startPos = nStartPos;
        param.len = nLen;

        param.needLeft = true;
        param.needRight = false;
        param.turboSetting = turboSetting;
        param.listener = listener;
        return param;
    }

    /**
     * Keyed by path only, so a cached file is returned whatever nStartPos and nLen a later call
     * passes; this class never removes entries.
     */
    private static Map<String, WaveInfo> waveCache = new HashMap<>();

    /**
     * Called once for a cache hit or the default table, but during extraction possibly many times
     * with a growing array.
     */
    public interface WaveCallback {
        void onWaveReady(int processLen, Float[] waveFloat);
    }

    /**
     * An empty path or a negative unit size returns without ever calling the callback; a cache hit
     * calls back at once on the caller's thread, unlike extraction results, which are posted to
     * the main thread.
     */
    public static void extractWaveform(int nStartPos, int nLen, final String audioFile, final WaveCallback callback) {
        if (TextUtils.isEmpty(audioFile)) {
            return;
        }
        final int unitSize = getUnitSize(audioFile);
        if (unitSize < 0) {
            return;
        }
        // A null callback skips the cache and always starts a fresh extraction.
        if (waveCache.get(audioFile) != null && callback != null) {
            WaveInfo info = waveCache.get(audioFile);
            callback.onWaveReady(info.getLength(),info.getSpectrum());
            return;
        }

        // Each call gets its own Vector, filled across all callbacks of this one extraction.
        final Vector samples = new Vector();
        final QPCMExtractor extractor = new QPCMExtractor();
        QPCMETurboSetting turboSetting = createTurboSetting(unitSize);
        final QPCMEListener listener = new QPCMEListener() {
            @Override
            public void onCallback(final QPCMECallbackData data) {
                if (data == null) {
                    return;
                }
                QPCMEDataFloat floatData = data.floatData;
                Log.d("EngineAudioExtractUtil", "new status=" + data.status + ",errCode=" + data.errCode + ",sampleUnit="
                        + unitSize + ",dataType=" + data.dataType + ",processedlen=" + data.processedlen
                        + ",totalDuration=" + data.totalDuration + ",floatData=" + (floatData != null ? floatData.left.length : 0)
                        + ",floatData maxAbsLeft=" + (floatData != null ? floatData.maxAbsLeft : 0.0f)
                        + ",floatData left=" + (floatData != null ? floatData.left : 0));
                switch (data.status) {
                    // Chunks are appended in arrival order.
                    case 2:
                        if (floatData != null) {
                            for (int i = 0; i < floatData.left.length; i++) {
                                samples.add(floatData.left[i]);
                            }
                        }
                        break;
                    case 4:
                        // Pad with silence up to 40 samples per second of audio
                        int count = data.totalDuration * 40 / 1000;
                        int arraySize = samples.size();
                        if (arraySize < count) {
                            for (int i = arraySize; i < count; i++) {
                                samples.add(0f);
                            }
                        }
                        waveCache.put(audioFile, new WaveInfo(data.processedlen, (Float[]) samples.toArray(new Float[0])));
                        break;
                    default:
                        break;
                }
                Log.d("EngineAudioExtractUtil", "totalData=" + samples.size());
                // Taken after the switch on every callback, whatever the status, so the callback
                // always sees everything gathered so far; the copy keeps later appends from
                // changing an array already posted.
                final Float[] waveform = (Float[]) samples.toArray(new Float[0]);
                if (callback != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onWaveReady(data.processedlen, waveform);
                            }
                        }
                    });
                }
                // The stop is posted to the main thread rather than called inside this listener.
                if (data.status == 4
                        || data.processedlen == data.totalDuration || data.errCode != 0) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            extractor.stop();
                        }
                    });
                }
            }
        };
        QPCMEParam param = createParam(nStartPos, nLen, audioFile, turboSetting, listener);
        // The extractor is created with the param, which carries the listener, before start.
        extractor.create(EngineHolder.getEngine(), param);
        extractor.start();
    }

    /**
     * Runs synchronously and passes the shared static array itself, so callers must not modify it.
     */
    public static void provideDefaultSpectrum(int progress, WaveCallback callback){
        if(callback != null){
            callback.onWaveReady(progress, spectrumWeights);
        }
    }

    private static int getUnitSize(String audioFile) {
        QVideoInfo vidInfo = QUtils.getVideoInfo(EngineHolder.getEngine(), audioFile);
        if (vidInfo == null) {
            return -1;
        }
        // Duration split into units of 40
        int sampleUnit = vidInfo.get(11) / 40;
        return sampleUnit;
    }

    private static QPCMETurboSetting createTurboSetting(int extractUnit) {
        QPCMETurboSetting turboSetting = new QPCMETurboSetting();
        // Takes the unit size from getUnitSize directly.
        turboSetting.extractUnit = extractUnit;
        turboSetting.callOffBipolar = true;
        return turboSetting;
    }

}
