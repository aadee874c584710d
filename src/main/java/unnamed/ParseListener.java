package unnamed;

import com.bradalio.gallery.model.MediaModel;

import java.util.List;

/**
 * Hears how the picked clips are prepared (trimmed or transcoded) before they are handed on:
 * start, progress in percent, the prepared models, a cancel with the unfinished ones, or a failure.
 */
public interface ParseListener {
    void onParseStart();

    void onParseProgress(int progress);

    void onParseSuccess(List<MediaModel> list);

    void onParseCanceled(List<MediaModel> list);

    void onParseFailed(List<MediaModel> list, String msg);
}
