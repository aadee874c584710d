package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bradalio.gallery.eeyeful.EeyefulSearchAct;
import com.bradalio.gallery.media.MediaFragment2;
import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gallery screen inside its host activity: asks for storage access, shows the media grid of
 * the configured kind (all, videos or photos), lets the user pick items in order within the
 * configured bounds and hands the picked items to the gallery callback on "Next".
 */
public class GalleryFragment extends Fragment implements MediaFragment2.MediaFragmentCallback, ImportView {
    public static final String TAG = "GalleryFragment";
    private static final int REQUEST_STORAGE = 5101;
    private static final String PAGE_TAG = "GalleryMediaPage";
    /** The trim screen is opened by name: it is built with the gallery's preview screens. */
    private static final String TRIM_ACTIVITY = "com.bradalio.gallery.preview.VideoTrimActivity";
    private static final String EXTRA_MEDIA_MODEL = "extrac_media_model";
    private static final int REQUEST_TRIM = 8002;
    private static final String PREVIEW_ACTIVITY = "com.bradalio.gallery.preview.PhotoPreviewActivity";
    private static final String EXTRA_PHOTO_MODEL = "intent_photo_model";
    private static final int REQUEST_PREVIEW = 8001;
    private static final int REQUEST_SEARCH = 8003;

    private ViewGroup container;
    private TextView countView;
    private MediaFragment2 page;
    private ImportMediaController importController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TemplateCallbackHolder.INSTANCE.register();
        if (savedInstanceState == null) {
            // The selection is shared: a new gallery starts with nothing picked.
            MediaSelectionManager.getInstance().clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TemplateCallbackHolder.INSTANCE.unregister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds2.galleryMainFragmentLayout, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.fl_gallery_container);
        countView = view.findViewById(R.id.gallery_select_count);
        view.findViewById(R.id.btn_back).setOnClickListener(v -> requireActivity().onBackPressed());
        view.findViewById(R.id.btn_next).setOnClickListener(v -> onNext());
        // The stock-media search hands back one picked item, which is imported and then picked here.
        view.findViewById(R.id.searchLayout).setOnClickListener(v ->
                requireActivity().startActivityForResult(new Intent(requireContext(), EeyefulSearchAct.class), REQUEST_SEARCH));
        ContextUtils.logPageShow(getContext());
        updateCount();
        if (hasStoragePermission()) {
            showMediaPage();
        } else {
            requestPermissions(storagePermissions(), REQUEST_STORAGE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaSelectionManager.getInstance().clear();
    }

    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private boolean hasStoragePermission() {
        for (String permission : storagePermissions()) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE || getView() == null) {
            return;
        }
        // Without the permission MediaStore answers nothing, but files the app may read are still
        // listed, so the page is shown either way.
        if (!hasStoragePermission()) {
            Toast.makeText(requireContext(), "Allow access to your photos and videos to pick them", Toast.LENGTH_SHORT).show();
        }
        showMediaPage();
    }

    /** Source mode 1 shows videos (page type 0), 2 photos (type 1), anything else both (type 3). */
    private void showMediaPage() {
        page = (MediaFragment2) getChildFragmentManager().findFragmentByTag(PAGE_TAG);
        if (page == null) {
            int sourceMode = AppManager.getInstance().getConfig().getSourceMode();
            int type = sourceMode == 1 ? 0 : sourceMode == 2 ? 1 : 3;
            page = MediaFragment2.newInstance(type);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_gallery_container, page, PAGE_TAG)
                    .commitNowAllowingStateLoss();
        }
        page.setCallback(this);
    }

    /** The ad slot is not part of this screen; a loaded ad is only noted. */
    public void onAdLoaded() {
        android.util.Log.d(TAG, "ad loaded; this screen has no ad slot");
    }

    public void handleBackPress() {
        ContextUtils.logClickEvent(getContext(), "physical_back");
        GalleryCallback callback = AppManager.getInstance().getCallback();
        if (callback != null) {
            callback.onBackPressed(AppManager.getInstance().getConfig().getSourceMode());
        }
    }

    public ViewGroup getFragmentContainer() {
        return container;
    }

    @Override
    public void onMediaClick(MediaModel mediaModel) {
        toggle(mediaModel);
    }

    /** The preview mark of a photo opens it full screen, where it can be turned. */
    @Override
    public void onItemSelected(int position, MediaModel model, View view) {
        if (model == null) {
            return;
        }
        Intent intent = new Intent().setClassName(requireContext(), PREVIEW_ACTIVITY);
        intent.putExtra("intent_photo_path", model.getFilePath());
        intent.putExtra(EXTRA_PHOTO_MODEL, model);
        intent.putExtra("is_gif", model.getFilePath() != null && model.getFilePath().toLowerCase().endsWith(".gif"));
        intent.putExtra("is_eeyeful", false);
        try {
            requireActivity().startActivityForResult(intent, REQUEST_PREVIEW);
        } catch (ActivityNotFoundException e) {
            toggle(model);
        }
    }

    /** The preview mark of a video opens the trim screen; the trimmed range comes back below. */
    @Override
    public void onMediaSelected(MediaModel model, View view) {
        if (model == null || model.getSourceType() != 0) {
            toggle(model);
            return;
        }
        Intent intent = new Intent().setClassName(requireContext(), TRIM_ACTIVITY);
        intent.putExtra(EXTRA_MEDIA_MODEL, model);
        try {
            requireActivity().startActivityForResult(intent, REQUEST_TRIM);
        } catch (ActivityNotFoundException e) {
            toggle(model);
        }
    }

    /**
     * A trimmed video or turned photo replaces the picked one (keeping its place) or is picked;
     * the host activity hands the result on to this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH) {
            MediaModel picked = resultCode == Activity.RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
            if (picked != null) {
                if (importController == null) {
                    importController = new ImportMediaController(this);
                }
                ArrayList<MediaModel> list = new ArrayList<>();
                list.add(picked);
                importController.processSelection(list);
            }
            return;
        }
        if ((requestCode != REQUEST_TRIM && requestCode != REQUEST_PREVIEW)
                || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        MediaModel trimmed = data.getParcelableExtra(requestCode == REQUEST_TRIM ? EXTRA_MEDIA_MODEL : EXTRA_PHOTO_MODEL);
        if (trimmed == null) {
            return;
        }
        MediaSelectionManager selection = MediaSelectionManager.getInstance();
        if (selection.orderOf(trimmed) > 0) {
            selection.replace(trimmed);
        } else {
            toggle(trimmed);
        }
    }

    /** Imported stock media are picked like local ones. */
    @Override
    public void onMediaImported(ArrayList<MediaModel> list) {
        for (MediaModel model : list) {
            toggle(model);
        }
    }

    @Override
    public Map<MediaModel, SparseIntArray> getSelectionMap(int sourceType, String group) {
        Map<MediaModel, SparseIntArray> map = new LinkedHashMap<>();
        List<MediaModel> selected = MediaSelectionManager.getInstance().getSelected();
        for (int i = 0; i < selected.size(); i++) {
            SparseIntArray array = new SparseIntArray();
            array.put(i + 1, -1);
            map.put(selected.get(i), array);
        }
        return map;
    }

    @Override
    public int getIndexOf(MediaModel model) {
        return MediaSelectionManager.getInstance().orderOf(model) - 1;
    }

    /**
     * Picks or drops one item. A file the host cannot use, or a video outside the duration
     * bounds, is refused; with single pick the item is handed on at once.
     */
    private void toggle(MediaModel model) {
        if (model == null || getContext() == null) {
            return;
        }
        GalleryConfig config = AppManager.getInstance().getConfig();
        MediaSelectionManager selection = MediaSelectionManager.getInstance();
        boolean picked = selection.orderOf(model) > 0;
        if (!picked) {
            GalleryCallback callback = AppManager.getInstance().getCallback();
            if (callback != null && !callback.onFileChosen(model.getFilePath())) {
                Toast.makeText(getContext(), "This file can't be used", Toast.LENGTH_SHORT).show();
                return;
            }
            if (model.getSourceType() == 0 && config.getMinVideoDuration() > 0
                    && model.getDuration() < config.getMinVideoDuration()) {
                Toast.makeText(getContext(), "The video is too short", Toast.LENGTH_SHORT).show();
                return;
            }
            if (model.getSourceType() == 0 && config.getMaxDuration() > 0
                    && model.getDuration() > config.getMaxDuration()) {
                Toast.makeText(getContext(), "The video is too long", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!config.isMultiSelectEnabled()) {
                selection.clear();
                selection.toggle(model);
                onNext();
                return;
            }
            if (!config.canSelectMore(selection.getSelectedCount())) {
                Toast.makeText(getContext(), "You can't pick more items", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        selection.toggle(model);
        if (page != null) {
            page.updateSelection(getSelectionMap(0, null));
        }
        updateCount();
    }

    private void updateCount() {
        if (countView != null) {
            countView.setText(MediaSelectionManager.getInstance().getSelectedCount() + " selected");
        }
    }

    /** Hands the picked items, in pick order, to the host. */
    private void onNext() {
        ArrayList<MediaModel> selected = MediaSelectionManager.getInstance().getSelected();
        GalleryConfig config = AppManager.getInstance().getConfig();
        if (selected.size() < Math.max(1, config.getMinSelectCount())) {
            Toast.makeText(requireContext(), "Pick at least " + Math.max(1, config.getMinSelectCount()) + " item(s)", Toast.LENGTH_SHORT).show();
            return;
        }
        ContextUtils.logClickEvent(getContext(), "Next");
        GalleryCallback callback = AppManager.getInstance().getCallback();
        if (callback == null) {
            requireActivity().finish();
            return;
        }
        callback.onMediaSelected(selected);
    }
}
