package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.gallery.media.MediaFragment2;
import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A tabbed media picker shown inside an editor board: the "Media" tab lists the device's media
 * (a {@link MediaFragment2} page, type from the gallery config's source mode as in
 * {@link GalleryFragment}); a tap picks one item. The "Edit" tab and the cancel button are handed
 * to the {@link Listener}.
 */
public class MediaPickerFragment extends Fragment implements MediaFragment2.MediaFragmentCallback {

    private static final String PAGE_TAG = "MediaPickerPage";
    private static final String STATE_CONTAINER_ID = "MediaPickerContainerId";

    public interface Listener {
        void onEditTabSelected();

        void onMediaSelected(MediaModel media, List<EeyeFulTempInfo> originalList);

        void onCancel();
    }

    private Listener listener;
    private MediaFragment2 page;
    private int containerId;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(inflater.getContext());
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.addView(tab(inflater, "Media", v -> showMediaPage()));
        tabs.addView(tab(inflater, "Edit", v -> {
            if (listener != null) {
                listener.onEditTabSelected();
            }
        }));
        tabs.addView(tab(inflater, "Cancel", v -> {
            if (listener != null) {
                listener.onCancel();
            }
        }));
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(inflater.getContext());
        if (containerId == 0 && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(STATE_CONTAINER_ID);
        }
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private static TextView tab(LayoutInflater inflater, String text, View.OnClickListener click) {
        TextView view = new TextView(inflater.getContext());
        view.setText(text);
        view.setTextColor(android.graphics.Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(click);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showMediaPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    /** Source mode 1 shows videos (page type 0), 2 photos (type 1), anything else both (type 3). */
    private void showMediaPage() {
        page = (MediaFragment2) getChildFragmentManager().findFragmentByTag(PAGE_TAG);
        if (page == null) {
            GalleryConfig config = AppManager.getInstance().getConfig();
            int sourceMode = config == null ? 0 : config.getSourceMode();
            int type = sourceMode == 1 ? 0 : sourceMode == 2 ? 1 : 3;
            page = MediaFragment2.newInstance(type);
            getChildFragmentManager().beginTransaction()
                    .replace(containerId, page, PAGE_TAG)
                    .commitNowAllowingStateLoss();
        }
        page.setCallback(this);
    }

    private void pick(MediaModel model) {
        if (model != null && listener != null) {
            listener.onMediaSelected(model, new ArrayList<>());
        }
    }

    @Override
    public void onMediaClick(MediaModel mediaModel) {
        pick(mediaModel);
    }

    @Override
    public void onItemSelected(int position, MediaModel model, View view) {
        pick(model);
    }

    @Override
    public void onMediaSelected(MediaModel model, View view) {
        pick(model);
    }

    /** Single pick: nothing stays selected. */
    @Override
    public Map<MediaModel, SparseIntArray> getSelectionMap(int sourceType, String group) {
        return Collections.emptyMap();
    }

    @Override
    public int getIndexOf(MediaModel model) {
        return -1;
    }

    /** Results of screens opened from the page go to it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Drops the listener and the page so the board can let the picker go. */
    public void release() {
        listener = null;
        if (page != null) {
            page.setCallback(null);
            page = null;
        }
    }
}
