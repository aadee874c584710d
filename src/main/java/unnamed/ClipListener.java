package unnamed;

import com.bradalio.gallery.model.MediaModel;

/** Events of the clips on the gallery's kit timeline. */
public interface ClipListener {
    void onClipClick(MediaModel mediaModel, int position);

    /** A clip was dragged onto another one. */
    void onClipSwap(MediaModel dragMediaModel, MediaModel dropMediaModel);

    /** The clip's delete button emptied its slot. */
    void onClipClear(MediaModel mediaModel, int position);
}
