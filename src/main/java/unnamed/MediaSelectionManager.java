package unnamed;

import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's shared state: the videos and photos the pages have loaded and the items picked
 * so far, in the order they were picked.
 */
public final class MediaSelectionManager {
    private static final MediaSelectionManager INSTANCE = new MediaSelectionManager();

    private final List<MediaModel> videoList = new ArrayList<>();
    private final List<MediaModel> photoList = new ArrayList<>();
    private final List<MediaModel> selected = new ArrayList<>();

    private MediaSelectionManager() {
    }

    public static MediaSelectionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateVideoList(List<MediaModel> models) {
        videoList.clear();
        if (models != null) {
            videoList.addAll(models);
        }
    }

    public synchronized void updatePhotoList(List<MediaModel> models) {
        photoList.clear();
        if (models != null) {
            photoList.addAll(models);
        }
    }

    /** 1-based pick order of the model, or 0 when it is not picked. */
    public synchronized int orderOf(MediaModel model) {
        return selected.indexOf(model) + 1;
    }

    /**
     * Picks the model, or drops it when it is already picked; returns whether it is picked now.
     * Dropping renumbers the items picked after it.
     */
    public synchronized boolean toggle(MediaModel model) {
        if (selected.remove(model)) {
            model.setOrder(0);
            renumber();
            return false;
        }
        selected.add(model);
        renumber();
        return true;
    }

    private void renumber() {
        for (int i = 0; i < selected.size(); i++) {
            selected.get(i).setOrder(i + 1);
        }
    }

    /** Puts an edited copy (e.g. trimmed) in the place of the picked item it equals. */
    public synchronized void replace(MediaModel model) {
        int index = selected.indexOf(model);
        if (index >= 0) {
            model.setOrder(index + 1);
            selected.set(index, model);
        }
    }

    public synchronized ArrayList<MediaModel> getSelected() {
        return new ArrayList<>(selected);
    }

    public synchronized int getSelectedCount() {
        return selected.size();
    }

    public synchronized void clear() {
        for (MediaModel model : selected) {
            model.setOrder(0);
        }
        selected.clear();
        videoList.clear();
        photoList.clear();
    }
}
