package com.selvanex.teldedex.editorx.board.audio.record;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * Voice-over recording from the microphone through MediaRecorder. start answers 0 on success
 * and -1 when recording could not begin; stop ends the running recording, if any.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";

    private MediaRecorder recorder;
    private boolean recording;

    /** Nothing is held until start: each recording gets its own MediaRecorder. */
    public void prepare() {
        recording = false;
    }

    public int start(String path) {
        stop();
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (path.endsWith(".3gp")) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioSamplingRate(44100);
                mediaRecorder.setAudioEncodingBitRate(96000);
            }
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.w(TAG, "cannot record to " + path, e);
            mediaRecorder.release();
            return -1;
        }
        recorder = mediaRecorder;
        recording = true;
        return 0;
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        if (recording) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped right after start: nothing was written
                Log.w(TAG, "recording too short", e);
            }
        }
        recorder.release();
        recorder = null;
        recording = false;
    }

    public void release() {
        stop();
    }
}
