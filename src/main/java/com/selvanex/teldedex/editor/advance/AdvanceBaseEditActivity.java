package com.selvanex.teldedex.editor.advance;

import teldedex.engine.base.QSessionStream;
import teldedex.engine.base.QSessionStreamOpenParam;
import teldedex.engine.storyboard.QStoryboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.editor.base.EditorPlayer;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

/**
 * Base of the advanced edit screens (the GIF editor): it takes the open project's storyboard,
 * plays it in the preview area through an EditorPlayer and forwards the player's progress to the
 * screen's callbacks. The screen inflates its layout, sets previewContainer and calls initEditor.
 */
public abstract class AdvanceBaseEditActivity extends EventActivity {

    protected QStoryboard mStoryBoard;
    protected String strPrjURL;
    protected TODOParamModel templateModel;

    protected RelativeLayout previewContainer;
    protected RelativeLayout pickCoverPreviewLayout;

    protected EditorPlayer editorEngine;
    protected StreamFactory engineHolder = new StreamFactory();
    protected QStoryboard projectSession;
    protected QSessionStreamOpenParam streamParam;
    protected SeekThread seekThread;

    /** Message 10001 re-opens the preview after a pause; see onResume of the screens. */
    protected Handler secondaryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001 && editorEngine != null && !isFinishing()) {
                editorEngine.refreshDisplay();
            }
        }
    };

    protected volatile boolean paused;
    protected volatile int savedState;
    protected volatile boolean pendingStream;

    private volatile boolean seeking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        strPrjURL = getIntent().getStringExtra("new_editor_prj_url");
        Object project = getIntent().getExtras() != null ? getIntent().getExtras().get("bundle_key_prjdata") : null;
        if (TextUtils.isEmpty(strPrjURL) && project instanceof DataItemProject) {
            strPrjURL = ((DataItemProject) project).strPrjURL;
        }
        templateModel = (TODOParamModel) getIntent().getSerializableExtra("key_TODOParamModel");
        ProjectItem projectItem = EffectProjectMgr.getInstance().getCurrentProjectItem();
        if (projectItem != null) {
            mStoryBoard = projectItem.mStoryBoard;
        }
        projectSession = mStoryBoard;
    }

    /** Builds the player on the preview area and opens the storyboard at the init time. */
    protected void initPlayer() {
        if (mStoryBoard == null || previewContainer == null) {
            return;
        }
        streamParam = new QSessionStreamOpenParam();
        editorEngine = new EditorPlayer(previewContainer, new EditorPlayer.Callback() {
            @Override
            public void onReady(int position) {
                onPlaybackResumed();
                onProgressUpdate(position);
            }

            @Override
            public void onProgress(int position) {
                onPlaybackProgress(position);
            }

            @Override
            public void onPaused(int position) {
                updatePlayState(false);
                onPlaybackEnd(position);
            }

            @Override
            public void onSeekDone(int position) {
                onSeekProgress(position);
                if (!seeking) {
                    onPlaybackResumed();
                }
            }
        });
        editorEngine.openStream(engineHolder.createStream(projectSession, 1, streamParam), getPlayerInitTime());
    }

    /** Playback starts over the whole storyboard until the screen sets a trim window. */
    protected void initTrimState() {
        if (editorEngine != null && mStoryBoard != null) {
            editorEngine.setPlayRange(0, mStoryBoard.getDuration());
        }
    }

    /** Starts the worker that performs the seeks requested while the user drags. */
    protected void initSeekState() {
        if (seekThread != null) {
            seekThread.quit();
        }
        seekThread = new SeekThread();
        seekThread.start();
    }

    /** Shows the play state: the screens hide their play button while playing. */
    protected void updatePlayState(boolean playing) {
        if (editorEngine != null && !playing && editorEngine.isPlaying()) {
            editorEngine.pause();
        }
    }

    /** A drag ended: the pending seek is flushed and the player may resume. */
    protected void onSeekFinished() {
        seeking = false;
        if (seekThread != null) {
            seekThread.flush();
        }
    }

    /** Remembers the position so that onResume can reopen the stream where it was. */
    protected void saveState() {
        if (editorEngine != null) {
            savedState = editorEngine.getCurrentPosition();
            pendingStream = editorEngine.isStreamLost();
        }
    }

    @Override
    public void onDestroy() {
        if (seekThread != null) {
            seekThread.quit();
            seekThread = null;
        }
        if (secondaryHandler != null) {
            secondaryHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public abstract void initEditor();

    public abstract void onPlaybackResumed();

    public abstract boolean isSeekEnabled();

    public abstract int getPlayerInitTime();

    public abstract int onProgressUpdate(int curPos);

    public abstract int onSeekProgress(int curPos);

    public abstract int onPlaybackProgress(int curPos);

    public abstract int onPlaybackEnd(int curPos);

    public abstract void launchEditor();

    /** Opens preview streams of a storyboard. */
    public static class StreamFactory {
        public QSessionStream createStream(QStoryboard storyboard, int type, QSessionStreamOpenParam param) {
            QSessionStream stream = new QSessionStream();
            stream.open(type, storyboard, param);
            return stream;
        }
    }

    /**
     * Performs the latest requested seek on its own thread; requests that arrive while a seek runs
     * replace each other, so only the newest position is sought.
     */
    public class SeekThread extends Thread {
        private final Object lock = new Object();
        private int pending = -1;
        private volatile boolean running = true;

        public SeekThread() {
            super("AdvanceSeek");
        }

        public void requestSeek(int position) {
            seeking = true;
            synchronized (lock) {
                pending = position;
                lock.notifyAll();
            }
        }

        void flush() {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        void quit() {
            running = false;
            interrupt();
        }

        @Override
        public void run() {
            while (running) {
                int position;
                synchronized (lock) {
                    while (running && pending < 0) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    position = pending;
                    pending = -1;
                }
                EditorPlayer player = editorEngine;
                if (player != null && running) {
                    player.seekTo(position);
                }
            }
        }
    }
}
