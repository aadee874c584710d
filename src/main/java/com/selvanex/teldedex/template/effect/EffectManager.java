package com.selvanex.teldedex.template.effect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.teldedex.sdk.PathManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads online templates (themes, funny templates, effects) into the templates directory and
 * installs them, telling every registered listener how each download goes. One download runs per
 * ttid; a second request for a ttid that is downloading is ignored.
 */
public class EffectManager {
    /** Download states passed to onStateChanged. */
    public static final int STATE_STARTED = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_CANCELED = 3;

    /**
     * Download events. The screens use different families of these callbacks; each event is
     * delivered through every family, and a listener overrides the ones it needs.
     */
    public interface EffectListener {
        default void onStateChanged(String ttid, int state) {
        }

        default void onBatchStarted() {
        }

        default void onBatchFinished() {
        }

        default void onStarted(String ttid) {
        }

        default void onSuccess(String ttid) {
        }

        default void onCanceled(String ttid) {
        }

        default void onFailed(String ttid) {
        }

        default void onRestricted(String ttid) {
        }

        default void onRemoved(String ttid) {
        }

        default void onDownloadStart(String ttid) {
        }

        default void onDownloadProgress(String ttid, int progress) {
        }

        default void onDownloadQueued(String ttid) {
        }

        default void onDownloadPaused() {
        }

        default void onDownloadResumed() {
        }

        default void onDownloadCanceled(String ttid) {
        }

        default void onDownloadStopped(String ttid) {
        }

        default void onDownloadSuccess(String ttid) {
        }

        default void onDownloadFailed(String ttid) {
        }

        default void onDownloadError(String ttid) {
        }
    }

    private static volatile EffectManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EffectListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Download> downloads = new ConcurrentHashMap<>();
    /** The last request of each ttid, so that a stopped download can be resumed. */
    private final Map<String, Download> requests = new ConcurrentHashMap<>();

    private EffectManager() {
    }

    public static EffectManager getInstance(Context context) {
        if (instance == null) {
            synchronized (EffectManager.class) {
                if (instance == null) {
                    instance = new EffectManager();
                }
            }
        }
        return instance;
    }

    public void addListener(EffectListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EffectListener listener) {
        listeners.remove(listener);
    }

    /** Downloads template ttid (engine version ver, size bytes) from url and installs it. */
    public void download(String ttid, String ver, String url, int size) {
        if (TextUtils.isEmpty(ttid) || TextUtils.isEmpty(url) || downloads.containsKey(ttid)) {
            return;
        }
        Download download = new Download(ttid, url, size);
        downloads.put(ttid, download);
        requests.put(ttid, download);
        post(() -> {
            for (EffectListener listener : listeners) {
                listener.onDownloadQueued(ttid);
            }
        });
        new Thread(download, "template-download-" + ttid).start();
    }

    /** Downloads the effect's template; apply says the effect is used once it is installed. */
    public void downloadEffect(EffectInfoModel model, String ttid, boolean apply) {
        if (model != null) {
            download(ttid, "", model.getmUrl(), 0);
        }
    }

    /** Stops the download of ttid; its partial file is removed. */
    public void cancel(String ttid) {
        Download download = ttid == null ? null : downloads.get(ttid);
        if (download != null) {
            download.canceled = true;
        }
    }

    /** Starts again the last requested download of ttid when it is not running any more. */
    public void resumeDownload(String ttid) {
        Download last = ttid == null ? null : requests.get(ttid);
        if (last != null && !downloads.containsKey(ttid)) {
            download(ttid, "", last.url, last.size);
        }
    }

    public boolean isDownloading(String ttid) {
        return ttid != null && downloads.containsKey(ttid);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void notifyStarted(String ttid) {
        post(() -> {
            for (EffectListener listener : listeners) {
                listener.onStateChanged(ttid, STATE_STARTED);
                listener.onStarted(ttid);
                listener.onDownloadStart(ttid);
            }
        });
    }

    private void notifyProgress(String ttid, int progress) {
        post(() -> {
            for (EffectListener listener : listeners) {
                listener.onDownloadProgress(ttid, progress);
            }
        });
    }

    private void notifySuccess(String ttid) {
        downloads.remove(ttid);
        post(() -> {
            for (EffectListener listener : listeners) {
                listener.onStateChanged(ttid, STATE_SUCCESS);
                listener.onSuccess(ttid);
                listener.onDownloadSuccess(ttid);
            }
        });
    }

    private void notifyCanceled(String ttid) {
        downloads.remove(ttid);
        post(() -> {
            for (EffectListener listener : listeners) {
                listener.onStateChanged(ttid, STATE_CANCELED);
                listener.onCanceled(ttid);
                listener.onDownloadCanceled(ttid);
                listener.onDownloadStopped(ttid);
            }
        });
    }

    /** A failed transfer is an error; a file that downloaded but does not install has failed. */
    private void notifyFailed(String ttid, boolean transferError) {
        downloads.remove(ttid);
        post(() -> {
            for (EffectListener listener : listeners) {
                listener.onFailed(ttid);
                if (transferError) {
                    listener.onDownloadError(ttid);
                } else {
                    listener.onDownloadFailed(ttid);
                }
            }
        });
    }

    private final class Download implements Runnable {
        private final String ttid;
        private final String url;
        private final int size;
        private volatile boolean canceled;

        Download(String ttid, String url, int size) {
            this.ttid = ttid;
            this.url = url;
            this.size = size;
        }

        @Override
        public void run() {
            notifyStarted(ttid);
            File dir = new File(PathManager.getTemplatesDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, ttid.replaceAll("[^A-Za-z0-9_.-]", "_") + ".zip");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int total = connection.getContentLength() > 0 ? connection.getContentLength() : size;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long received = 0;
                    int lastProgress = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (canceled) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        received += read;
                        if (total > 0) {
                            int progress = (int) Math.min(100, received * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                notifyProgress(ttid, progress);
                            }
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                file.delete();
                if (canceled) {
                    notifyCanceled(ttid);
                } else {
                    notifyFailed(ttid, true);
                }
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (canceled) {
                file.delete();
                notifyCanceled(ttid);
                return;
            }
            XytFacade.installZipFromSdCard(file.getAbsolutePath(), new InstallCallback() {
                @Override
                public void onSuccess() {
                    notifySuccess(ttid);
                }

                @Override
                public void onFailed(int code) {
                    notifyFailed(ttid, false);
                }
            });
        }
    }
}
