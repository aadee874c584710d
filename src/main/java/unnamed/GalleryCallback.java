package unnamed;

import android.content.Context;
import android.util.Log;

import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The host's side of the gallery: told when media is picked, asked whether a file can be used
 * and asked to prepare (trim) the picked clips. Hosts override what they handle; the defaults
 * accept every file and hand the models on unprepared.
 */
public abstract class GalleryCallback {
    private static final String TAG = "GalleryCallback";

    /** The user left the gallery; a running preparation should stop. */
    public void onCancel() {
    }

    /** Whether the chosen file can be used. */
    public boolean onFileChosen(String path) {
        return true;
    }

    /** Prepares the picked clips and reports them through the listener. */
    public void onExport(List<MediaModel> models, CompletionCallback state, ParseListener listener) {
        if (listener != null) {
            listener.onParseStart();
            listener.onParseSuccess(models);
        }
        if (state != null) {
            state.onComplete(true);
        }
    }

    public void onMediaSelected(ArrayList<MediaModel> models) {
        Log.d(TAG, "media selected: " + (models == null ? 0 : models.size()));
    }

    public void onStateChanged(int oldState, int newState) {
        Log.d(TAG, "state " + oldState + " -> " + newState);
    }

    public void onError(Exception e) {
        Log.e(TAG, "gallery error", e);
    }

    public void onEvent(Context context, String eventId, HashMap<String, String> map) {
    }

    public void onPageSelected(int pos) {
    }

    /** The user pressed back in a gallery of the given style. */
    public void onBackPressed(int styleType) {
        onCancel();
    }
}
