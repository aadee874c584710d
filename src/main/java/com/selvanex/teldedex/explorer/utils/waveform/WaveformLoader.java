package com.selvanex.teldedex.explorer.utils.waveform;

import com.selvanex.mobile.engine.geometry.WaveformExtractor;

/**
 * Loads an audio file's whole waveform through the engine's extractor and hands it on, on the main
 * thread, as it grows.
 */
public final class WaveformLoader {

    public interface WaveformListener {
        void onWaveform(double[] waveform);
    }

    private WaveformLoader() {
    }

    public static void load(String path, final WaveformListener listener) {
        WaveformExtractor.extractWaveform(0, -1, path, new WaveformExtractor.WaveCallback() {
            @Override
            public void onWaveReady(int processLen, Float[] waveFloat) {
                if (waveFloat == null || listener == null) {
                    return;
                }
                double[] waveform = new double[waveFloat.length];
                for (int i = 0; i < waveFloat.length; i++) {
                    waveform[i] = waveFloat[i] == null ? 0d : waveFloat[i];
                }
                listener.onWaveform(waveform);
            }
        });
    }
}
