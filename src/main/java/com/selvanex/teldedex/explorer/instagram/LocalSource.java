package com.selvanex.teldedex.explorer.instagram;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.sns.source.SnsListener;
import com.selvanex.teldedex.sns.source.SnsSource;
import com.selvanex.teldedex.videoeditor.model.BROWSE_TYPE;
import com.selvanex.teldedex.videoeditor.model.MEDIA_TYPE;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Source 28: the device's own media, read from the media store off the main thread and grouped by
 * folder. The groups are kept, so showCached reports the last scan.
 */
public class LocalSource implements SnsSource {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile List<MediaGroupItem> groups = new ArrayList<>();
    private volatile boolean cancelled;
    private SnsListener listener;

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void showCached(Activity activity, MSize mSize) {
        if (this.listener != null) {
            this.listener.onItemsLoaded(this.groups);
        }
    }

    @Override
    public void load(final Activity activity, String groupName, MSize mSize) {
        this.cancelled = false;
        final android.content.Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ExplorerUtils explorer = new ExplorerUtils();
                explorer.loadMedia(context, MEDIA_TYPE.MEDIA_TYPE_FROM_MEDIASTORE, BROWSE_TYPE.PHOTO);
                final List<MediaGroupItem> loaded = new ArrayList<>();
                for (int i = 0; i < explorer.getGroupCount(); i++) {
                    loaded.add(explorer.getGroupItem(i));
                }
                explorer.release();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        groups = loaded;
                        if (!cancelled && listener != null) {
                            listener.onItemsLoaded(loaded);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void setListener(SnsListener snsListener) {
        this.listener = snsListener;
    }
}
