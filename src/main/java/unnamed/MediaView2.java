package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.mediasourcelib.model.MediaGroupItem;

import java.util.List;

/**
 * A page that shows what MediaPresenter loads: the media rows and the folder list.
 */
public interface MediaView2 {
    Activity getActivity();

    Context getContext();

    void onMediaLoaded(List<MediaItem2<MediaModel>> items);

    default void onGroupListLoaded(List<MediaGroupItem> groupItems) {
    }

    default void onGroupsLoaded(List<MediaGroupItem> groups) {
    }

    default void onGroupItemChanged(MediaGroupItem groupHeader) {
    }

    default int getItemIndex(MediaModel mediaModel) {
        return -1;
    }

    default void setGroupItem(MediaGroupItem item) {
    }
}
