package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;

import java.util.List;

/**
 * Loads the device's media of one source type (0 videos, 1 photos, 3 both) through
 * MediaPresenter and hands the rows to a callback on the main thread.
 */
public class MediaLoader {

    public interface LoadCallback {
        void onLoadFailed(String errorMessage);

        void onLoadFinished(List<MediaItem2<MediaModel>> mediaItemList);
    }

    private final LoadCallback callback;
    private MediaPresenter presenter;

    public MediaLoader(LoadCallback callback) {
        this.callback = callback;
    }

    /** Starts a load; a new load replaces the previous one, whose result is then dropped. */
    public void load(final Context context, int sourceType, boolean mixed) {
        if (presenter != null) {
            presenter.detachView();
        }
        if (context == null) {
            if (callback != null) {
                callback.onLoadFailed("no context");
            }
            return;
        }
        presenter = new MediaPresenter(new MediaView2() {
            @Override
            public Activity getActivity() {
                return context instanceof Activity ? (Activity) context : null;
            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void onMediaLoaded(List<MediaItem2<MediaModel>> items) {
                if (callback != null) {
                    callback.onLoadFinished(items);
                }
            }
        }, mixed);
        presenter.loadMedia(context, sourceType, 0L);
    }
}
