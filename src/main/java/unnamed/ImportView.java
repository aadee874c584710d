package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bradalio.gallery.model.MediaModel;
import com.selvanex.mobile.component.utils.mvp.MvpView;

import java.util.ArrayList;

/**
 * A gallery page that imports the picked media through ImportMediaController: it lends its
 * activity for the progress dialogs and receives the prepared list.
 */
public interface ImportView extends MvpView {
    Activity getActivity();

    Context getContext();

    /** The picked items, downloaded, parsed and compressed where needed, in pick order. */
    void onMediaImported(ArrayList<MediaModel> list);
}
