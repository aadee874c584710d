/*
 * Drives preview playback of a storyboard: it opens a session stream on a MediaPlayer2 drawn onto
 * a DisplayView surface, forwards the player's messages to PlaybackListeners, and applies engine
 * refresh events to the open stream. Storyboard, project and surface changes all go through
 * startFillPlayer, which moves off the main thread, polls in checkSurfaceReady until the surface
 * is valid, then lets createOrFillPlayer compute the display rect, create or reuse the player and
 * open a new stream. Player messages arrive on the main thread through PlayerHandler and pass
 * checkBlocking, which hides progress from an earlier seek target until the current seek lands,
 * the end is reached or 5 seconds pass. createOrFillPlayer, checkSurfaceReady and
 * handleRefreshPlayer lock on this instance, while playerReleased and checkingSurface are volatile
 * flags read across threads.
 */
package com.selvanex.mobile.engine.project.playback;

import teldedex.engine.base.QDisplayContext;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.base.QSessionStreamOpenParam;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QBitmap;
import teldedex.utils.QRect;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds at most one player at a time: it is created on the first successful fill, reused by later
 * fills, and dropped when the surface is destroyed or destroy runs, after which the next fill
 * creates a fresh one.
 */
public class PlayerImpl implements PlayerCallback {
    private static final String TAG = "PlayerAPIImpl";

    /**
     * Given to the constructor and called on the main thread after every stream open;
     * createOrFillPlayer calls it without a null check, so the constructor needs a non-null
     * listener.
     */
    private DisplayRectListener displayRectListener;
    /**
     * Copied from displayView.isDisplayReady() each time a stream is opened, so isReady reflects
     * the view as it was at the last open, not its current state.
     */
    private boolean displayReady;
    private DisplayView displayView;
    /**
     * Notifies a listener only once duration is nonzero, so a listener is never handed a duration
     * of 0.
     */
    private ListenerSet<DurationListener> durationListeners;
    /**
     * Last storyboard duration pushed to durationListeners; updateDuration compares against it to
     * skip repeat notifications.
     */
    private int duration;
    /**
     * Returned by getEngine; its onTaskRefresh routes every engine refresh event into
     * handleRefreshPlayer.
     */
    private RefreshHandler engineCallback;
    private PlayerEventListener eventListener;
    protected PlayerHandler handler;
    /**
     * True from construction, while createOrFillPlayer rebuilds the stream, after the surface is
     * destroyed and after destroy; the player callbacks drop messages while it is true.
     */
    private volatile boolean playerReleased;
    /**
     * Display rect computed from the rounded stream size at each stream open and replaced, not
     * mutated, so a listener keeps the rect it was handed.
     */
    private Rect surfaceRect;
    private ListenerSet<ProjectListener> surfaceListeners;
    private ListenerSet<PlaybackListener> progressListeners;
    /**
     * At most one worker thread, with core size 0 and keep-alive 0, so tasks run one at a time in
     * queue order and the thread ends once the queue is empty; it is handed to SeekWorker with the
     * player.
     */
    private ThreadPoolExecutor executor;
    private LinkedBlockingQueue<Runnable> taskQueue;

    /**
     * Time in milliseconds when the current seek began blocking; checkBlocking ends the block 5000
     * ms after it.
     */
    private long blockStartTime;
    /**
     * True from a seek until checkBlocking sees the target reached; each change is announced to
     * progress listeners through setActive.
     */
    private boolean blocking;
    /**
     * Seek target of the blocking seek, compared with the originalTime that arrives with each
     * player message.
     */
    private int blockingProgress;
    /**
     * Volatile because it is read by startFillPlayer and createOrFillPlayer outside the polling
     * thread.
     */
    private volatile boolean checkingSurface = false;

    /**
     * Stream height and width come from the storyboard's stored stream size; while either is 0 no
     * player is filled.
     */
    private int streamHeight;
    private int streamWidth;
    /**
     * Set by setSeekMode and used as the start position when the surface changes.
     */
    private int cachedDuration;
    /**
     * Created once by getController and reused; it reads the player field on every call, so it
     * follows player replacement.
     */
    private PlayerController2 seekController;
    /**
     * Volatile because the surface and destroy callbacks null it while other threads read it;
     * every use outside createOrFillPlayer checks for null first, except onFrameAvailable.
     */
    private volatile MediaPlayer2 player;
    /**
     * Last position reported to listeners; getMaxTime returns it and getCurrentTime falls back to
     * it when the player reports a negative position.
     */
    private int progress;
    /**
     * Created together with the player on the shared executor; seeks are sent through it and
     * isPlayingNow asks it whether it is working.
     */
    private SeekWorker playbackWorker;
    private QStoryboard storyboard;
    /**
     * When set, checkBlocking starts playback as soon as the blocking seek ends, then clears it.
     */
    private boolean playAfterSeek;
    private int lastProgress;

    /**
     * Both VeMSize objects are reused: getPreviewSize and getSourceSize return the same instance
     * on each call and overwrite its fields.
     */
    private VeMSize surfaceSize;
    private VeMSize previewSize;


    /**
     * Holds the PlayerImpl through a WeakReference so queued messages do not keep it alive; arg1
     * carries the position and arg2 the original seek time for every message it handles.
     */
    public static class PlayerHandler extends Handler {
        private WeakReference<PlayerImpl> playerRef = null;

        public PlayerHandler(Looper looper, PlayerImpl playerImpl) {
            super(looper);
            this.playerRef = new WeakReference<>(playerImpl);
        }

        @Override
        public void handleMessage(Message message) {
            // If the PlayerImpl has been collected the message is dropped; unknown message codes
            // are ignored as well.
            PlayerImpl instance = this.playerRef.get();
            if (instance != null) {
                switch (message.what) {
                    case MediaPlayer2.MSG_READY:
                        instance.onPlayerReady(message.arg1, message.arg2);
                        Log.e(TAG, "createOrFillPlayer ready");
                        return;
                    case MediaPlayer2.MSG_PAUSED:
                        instance.onPlayerPaused(message.arg1, message.arg2);
                        return;
                    case MediaPlayer2.MSG_PROGRESS:
                        instance.onProgressUpdate(message.arg1, message.arg2);
                        return;
                    case MediaPlayer2.MSG_SEEK_DONE:
                        instance.onSeekComplete(message.arg1, message.arg2);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Receives the stream size, the display rect size and the view's preview size after each
     * stream open, on the main thread.
     */
    public interface DisplayRectListener {
        void onDisplayRectChanged(int streamWidth, int streamHeight, int surfaceWidth, int surfaceHeight, int previewWidth, int previewHeight);
    }

    /**
     * Stores the listener that notifyEvent reports surface errors to; a later call replaces it.
     */
    @Override
    public void onEvent(PlayerEventListener playerEventListener) {
        this.eventListener = playerEventListener;
    }

    /**
     * Builds the listener sets, the refresh callback and the single-thread executor; no player,
     * handler or view exists until onProjectChanged and a storyboard arrive.
     */
    public PlayerImpl(DisplayRectListener listener) {
        this.durationListeners = new ListenerSet<DurationListener>() {
            public void notifyDurationListener(DurationListener durationListener) {
                if (durationListener != null && PlayerImpl.this.duration != 0) {
                    durationListener.onDurationChanged(PlayerImpl.this.duration);
                }
            }

            @Override
            public void notifyListener(DurationListener durationListener) {
                notifyDurationListener(durationListener);
            }
        };
        // Stays true until createOrFillPlayer has opened a stream, so callbacks before then are
        // ignored.
        this.playerReleased = true;
        this.taskQueue = new LinkedBlockingQueue<>();
        this.executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.SECONDS, this.taskQueue);
        this.surfaceRect = new Rect();
        // The handler is created with the first player, on the main looper, so player messages are
        // handled on the main thread.
        this.handler = null;
        this.engineCallback = new RefreshHandler() {
            @Override
            public void onTaskRefresh(RefreshEvent refreshEvent) {
                handleRefreshPlayer(refreshEvent);
            }

            @Override
            public VeMSize adjustSize(VeMSize size) {
                // Returns null when there is no view or either side of the size is 0; otherwise
                // the size is fitted with the view's computeDisplayRect and only the rect's width
                // and height are kept.
                if (PlayerImpl.this.displayView == null || size == null || size.width == 0 || size.height == 0) {
                    return null;
                }
                Rect displayRect = PlayerImpl.this.displayView.computeDisplayRect(size.width, size.height);
                return new VeMSize(displayRect.width(), displayRect.height());
            }
        };
        this.surfaceSize = new VeMSize();
        this.previewSize = new VeMSize();
        this.progressListeners = new ListenerSet<>();
        // Notifies a listener with the current surfaceRect, skipping it if the listener or the
        // rect is null.
        this.surfaceListeners = new ListenerSet<ProjectListener>() {
            public void notifySurfaceListener(ProjectListener projectListener) {
                if (projectListener != null && PlayerImpl.this.surfaceRect != null) {
                    projectListener.onSurfaceRectChanged(PlayerImpl.this.surfaceRect);
                }
            }

            @Override
            public void notifyListener(ProjectListener projectListener) {
                notifySurfaceListener(projectListener);
            }
        };
        this.displayRectListener = listener;
    }

    @Override
    public void onProjectChanged(DisplayView view, int position) {
        if (view != null) {
            this.displayView = view;
            view.setIPlayerListener(new DisplayView.DisplayViewListener() {
                @Override
                public void onSurfaceChanged() {
                    // A surface change reopens the stream at the position last given to
                    // setSeekMode.
                    PlayerImpl.this.startFillPlayer(RefreshReason.SurfaceChanged, PlayerImpl.this.cachedDuration);
                }

                @Override
                public void onSurfaceDestroyed() {
                    // Set before release so player messages that arrive during or after release
                    // are dropped; nulling the player makes the next fill create a new one.
                    PlayerImpl.this.playerReleased = true;
                    if (PlayerImpl.this.player != null) {
                        PlayerImpl.this.player.release();
                        PlayerImpl.this.player = null;
                    }
                }
            });
            startFillPlayer(RefreshReason.fillPlayer, position);
        }
    }

    @Override
    public void onStoryboardReady(QStoryboard qStoryboard) {
        onStoryboardUpdate(qStoryboard, 0);
    }

    @Override
    public void onStoryboardUpdate(QStoryboard qStoryboard, int position) {
        // The stream size is only overwritten when the storyboard has a stored size; otherwise the
        // previous size stays, and a 0 size keeps startFillPlayer from doing anything.
        this.storyboard = qStoryboard;
        VeMSize storedStreamSize = StoryboardUtil.getStoredStreamSize(qStoryboard);
        if (storedStreamSize != null) {
            this.streamWidth = storedStreamSize.width;
            this.streamHeight = storedStreamSize.height;
        }
        startFillPlayer(RefreshReason.fillStoryBoard, position);
    }

    @Override
    public void onFrameAvailable(int index, int type, QBitmap qBitmap) {
        this.player.updateEffectBitmap(EffectUtils.getEffect(this.storyboard, type, index), qBitmap);
    }

    @Override
    public VeMSize getPreviewSize() {
        Log.d(TAG, "getSurfaceSize width=" + this.surfaceSize.width + ",height=" + this.surfaceSize.height);
        this.surfaceSize.height = this.surfaceRect.height();
        this.surfaceSize.width = this.surfaceRect.width();
        return this.surfaceSize;
    }

    @Override
    public VeMSize getSourceSize() {
        Log.d(TAG, "getSurfaceSize width=" + this.previewSize.width + ",height=" + this.previewSize.height);
        if (this.displayView != null) {
            this.previewSize.height = this.displayView.getPreviewHeight();
            this.previewSize.width = this.displayView.getPreviewWidth();
        }
        return this.previewSize;
    }

    @Override
    public boolean isReady() {
        return this.displayReady;
    }

    @Override
    public DisplayView getProject() {
        return this.displayView;
    }

    @Override
    public void refreshPlayer() {
        ListenerSet<PlaybackListener> listenerSet = this.progressListeners;
        if (listenerSet != null) {
            listenerSet.release();
        }
        ListenerSet<ProjectListener> surfaceListenerSet = this.surfaceListeners;
        if (surfaceListenerSet != null) {
            surfaceListenerSet.release();
        }
        ListenerSet<DurationListener> durationListenerSet = this.durationListeners;
        if (durationListenerSet != null) {
            durationListenerSet.release();
        }
    }

    @Override
    public ListenerSet<PlaybackListener> getGroupListeners() {
        return this.progressListeners;
    }

    @Override
    public ListenerSet<ProjectListener> getItemListeners() {
        return this.surfaceListeners;
    }

    @Override
    public ListenerSet<DurationListener> getTrackListeners() {
        return this.durationListeners;
    }

    @Override
    public boolean isPlayingNow() {
        SeekWorker seekWorker = this.playbackWorker;
        if (seekWorker != null) {
            return seekWorker.isWorking();
        }
        return false;
    }

    /**
     * Calls prepareSeek and runs checkBlocking but ignores its result, so onSeekStart reaches
     * listeners even while a seek is still blocking.
     */
    public void onPlayerReady(int position, int originalTime) {
        if (!(this.player == null || this.playerReleased)) {
            this.player.prepareSeek();
            checkBlocking(position, originalTime);
            this.lastProgress = position;
            this.progress = position;
            Iterator it = this.progressListeners.iterator();
            while (it.hasNext()) {
                ((PlaybackListener) it.next()).onSeekStart(position, SeekSource.PLAYER);
            }
        }
    }

    /**
     * Progress messages are passed on only when checkBlocking reports that no seek is blocking.
     */
    public void onProgressUpdate(int position, int originalTime) {
        if (!(this.player == null || this.playerReleased || checkBlocking(position, originalTime))) {
            this.lastProgress = position;
            System.currentTimeMillis();
            this.progress = position;
            Iterator it = this.progressListeners.iterator();
            while (it.hasNext()) {
                ((PlaybackListener) it.next()).onSeekProgress(position, SeekSource.PLAYER);
            }
        }
    }

    /**
     * A completion for an earlier seek target is swallowed while blocking, so listeners only hear
     * onSeekEnd once the current target lands.
     */
    public void onSeekComplete(int position, int originalTime) {
        // Seek completion is ignored while there is no player or playerReleased is true.
        if (this.player == null || this.playerReleased) {
            return;
        }
        if (!checkBlocking(position, originalTime)) {
            this.lastProgress = position;
            this.progress = position;
            Iterator it = this.progressListeners.iterator();
            while (it.hasNext()) {
                ((PlaybackListener) it.next()).onSeekEnd(position, SeekSource.PLAYER);
            }
        }
    }

    /**
     * A pause is reported to listeners as onSeekCancel at the paused position, without any
     * blocking check.
     */
    public void onPlayerPaused(int position, int originalTime) {
        if (!(this.player == null || this.playerReleased)) {
            this.lastProgress = position;
            this.progress = position;
            Iterator it = this.progressListeners.iterator();
            while (it.hasNext()) {
                ((PlaybackListener) it.next()).onSeekCancel(position, SeekSource.PLAYER);
            }
        }
    }

    /**
     * Returns true while a seek is still blocking. Example: blockingProgress 3000, storyboard
     * duration 10000, 1 s since the seek; a message with originalTime 1200 and position 1200
     * returns true. A message with originalTime 3000, or -1, or a position of 9999, or any message
     * after 5000 ms ends the block: listeners get setActive(false), a pending playAfterSeek starts
     * playback, and false is returned. When not blocking it returns false without side effects.
     */
    private boolean checkBlocking(int position, int originalTime) {
        Log.e(TAG, "blockCheck: progress:" + position + "/orignalSeekTime:" + originalTime + "/IsBlocking:" + this.blocking + "/BlockingProgress" + this.blockingProgress);
        if (this.blocking) {
            // keeps blocking while a different seek target is pending, until the end is reached or 5 s pass
            if (originalTime != -1 && this.blockingProgress != originalTime) {
                // With no storyboard only the 5000 ms limit can end the block; with one, a
                // position above duration - 2 also ends it.
                if ((this.storyboard == null || position <= this.storyboard.getDuration() - 2) && System.currentTimeMillis() - this.blockStartTime <= 5000) {
                    return this.blocking;
                }
            }
            Log.e(TAG, "blockCheck: success:" + this.playAfterSeek);
            if (this.blocking) {
                this.blocking = false;
                Iterator it = this.progressListeners.iterator();
                while (it.hasNext()) {
                    ((PlaybackListener) it.next()).setActive(this.blocking);
                }
            }
            Log.e(TAG, "blockCheck: reset: 达到期望值");
            // Play goes through the controller, which does nothing when there is no player.
            if (this.playAfterSeek) {
                this.playAfterSeek = false;
                getController().play();
            }
        }
        return this.blocking;
    }

    /**
     * Runs under the instance lock, so it cannot interleave with handleRefreshPlayer or
     * checkSurfaceReady on another thread.
     */
    private void createOrFillPlayer(RefreshReason refreshReason, int position) {
        synchronized (this) {
            Log.e(TAG, "createOrFillPlayer(" + Thread.currentThread().getName() + ">" + Thread.currentThread().getId()
                    + "<),getDuration=" + this.storyboard.getDuration() + "/" + refreshReason.name());
            // Does nothing while a surface check is running, which is why checkSurfaceReady clears
            // checkingSurface before calling in.
            if (this.displayView == null || this.storyboard == null || this.streamWidth == 0 || this.streamHeight == 0 || this.checkingSurface) {
                return;
            }
            // Set while the stream is rebuilt so messages from the old stream are dropped; it is
            // cleared only after openStream.
            this.playerReleased = true;
            Log.e(TAG, "createOrFillPlayer gogogo");
            // The stream size is passed through SizeUtils.roundToMultiple with 2 before the
            // display rect is computed; handleRefreshPlayer does the same for the screen rect
            // case.
            int roundedWidth = SizeUtils.roundToMultiple(this.streamWidth, 2);
            int roundedHeight = SizeUtils.roundToMultiple(this.streamHeight, 2);
            this.surfaceRect = this.displayView.computeDisplayRect(roundedWidth, roundedHeight);
            this.displayReady = this.displayView.isDisplayReady();
            // The rect is copied field by field into a QRect and used for both rects of the
            // display context.
            QRect qRect = new QRect();
            qRect.top = this.surfaceRect.top;
            qRect.bottom = this.surfaceRect.bottom;
            qRect.left = this.surfaceRect.left;
            qRect.right = this.surfaceRect.right;
            QDisplayContext qDisplayContext = new QDisplayContext(qRect, qRect, 0, 0, 0, 65537, 1);
            qDisplayContext.setSurfaceHolder(this.displayView.getSurfaceHolder());
            // The first fill creates the player, its SeekWorker on the shared executor and the
            // main-looper handler; later fills keep them and only deactivate the current stream
            // before opening a new one.
            if (this.player == null) {
                Log.e(TAG, "createOrFillPlayer new XYMediaPlayer");
                this.player = new MediaPlayer2();
                this.playbackWorker = new SeekWorker(this.player, this.executor, false);
                this.handler = new PlayerHandler(Looper.getMainLooper(), this);
            } else {
                Log.e(TAG, "createOrFillPlayer deactiveStream");
                this.player.deactivateStream();
            }
            // Captured as finals for the main-thread runnable below.
            final int previewWidth = this.displayView.getPreviewWidth();
            final int previewHeight = this.displayView.getPreviewHeight();
            QSessionStream qSessionStream = new QSessionStream();
            QSessionStreamOpenParam qSessionStreamOpenParam = new QSessionStreamOpenParam();
            qSessionStreamOpenParam.mDecoderUsageType = 4;
            qSessionStreamOpenParam.mFrameSize.mWidth = 0;
            qSessionStreamOpenParam.mFrameSize.mHeight = 0;
            // The stream renders at the view's preview size, and its resample mode and rotation
            // are taken from the display context built above so both agree.
            qSessionStreamOpenParam.mRenderTargetSize.mWidth = this.displayView.getPreviewWidth();
            qSessionStreamOpenParam.mRenderTargetSize.mHeight = this.displayView.getPreviewHeight();
            qSessionStreamOpenParam.mResampleMode = qDisplayContext.getResampleMode();
            qSessionStreamOpenParam.mRotation = qDisplayContext.getRotation();
            qSessionStream.open(1, this.storyboard, qSessionStreamOpenParam);
            // Messages from the player reach PlayerHandler on the main thread. position is the start
            // position of the new stream.
            this.player.openStream(qSessionStream, this.handler, position, qDisplayContext);
            this.playerReleased = false;
            // Posted to the main thread because this method usually runs on an io thread; the
            // runnable reads surfaceRect and the stream size when it runs, so a fill in between
            // shows the newer values.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    PlayerImpl.this.displayRectListener.onDisplayRectChanged(PlayerImpl.this.streamWidth, PlayerImpl.this.streamHeight, PlayerImpl.this.surfaceRect.width(), PlayerImpl.this.surfaceRect.height(), previewWidth, previewHeight);
                    Iterator it = PlayerImpl.this.surfaceListeners.iterator();
                    while (it.hasNext()) {
                        ((ProjectListener) it.next()).onSurfaceRectChanged(PlayerImpl.this.surfaceRect);
                    }
                }
            });
            // The forced call always notifies duration listeners and skips the player-duration
            // check, so it never starts another fill from here.
            updateDuration(true, position);
            Log.e(TAG, "createOrFillPlayer done");
        }
    }

    /**
     * Pushes the storyboard duration to listeners when forced or when it changed. When not forced
     * and the player's duration differs from the storyboard's, a new fill starts at the position,
     * with negatives raised to 0: seekTime -1 refills from 0. Does nothing without a player.
     */
    private void updateDuration(boolean force, int position) {
        if (this.player == null) {
            return;
        }
        int storyboardDuration = this.storyboard.getDuration();
        if (force || this.duration != storyboardDuration) {
            this.duration = storyboardDuration;
            Iterator it = this.durationListeners.iterator();
            while (it.hasNext()) {
                ((DurationListener) it.next()).onDurationChanged(this.duration);
            }
        }
        if (!force && this.player.getPlayerDuration() != this.storyboard.getDuration()) {
            if (position <= 0) {
                position = 0;
            }
            startFillPlayer(RefreshReason.durationCheck, position);
        }
    }

    /**
     * Surface errors are reported here; without a listener they are only logged.
     */
    private void notifyEvent(int code, String detail) {
        if (this.eventListener != null) {
            this.eventListener.onEvent(code, detail);
        }
    }

    /**
     * Polls every 20 ms while holding the instance lock; the holder is fetched once but its
     * surface is checked again on each pass. After 51 failed polls, about a second, it reports 101
     * for no holder, 102 for no surface or 103 for an invalid surface and gives up; an interrupt
     * reports 104.
     */
    private void checkSurfaceReady(RefreshReason refreshReason, int position) {
        synchronized (this) {
            Log.e(TAG, "createOrFillPlayer checkSurfaceReady");
            int attempts = 0;
            SurfaceHolder surfaceHolder = this.displayView.getSurfaceHolder();
            while (true) {
                String detail = "null";
                if (surfaceHolder == null || surfaceHolder.getSurface() == null || !surfaceHolder.getSurface().isValid()) {
                    // Set while polling so startFillPlayer calls arriving meanwhile return without
                    // starting a second poll.
                    this.checkingSurface = true;
                    try {
                        Thread.sleep(20);
                        attempts++;
                        int errorCode;
                        if (surfaceHolder == null) {
                            detail = "fillPlayer surfaceHolder == null";
                            Log.e(TAG, detail);
                            errorCode = 101;
                        } else if (surfaceHolder.getSurface() == null) {
                            detail = "fillPlayer surfaceHolder.getSurface() == null";
                            Log.e(TAG, detail);
                            errorCode = 102;
                        } else if (!surfaceHolder.getSurface().isValid()) {
                            detail = "fillPlayer !surfaceHolder.getSurface().isValid()";
                            Log.e(TAG, detail);
                            errorCode = 103;
                        } else {
                            // Code 0 means the surface became valid during the sleep; unless this
                            // pass also hits the attempt limit, the next loop opens the player.
                            errorCode = 0;
                        }
                        // gives up after more than 50 polls of 20 ms
                        if (attempts > 50) {
                            Log.e(TAG, "createOrFillPlayer Player Surface Error > 40 times");
                            notifyEvent(errorCode, detail);
                            this.checkingSurface = false;
                            return;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        notifyEvent(104, "InterruptedException");
                        this.checkingSurface = false;
                        return;
                    }
                } else {
                    // Cleared before the call because createOrFillPlayer returns early while this
                    // is set.
                    this.checkingSurface = false;
                    // Called while the lock is still held; the lock is reentrant, so the
                    // synchronized block inside createOrFillPlayer does not wait.
                    createOrFillPlayer(refreshReason, position);
                    return;
                }
            }
        }
    }

    /**
     * In the shown code the reason is only written to the log; it does not change how a fill runs.
     */
    public enum RefreshReason {
        fillPlayer,
        fillStoryBoard,
        streamSizeChanged,
        rebuild,
        durationCheck,
        SurfaceChanged
    }

    /**
     * Any blocking seek is ended first, with listeners told setActive(false), even when the guards
     * below stop the fill.
     */
    private void startFillPlayer(RefreshReason refreshReason, final int position) {
        if (this.blocking) {
            this.blocking = false;
            Iterator it = this.progressListeners.iterator();
            while (it.hasNext()) {
                ((PlaybackListener) it.next()).setActive(this.blocking);
            }
        }
        Log.e(TAG, "createOrFillPlayer start===" + refreshReason.name() + "/progress:" + position);
        // No fill happens without a view, a storyboard and a nonzero stream size; those calls are
        // dropped, not queued.
        if (this.displayView != null && this.storyboard != null && this.streamWidth != 0 && this.streamHeight != 0) {
            if (this.checkingSurface) {
                Log.e(TAG, "createOrFillPlayer isCheckingSurfaceReady = true reentry,return");
            } else if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
                checkSurfaceReady(refreshReason, position);
            } else {
                // the surface check sleeps while polling, so it runs off the main thread
                final RefreshReason reason = refreshReason;
                // The Observer ignores every signal, so an exception thrown by checkSurfaceReady
                // ends up in onError and is dropped.
                Observable.just(Boolean.TRUE).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).doOnNext(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        PlayerImpl.this.checkSurfaceReady(reason, position);
                    }
                }).subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable th) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object value) {
                    }
                });
            }
        }
    }

    @Override
    public void setSeekMode(int i) {
        this.cachedDuration = i;
    }

    @Override
    public PlayerController2 getController() {
        if (this.seekController == null) {
            this.seekController = new PlayerController2() {
                @Override
                public boolean isPlaying() {
                    if (PlayerImpl.this.player == null) {
                        return false;
                    }
                    return PlayerImpl.this.player.isPlaying();
                }

                @Override
                public boolean pause() {
                    if (PlayerImpl.this.player == null) {
                        return false;
                    }
                    return PlayerImpl.this.player.pause();
                }

                @Override
                public void play() {
                    if (PlayerImpl.this.player != null) {
                        PlayerImpl.this.player.play();
                    }
                }

                @Override
                public void prepareSeek() {
                    if (PlayerImpl.this.player != null) {
                        PlayerImpl.this.player.prepareSeek();
                    }
                }

                @Override
                public void setVolume(int i) {
                    if (PlayerImpl.this.player != null) {
                        PlayerImpl.this.player.setVolumeLevel(i);
                    }
                }

                @Override
                public int getCurrentTime() {
                    if (PlayerImpl.this.player == null) {
                        return 0;
                    }
                    // A negative position from the player is replaced by the last reported
                    // progress.
                    return PlayerImpl.this.player.getCurrentPosition() < 0 ? getMaxTime() : PlayerImpl.this.player.getCurrentPosition();
                }

                @Override
                public int getMaxTime() {
                    return PlayerImpl.this.progress;
                }

                @Override
                public int getMinTime() {
                    // The start of the player's play range, or 0 with no player or no range.
                    return (PlayerImpl.this.player == null || PlayerImpl.this.player.getPlayRange() == null) ? 0 : PlayerImpl.this.player.getPlayRange().getmPosition();
                }

                @Override
                public boolean isEnded() {
                    if (PlayerImpl.this.player == null) {
                        return false;
                    }
                    VeRange playRange = PlayerImpl.this.player.getPlayRange();
                    if (playRange == null) {
                        return false;
                    }
                    // Ends 2 ms before the range end: range start 1000 and length 5000 give a
                    // threshold of 5998, so a current time of 5999 counts as ended.
                    if (getCurrentTime() > playRange.getmPosition() + playRange.getmTimeLength() - 2) {
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean canSeek(int start, int end) {
                    if (PlayerImpl.this.player == null) {
                        return false;
                    }
                    // A seek range is accepted only when checkSeekRange returns 0.
                    return PlayerImpl.this.player.checkSeekRange(start, end) == 0;
                }

                @Override
                public boolean setPlayRange(int start, int length) {
                    if (PlayerImpl.this.player == null) {
                        return false;
                    }
                    PlayerImpl.this.player.setPlayRange(new VeRange(start, length));
                    return true;
                }

                @Override
                public void seek(int i, SeekSource seekSource) {
                    seek(i, seekSource, false);
                }

                @Override
                public void resumePlayback() {
                    if (PlayerImpl.this.player != null) {
                        PlayerImpl.this.player.resume();
                    }
                }

                @Override
                public void pausePlayback() {
                    Iterator it = PlayerImpl.this.progressListeners.iterator();
                    while (it.hasNext()) {
                        ((PlaybackListener) it.next()).onReset();
                    }
                }

                @Override
                public void seek(int time, final SeekSource seekSource, boolean playAfter) {
                    Log.d(PlayerImpl.TAG, "seek() called with: time = [" + time + "], seekBoy = [" + seekSource + "], playAfterSeek = [" + playAfter + "]");
                    final int max = Math.max(0, time);
                    boolean needSeek = false;
                    if (!pause()) {
                        return;
                    }
                    if (getCurrentTime() != max || max == 0) {
                        needSeek = true;
                    }
                    // Double negation: true only when a player exists, is not released and reports
                    // isStop.
                    if (!(PlayerImpl.this.player == null || PlayerImpl.this.playerReleased || !PlayerImpl.this.player.isStop())) {
                        needSeek = true;
                    }
                    if (needSeek) {
                        if (!PlayerImpl.this.blocking) {
                            PlayerImpl.this.blocking = true;
                            Iterator it = PlayerImpl.this.progressListeners.iterator();
                            while (it.hasNext()) {
                                ((PlaybackListener) it.next()).setActive(PlayerImpl.this.blocking);
                            }
                        }
                        PlayerImpl.this.blockStartTime = System.currentTimeMillis();
                        PlayerImpl.this.blockingProgress = max;
                        PlayerImpl.this.playAfterSeek = playAfter;
                        if (PlayerImpl.this.playbackWorker != null) {
                            PlayerImpl.this.playbackWorker.seekTo(max);
                        }
                    }
                    // Listeners always get onSeekEnd with the caller's source, posted to the main
                    // thread, whether or not a seek was issued.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            PlayerImpl.this.progress = max;
                            Iterator it = PlayerImpl.this.progressListeners.iterator();
                            while (it.hasNext()) {
                                ((PlaybackListener) it.next()).onSeekEnd(max, seekSource);
                            }
                        }
                    });
                    // With a seek issued, playback is started later by checkBlocking through
                    // playAfterSeek instead.
                    if (!needSeek && playAfter) {
                        getController().play();
                    }
                }
            };
        }
        return this.seekController;
    }

    @Override
    public RefreshHandler getEngine() {
        return this.engineCallback;
    }

    @Override
    public void destroy() {
        this.playerReleased = true;
        if (this.player != null) {
            this.player.release();
        }
        if (this.displayView != null) {
            this.displayView.setIPlayerListener(null);
            this.displayView = null;
        }
        this.player = null;
        this.playbackWorker = null;
        this.handler = null;
    }

    /**
     * Runs under the instance lock. A changed stored stream size forces a rebuild. A rebuild
     * refills at the event's seek time or the current position. Otherwise, with a live player, a
     * player duration that differs from the storyboard's reloads the data clip and seeks; all
     * other types act on the open stream and end with a duration check.
     */
    private void handleRefreshPlayer(RefreshEvent refreshEvent) {
        synchronized (this) {
            if (refreshEvent != null) {
                Log.e(TAG, "handleRefreshPlayer: " + refreshEvent.toString());
                VeMSize storedStreamSize = StoryboardUtil.getStoredStreamSize(this.storyboard);
                boolean hasSeekTime = true;
                if (storedStreamSize != null && !(this.streamWidth == storedStreamSize.width && this.streamHeight == storedStreamSize.height)) {
                    this.streamWidth = storedStreamSize.width;
                    this.streamHeight = storedStreamSize.height;
                    // The incoming event's own type is overwritten, so the caller's event object
                    // is changed.
                    refreshEvent.refreshType = RefreshType.TYPE_REBUILD;
                }
                if (refreshEvent.refreshType == RefreshType.TYPE_REBUILD) {
                    if (refreshEvent.seekTime < 0) {
                        hasSeekTime = false;
                    }
                    // Example: seekTime -1 with a live player at 4200 rebuilds at 4200; with no
                    // player or a released one it rebuilds at 0.
                    int currentTime = hasSeekTime ? refreshEvent.seekTime : (this.player == null || this.playerReleased) ? 0 : this.player.getCurrentPosition();
                    startFillPlayer(RefreshReason.rebuild, currentTime);
                } else if (this.player != null && !this.playerReleased) {
                    int storyboardDuration = this.storyboard.getDuration();
                    int playerDuration = this.player.getPlayerDuration();
                    int currentPosition = this.player.getCurrentPosition();
                    // The rebuild type was handled above, so only engine availability and the
                    // duration mismatch decide this branch.
                    if (EngineHolder.isAvailable() && refreshEvent.refreshType != RefreshType.TYPE_REBUILD && playerDuration != storyboardDuration) {
                        if (this.player.dispatchClipOp(this.storyboard.getDataClip(), 11, null) == 0) {
                            if (refreshEvent.seekTime >= 0) {
                                currentPosition = refreshEvent.seekTime;
                            }
                            // The target is capped at the storyboard duration: seekTime 12000 with
                            // duration 10000 seeks to 10000.
                            if (currentPosition > storyboardDuration) {
                                currentPosition = storyboardDuration;
                            }
                            getController().seek(currentPosition, SeekSource.ENGINE, refreshEvent.autoPlay);
                        }
                        // Returns whether or not the reload succeeded, so the switch and the
                        // duration check below are skipped in this case.
                        return;
                    }
                    switch (refreshEvent.refreshType) {
                        case TYPE_REOPEN: {
                            if (this.blocking) {
                                this.blocking = false;
                                Iterator it = this.progressListeners.iterator();
                                while (it.hasNext()) {
                                    ((PlaybackListener) it.next()).setActive(this.blocking);
                                }
                            }
                            Log.e(TAG, "blockCheck: reset: blockPlayerProgress: TYPE_REOPEN");
                            if (this.player.dispatchClipOp(this.storyboard.getDataClip(), 11, null) == 0) {
                                this.player.refreshDisplay();
                                if (refreshEvent.seekTime >= 0) {
                                    // Capped at duration - 2, unlike the cap at the full duration
                                    // above: seekTime 9999 with duration 10000 seeks to 9998.
                                    int seekTime = refreshEvent.seekTime > this.storyboard.getDuration() - 2 ? this.storyboard.getDuration() - 2 : refreshEvent.seekTime;
                                    getController().seek(seekTime, SeekSource.ENGINE, refreshEvent.autoPlay);
                                }
                            }
                            break;
                        }
                        case TYPE_CLIP_REOPEN: {
                            if (this.blocking) {
                                this.blocking = false;
                                Iterator it = this.progressListeners.iterator();
                                while (it.hasNext()) {
                                    ((PlaybackListener) it.next()).setActive(this.blocking);
                                }
                            }
                            Log.e(TAG, "blockCheck: reset: blockPlayerProgress: TYPE_CLIP_REOPEN");
                            // The player is paused and the clip reloaded and redrawn, but no seek
                            // follows, unlike TYPE_REOPEN.
                            this.player.pause();
                            this.player.dispatchClipOp(this.storyboard.getClip(refreshEvent.clipIndex), 11, null);
                            this.player.refreshDisplay();
                            break;
                        }
                        case TYPE_REFRESH_DISPLAY:
                            this.player.refreshDisplay();
                            break;
                        case TYPE_REFRESH_SCREEN_RECT_DISPLAY: {
                            VeMSize veMSize = refreshEvent.screenRectSize;
                            if (veMSize == null) {
                                break;
                            }
                            int roundedWidth = SizeUtils.roundToMultiple(this.streamWidth, 2);
                            int roundedHeight = SizeUtils.roundToMultiple(this.streamHeight, 2);
                            // A null rect from the view leaves the display context unchanged.
                            Rect computeSurfaceRect = this.displayView.computeSurfaceRect(veMSize, roundedWidth, roundedHeight);
                            if (computeSurfaceRect == null) {
                                break;
                            }
                            // The rect is moved down by the gap between the view height and the
                            // screen rect height: view height 1920, screen height 1500 gives 420,
                            // so a top of 100 becomes 520.
                            int surfaceHeight = this.displayView.getSHeight() - veMSize.height;
                            QRect qRect = new QRect();
                            qRect.top = computeSurfaceRect.top + surfaceHeight;
                            qRect.bottom = computeSurfaceRect.bottom + surfaceHeight;
                            qRect.left = computeSurfaceRect.left;
                            qRect.right = computeSurfaceRect.right;
                            // The second rect is empty here, whereas createOrFillPlayer passes
                            // the same rect twice.
                            QDisplayContext qDisplayContext = new QDisplayContext(qRect, new QRect(), 0, 0, 0, 65537, 1);
                            qDisplayContext.setSurfaceHolder(this.displayView.getSurfaceHolder());
                            AppLog.log("PlayerTestScreen: space = " + surfaceHeight);
                            AppLog.log("PlayerTestScreen: SteamSize width = " + roundedWidth + ", height = " + roundedHeight);
                            AppLog.log("PlayerTestScreen: screenRectSize width = " + veMSize.width + ", height = " + veMSize.height);
                            AppLog.log("PlayerTestScreen: resultRect top = " + qRect.top + ", bottom = " + qRect.bottom + ", left = " + qRect.left + ", right = " + qRect.right);
                            // Only the display context changes here; the stream stays open and is
                            // redrawn.
                            this.player.setDisplayContext(qDisplayContext);
                            this.player.refreshDisplay();
                            break;
                        }
                        case TYPE_REFRESH_CLIP:
                            this.player.dispatchClipOp(this.storyboard.getClip(refreshEvent.clipIndex), 5, null);
                            this.player.refreshDisplay();
                            break;
                        case TYPE_REFRESH_CLIPEFFECT:
                            this.player.dispatchClipOp(this.storyboard.getClip(refreshEvent.clipIndex), 2, refreshEvent.effect);
                            this.player.refreshDisplay();
                            break;
                        case TYPE_REFRESH_EFFECT:
                            this.player.dispatchClipOp(this.storyboard.getDataClip(), 2, refreshEvent.effect);
                            this.player.refreshDisplay();
                            break;
                        case TYPE_REFRESH_EFFECT_ADD:
                            this.player.dispatchClipOp(this.storyboard.getDataClip(), 1, refreshEvent.effect);
                            this.player.refreshDisplay();
                            break;
                        case TYPE_REFRESH_EFFECT_ALL:
                            this.player.dispatchClipOp(this.storyboard.getDataClip(), 6, refreshEvent.effect);
                            this.player.refreshDisplay();
                            break;
                        case TYPE_REFRESH_EFFECT_AND_CLIP_ALL:
                            this.player.dispatchClipOp(this.storyboard.getDataClip(), 5, null);
                            this.player.refreshDisplay();
                            break;
                        case TYPE_LOCK_EFFECT:
                            // Locking does not redraw; unlocking redraws after the effect is
                            // released.
                            this.player.lockEffect(refreshEvent.effect);
                            break;
                        case TYPE_UNLOCK_EFFECT:
                            this.player.unlockEffect(refreshEvent.effect);
                            this.player.refreshDisplay();
                            break;
                        default:
                            break;
                    }
                    // Runs after every switch case; if the player duration still differs from the
                    // storyboard's, it starts a new fill at the event's seek time, raised to 0
                    // when negative.
                    updateDuration(false, refreshEvent.seekTime);
                }
            }
        }
    }
}
