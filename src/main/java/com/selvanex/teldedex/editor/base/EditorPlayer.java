package com.selvanex.teldedex.editor.base;

import teldedex.engine.base.QDisplayContext;
import teldedex.engine.base.QSessionStream;
import teldedex.utils.QRect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.project.playback.MediaPlayer2;

/**
 * The preview player of the legacy editor screens: a surface in the preview area and an engine
 * player on it. Playback can be confined to a range; reaching its end pauses the player. The
 * engine's messages (4097 ready, 4098 paused, 4099 progress, 4100 seek done) reach the Callback
 * on the main thread.
 */
public class EditorPlayer {

    public interface Callback {
        void onReady(int position);

        void onProgress(int position);

        void onPaused(int position);

        void onSeekDone(int position);
    }

    private final MediaPlayer2 player = new MediaPlayer2();
    private final SurfaceView surfaceView;
    private final Callback callback;
    private final Handler handler;
    private QSessionStream stream;
    private QSessionStream pendingOpen;
    private int pendingPosition;
    private boolean surfaceReady;
    private boolean streamActive;
    private boolean streamLost;
    private boolean released;
    private int rangeStart;
    private int rangeLength = -1;

    public EditorPlayer(ViewGroup container, Callback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (released) {
                    return;
                }
                switch (msg.what) {
                    case 4097:
                        EditorPlayer.this.callback.onReady(msg.arg1);
                        break;
                    case 4098:
                        EditorPlayer.this.callback.onPaused(msg.arg1);
                        break;
                    case 4099:
                        if (rangeLength >= 0 && msg.arg1 >= rangeStart + rangeLength) {
                            player.pause();
                        }
                        EditorPlayer.this.callback.onProgress(msg.arg1);
                        break;
                    case 4100:
                        EditorPlayer.this.callback.onSeekDone(msg.arg1);
                        break;
                    default:
                        break;
                }
            }
        };
        surfaceView = new SurfaceView(container.getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceReady = true;
                if (pendingOpen != null) {
                    QSessionStream toOpen = pendingOpen;
                    pendingOpen = null;
                    openStream(toOpen, pendingPosition);
                } else if (streamActive) {
                    player.setDisplayContext(displayContext());
                    player.refreshDisplay();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                streamLost = true;
            }
        });
        container.addView(surfaceView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private QDisplayContext displayContext() {
        QRect rect = new QRect();
        rect.left = 0;
        rect.top = 0;
        rect.right = surfaceView.getWidth();
        rect.bottom = surfaceView.getHeight();
        QDisplayContext context = new QDisplayContext(rect, rect, 0, 0, 0, 65537, 1);
        context.setSurfaceHolder(surfaceView.getHolder());
        return context;
    }

    /** Opens the stream at position; before the surface exists the open waits for it. */
    public void openStream(QSessionStream newStream, int position) {
        if (released) {
            return;
        }
        if (!surfaceReady) {
            pendingOpen = newStream;
            pendingPosition = position;
            return;
        }
        if (streamActive) {
            player.deactivateStream();
        }
        stream = newStream;
        player.openStream(newStream, handler, position, displayContext());
        streamActive = true;
        streamLost = false;
    }

    public void activateStream() {
        if (stream != null && !streamActive && !released) {
            openStream(stream, pendingPosition);
        }
    }

    public void deactivateStream() {
        if (streamActive) {
            pendingPosition = player.getCurrentPosition();
            player.deactivateStream();
            streamActive = false;
        }
    }

    /** True when the surface went away, so the stream must be created anew. */
    public boolean isStreamLost() {
        return streamLost;
    }

    public void play() {
        if (streamActive) {
            int position = player.getCurrentPosition();
            if (rangeLength >= 0 && (position < rangeStart || position >= rangeStart + rangeLength)) {
                player.seekTo(rangeStart);
            }
            player.play();
        }
    }

    public void pause() {
        if (streamActive) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return streamActive && player.isPlaying();
    }

    public int getCurrentPosition() {
        return streamActive ? player.getCurrentPosition() : pendingPosition;
    }

    public void seekTo(int position) {
        if (streamActive) {
            player.seekTo(position);
        } else {
            pendingPosition = position;
        }
    }

    /** Confines playback to range (start plus length). */
    public void updateRange(VeRange range) {
        if (range == null) {
            rangeLength = -1;
            return;
        }
        rangeStart = range.getmPosition();
        rangeLength = range.getmTimeLength();
    }

    /** Confines playback to start..start+length. */
    public void setPlayRange(int start, int length) {
        rangeStart = start;
        rangeLength = length;
    }

    public void refreshDisplay() {
        if (streamActive) {
            player.refreshDisplay();
        }
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        handler.removeCallbacksAndMessages(null);
        player.release();
        streamActive = false;
        ViewGroup parent = (ViewGroup) surfaceView.getParent();
        if (parent != null) {
            parent.removeView(surfaceView);
        }
    }
}
