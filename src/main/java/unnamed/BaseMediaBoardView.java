package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The board under the gallery that collects the picked media into a template's slots. A board
 * inflates its layout (getLayoutId) into itself and finds its views in initViews; the next button
 * counts the filled slots.
 */
public abstract class BaseMediaBoardView extends FrameLayout {
    protected View rootView;
    protected TextView nextButton;

    public BaseMediaBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(rootView);
        initViews();
    }

    public abstract int getLayoutId();

    /** The board's slots in order (empty slots have no file path). */
    public abstract ArrayList<MediaModel> getMediaMissionList();

    public abstract int getSelectedMediaCount();

    public abstract boolean isMediaAdded(MediaModel mediaModel);

    public abstract int findMediaIndex(MediaModel mediaModel);

    /** Puts a picked media into the board's current slot. */
    public abstract void addMediaItem(MediaModel mediaModel, boolean scroll);

    public void initViews() {
        nextButton = rootView.findViewById(ViewIds.btnNextId);
    }

    /** A media was picked or changed in the gallery: the board shows itself for it. */
    public void onMediaChanged(MediaModel mediaModel) {
        if (mediaModel != null && getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /** The slots changed: the next button shows how many are filled. */
    public void notifyListChanged(List<MediaModel> list) {
        if (nextButton == null || list == null) {
            return;
        }
        int filled = 0;
        for (MediaModel model : list) {
            if (model != null && !TextUtils.isEmpty(model.getFilePath())) {
                filled++;
            }
        }
        nextButton.setText("Next (" + filled + "/" + list.size() + ")");
    }
}
