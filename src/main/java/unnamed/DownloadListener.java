package unnamed;

import com.bradalio.gallery.model.MediaModel;

import java.util.List;

/** The end of a gallery download: the downloaded models, or a failure. */
public interface DownloadListener {
    void onDownloadSuccess(List<? extends MediaModel> list);

    void onDownloadFailed();
}
