package com.selvanex.teldedex.router.explorer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.explorer.extract.ExtractMusicCompleteActivity;
import com.selvanex.teldedex.sdk.PathManager;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a video's sound into a music file (.m4a, the audio track copied as it is) and opens the
 * extraction result screen with it.
 */
public class ExplorerRouter {

    public static final String KEY_EXTRACT_FILE_PATH = "intent_key_music_direct_extract_file_path";
    public static final String URL_VIDEO_PREVIEW = "/Explorer/VideoPreview";
    public static final String KEY_FILE_PATH = "intent_key_video_file_path";
    public static final String KEY_FROM = "intent_key_from";
    public static final String KEY_EXTRA_DATA = "KEY_EXTRA_DATA";

    private ExplorerRouter() {
    }

    /** The whole video. */
    public static void launchVideoExtractActivity(Activity activity, String videoPath, int requestCode) {
        launchVideoExtractActivity(activity, videoPath, 0, -1, requestCode, 0);
    }

    /**
     * The part of the video from startMs lasting lengthMs (-1 = to the end). from names the entry
     * (0 = editor, 1 = gallery).
     */
    public static void launchVideoExtractActivity(final Activity activity, final String videoPath, final int startMs,
                                                  final int lengthMs, final int requestCode, int from) {
        if (activity == null || TextUtils.isEmpty(videoPath)) {
            return;
        }
        AppLog.log("ExplorerRouter : extract music from " + videoPath + " start=" + startMs + " len=" + lengthMs + " from=" + from);
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return extractAudio(videoPath, startMs, lengthMs);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String path) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(activity, ExtractMusicCompleteActivity.class);
                        intent.putExtra(KEY_EXTRACT_FILE_PATH, path);
                        if (requestCode >= 0) {
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.log("ExplorerRouter : extraction failed " + e.getMessage());
                        if (!activity.isFinishing()) {
                            Toast.makeText(activity, "This video has no sound to extract", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /** Opens the video preview page (a request code below 0 waits for no result). */
    public static void launchVideoPreviewActivity(Activity activity, String filePath, int requestCode, int from, String extraData) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build(URL_VIDEO_PREVIEW)
                .withString(KEY_FILE_PATH, filePath)
                .withInt(KEY_FROM, from)
                .withString(KEY_EXTRA_DATA, extraData)
                .navigation(activity, requestCode);
    }

    /**
     * Copies the first audio track of the range into an .m4a file in the temp folder and returns
     * its path.
     */
    private static String extractAudio(String videoPath, int startMs, int lengthMs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        String outPath = null;
        try {
            extractor.setDataSource(videoPath);
            int track = -1;
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    format = f;
                    break;
                }
            }
            if (track < 0) {
                throw new IllegalStateException("no audio track in " + videoPath);
            }
            extractor.selectTrack(track);
            String name = FileUtils.getFileName(videoPath);
            int dot = name == null ? -1 : name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : (TextUtils.isEmpty(name) ? "music" : name);
            // A working file: the result page deletes it on Done and copies it to the music folder on Export.
            String dir = PathManager.getTempDir();
            new File(dir).mkdirs();
            outPath = dir + base + ".m4a";
            for (int n = 1; new File(outPath).exists(); n++) {
                outPath = dir + base + "_" + n + ".m4a";
            }
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int outTrack = muxer.addTrack(format);
            muxer.start();
            long startUs = Math.max(0, startMs) * 1000L;
            long endUs = lengthMs > 0 ? startUs + lengthMs * 1000L : Long.MAX_VALUE;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            int maxSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long time = extractor.getSampleTime();
                if (time > endUs) {
                    break;
                }
                if (time >= startUs) {
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = time - startUs;
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(outTrack, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            return outPath;
        } catch (Exception e) {
            if (outPath != null) {
                new File(outPath).delete();
            }
            throw e;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
